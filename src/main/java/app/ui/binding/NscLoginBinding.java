/*
 * Binds a country-selection layout to an NscSelectionViewModel: a message text from the model's
 * country name, a flag icon from its flag resource index, and two buttons whose clicks call the
 * model. Three observer slots track the country-name field (0, bit 0x1), the model (1, bit 0x2)
 * and the flag-index field (2, bit 0x4); 0x8 is a full invalidate. executeBindings reads the
 * model's fields, re-points slots 0 and 2 at the current field objects, and applies each view only
 * when one of the bits it depends on is set. The two nested Runnables adapt model methods to the
 * click hooks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.cars.viewmodel.DeviceActivationViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.nsc.NscSelectionViewModel;

public class NscLoginBinding extends ActionButtonsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    // click runnables, created once and reused across rebinds
    private NscLoginBinding.UpdateRunnable updateRunnable;
    private NscLoginBinding.RefreshRunnable refreshRunnable;
    private long mDirtyFlags = -1;

    public NscLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: index 0 the root, 1 the icon, 2 the message, 3 and 4 the two
        // buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NscLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((NscSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NscSelectionViewModel mViewModel) {
        // The model takes slot 1; slots 0 and 2 are for its country-name and flag-index fields,
        // registered during executeBindings.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all four view masks, and it alone sets the icon's border drawable, so
                // that background is applied only on a full invalidate such as the constructor's.
                mDirtyFlags = 0x8;
        }
        requestRebind();
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts are unchecked because of erasure; slot 0 is only registered with the
        // country-name field and slot 2 only with the flag-index field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((NscSelectionViewModel) object, fieldId);
            case 2 :
                return onChangeFlagIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NscSelectionViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagIndex(ObservableField<Integer> flagIndex, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step, so a change that lands mid-pass stays
            // set for a later pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> titleText = null;
        android.graphics.drawable.Drawable iconAndroidDrawableFlagBorder = null;
        NscLoginBinding.UpdateRunnable viewModelAcceptSelectionAndroidViewViewOnClickListener = null;
        NscLoginBinding.RefreshRunnable viewModelChangeCountryAndroidViewViewOnClickListener = null;
        ObservableField<Integer> flagIndex = null;
        String titleTextGet = null;
        int titleTextViewModelGetFlagIconIndexJavaLangInteger = 0;
        NscSelectionViewModel mViewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Click runnables depend only on the model and invalidate (0xa); with a null model
            // both listeners stay null and the buttons get null runnables.
            if ((dirtyFlags & 0xaL) != 0 && mViewModel != null) {
                // read mViewModel::changeCountry
                if (refreshRunnable == null) {
                    refreshRunnable = new NscLoginBinding.RefreshRunnable();
                }
                viewModelChangeCountryAndroidViewViewOnClickListener = refreshRunnable.withViewModel(mViewModel);
                // read mViewModel::acceptSelection
                if (updateRunnable == null) {
                    updateRunnable = new NscLoginBinding.UpdateRunnable();
                }
                viewModelAcceptSelectionAndroidViewViewOnClickListener = updateRunnable.withViewModel(mViewModel);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.getCountryName()
                    titleText = mViewModel.getCountryName();
                }
                // Re-pointing slot 0 each time the name is read keeps change notifications coming
                // from the field object the model currently returns.
                updateRegistration(0, titleText);

                if (titleText != null) {
                    // read mViewModel.getCountryName().get()
                    titleTextGet = titleText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.getFlagResource()
                        flagIndex = mViewModel.getFlagResource();
                    }
                updateRegistration(2, flagIndex);

                    // safeUnbox turns a null field or a null value into 0, which is then passed to
                    // setIconResource.
                    titleTextViewModelGetFlagIconIndexJavaLangInteger = ViewDataBinding.safeUnbox(flagIndex != null ? flagIndex.get() : null);
            }
        }
        // Worked case: a flag-index change alone leaves 0x4, which passes 0xe but not 0xa or 0xb,
        // so only the icon is refreshed; a country-name change (0x1) passes only 0xb and updates
        // just the message.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setOnClickRunnable(this.negativeButton, viewModelAcceptSelectionAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.positiveButton, viewModelChangeCountryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            DeviceActivationViewModel.setIconResource(this.icon, titleTextViewModelGetFlagIconIndexJavaLangInteger);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            iconAndroidDrawableFlagBorder = ViewDataBinding.getDrawableFromResource(this.icon, DrawableIds.flag_border);
            BindingAdapters.setBackgroundDrawable(this.icon, iconAndroidDrawableFlagBorder);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.message, titleTextGet);
        }
    }

    /**
     * Holds one model and calls its acceptSelection when run; one instance is reused and
     * re-targeted on each rebind.
     */
    public static class UpdateRunnable implements Runnable {
        private NscSelectionViewModel value;
        /**
         * Returns this when a model is given and null otherwise, so a null model yields a null
         * runnable for the button.
         */
        public NscLoginBinding.UpdateRunnable withViewModel(NscSelectionViewModel val){
            value = val;
            return ((value == null) ? (null) : (this));
        }

        @Override
        public void run() {
            value.acceptSelection();
        }
    }
    /**
     * Same pattern as UpdateRunnable, but run calls changeCountry on the held model.
     */
    public static class RefreshRunnable implements Runnable {
        private NscSelectionViewModel value;
        public NscLoginBinding.RefreshRunnable withViewModel(NscSelectionViewModel val){
            value = val;
            return ((value == null) ? (null) : (this));
        }

        @Override
        public void run() {
            value.changeCountry();
        }
    }
}
