/*
 * Wraps an included phone-number layout and feeds it values from a PhoneInputViewModel: an icon,
 * the save-enabled flag, a hint, a text watcher, a save action and an error code. The included
 * binding is reached through the inherited toolbar field. This binding only sets the child's
 * variables and then calls executeBindingsOn, so the child binds in the same pass. Dirty bits
 * follow the observable slots (0x1 the included binding, 0x2 saveEnabled, 0x4 the model, 0x8
 * phoneCode, 0x10 the error colour field), with 0x20 as the full-rebind bit, and each child setter
 * runs only when a bit in its mask is set.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import features.phonechange.PhoneInputViewModel;

public class PhoneInputBinding2 extends ModelBinding {

    /**
     * Declares one included layout, layout_phone_input, which sits inside the view at index 0 and
     * is bound at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0
                , new String[]{"layout_phone_input"}
                , new int[]{1}
                , new int[]{LayoutIds.layout_phone_input});
        VIEWS_WITH_IDS = null;
    }

    private long dirtyFlags = -1;


    public PhoneInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private PhoneInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 5
                , (PhoneNumberBinding) bindings[1], (LinearLayout) bindings[0]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setModel((PhoneInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PhoneInputViewModel model) {
        updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings contains. The included binding is
            // invalidated as well, so both bindings redo all their work.
            dirtyFlags = 32;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, because its pending work runs only through executeBindingsOn
        // at the end of this binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean variableSet = true;
        switch (variableId) {
            case 0:
                // Slot 0 is the included binding itself. Its bit 0x1 is in no mask, so such a
                // change only leads to the child's bindings being run at the end of
                // executeBindings.
                return onChangeInputLayout((PhoneNumberBinding) variable, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) variable, fieldId);
            case 2:
                return onChangeViewModel((PhoneInputViewModel) variable, fieldId);
            case 3:
                return onChangePhoneNumber((ObservableField<String>) variable, fieldId);
            case 4:
                return onChangeErrorColor((ObservableField<Integer>) variable, fieldId);
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private boolean onChangeInputLayout(PhoneNumberBinding inputLayout, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PhoneInputViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneNumber(ObservableField<String> phoneNumber, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorColor(ObservableField<Integer> errorColor, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean enabledFlag = null;
        PhoneInputViewModel viewModel = model;
        TextWatcher viewModelTextWatcher = null;
        PhoneInputUpdater androidDatabindingVie2 = null;
        int androidDatabindingVie6 = 0;
        ObservableField<String> viewModelPhoneNumber = null;
        String viewModelPhoneNumber1 = null;
        ObservableField<Integer> viewModelErrorColor = null;

        // 0x3e is every bit except 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x24 means a new model or a full rebind; the text watcher and the save runnable
            // depend on no observable value.
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.getTextWatcher();
                }

                // The PhoneInputUpdater is made once and then retargeted; with a null model the
                // action stays null.
                if (viewModel != null) {
                    if (callback == null) {
                        callback = new PhoneInputUpdater();
                    }
                    androidDatabindingVie2 = callback.withViewModel(viewModel);
                }
            }
            // 0x26 adds the saveEnabled flag. The child receives the ObservableBoolean itself
            // rather than its value.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveEnabled
                    enabledFlag = viewModel.saveEnabled;
                }
                // Re-registering slot 1 makes a later change of this flag set bit 0x2 here.
                updateRegistration(1, enabledFlag);


                if (enabledFlag != null) {
                    // read viewModel.enabled.get()
                    enabledFlag.get();
                }
            }
            // 0x2c means the hint is refreshed; it takes the current string of the phoneCode
            // field, or null when the model or the field is null.
            if ((dirtyFlags & 0x2cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneCode
                    viewModelPhoneNumber = viewModel.phoneCode;
                }
                updateRegistration(3, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumber1 = viewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                // the view model has no error colour field: the row keeps 0
                updateRegistration(4, viewModelErrorColor);


                if (viewModelErrorColor != null) {
                    // read viewModel.errorColor.get()
                    androidDatabindingVie6 = safeUnbox(viewModelErrorColor.get());
                }
            }
        }
        // The icon drawable never changes, so it is set only when the full-rebind bit 0x20 is
        // present.
        if ((dirtyFlags & 0x20L) != 0) {

            toolbar.setIcon(getDrawableFromResource(getRoot(), DrawableIds.phone_edit_background));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            toolbar.setObservable(enabledFlag);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            toolbar.setHint(viewModelPhoneNumber1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            toolbar.setTextWatcher(viewModelTextWatcher);
            toolbar.setAction(androidDatabindingVie2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            toolbar.setErrorCode(androidDatabindingVie6);

        }
        // Runs last, so the child binds with every variable set above.
        executeBindingsOn(toolbar);
    }

    private PhoneInputUpdater callback;

    /**
     * The save action given to the child; run calls onSave on the model from the last
     * withViewModel call.
     */
    public static class PhoneInputUpdater implements Runnable {
        private PhoneInputViewModel viewModel;

        public PhoneInputUpdater withViewModel(PhoneInputViewModel viewModel) {
            this.viewModel = viewModel;

            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.onSave();
        }
    }
}
