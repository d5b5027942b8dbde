/*
 * Shows a settings row for a StartBySettingsViewModel: a title text formatted from the model's
 * scheduledItemCount, and a click on the whole row that calls onTravelModeClicked. The model and
 * its count ObservableField are watched through local fields 0 and 1, so a model notification or a
 * count change sets a dirty bit. executeBindings then refreshes the text and, when the model
 * changed, the click handler. One ClickRunnable instance is kept and re-pointed at the current
 * model on each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.inbox.settings.StartBySettingsViewModel;
import app.resources.BindingIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class SettingsItemBinding extends DealerCardBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * title at slot 2 and description at slot 3 are located by view id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.description, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private SettingsItemBinding.ClickRunnable mPresenterRunnable;
    /**
     * Bits: 0x1 model replaced or notified, 0x2 count value changed, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields give updateRegistration slot 0 for the model and slot 1 for its count
        // observable.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setData((StartBySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StartBySettingsViewModel Data) {
        // Slot 0 listens to the model's notifications, which are routed to onChangePresenter; a
        // null model removes the listener.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both handlers react only to allId; any other property id returns false and leaves the
        // flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((StartBySettingsViewModel) object, fieldId);
            case 1 :
                return onChangeCountObservable((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(StartBySettingsViewModel Presenter, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(ObservableField<java.lang.Integer> CountObservable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        StartBySettingsViewModel data = this.data;
        ObservableField<java.lang.Integer> countObservable = null;
        ClickRunnable presenterRunnable = null;
        java.lang.Integer countObservableValue = null;
        java.lang.String presentsText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The click handler is rebuilt only for the model or full-rebind bits. On a
                // count-only change (flags 0x2), presenterRunnable stays null but is never
                // applied, since 0x2 & 0x5 is zero.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (data != null) {
                        // The runnable is created lazily the first time a non-null model is bound
                        // and reused after that.
                        if (mPresenterRunnable != null) {
                            presenterRunnable = mPresenterRunnable.setPresenter(data);
                        }
                        else {
                            mPresenterRunnable = new SettingsItemBinding.ClickRunnable();
                                presenterRunnable = mPresenterRunnable.setPresenter(data);
                        }
                    }

                }

                if (data != null) {
                    // read data.scheduledItemCount
                    countObservable = data.scheduledItemCount;
                }
                // Runs for any of the three bits, so the listener always tracks the current
                // model's count field; with a null model it receives null and stops listening.
                updateRegistration(1, countObservable);

                // A missing field leaves the value null, and that null is still passed as the
                // format argument of the string resource.
                if (countObservable != null) {
                    // read countObservable.get()
                    countObservableValue = countObservable.get();
                }

                // read @string/settings_scheduler_presents
                presentsText = title.getResources().getString(ResourceIds.settings_scheduler_presents, countObservableValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model, presenterRunnable is null here, so the row gets no click handler.
            BindingAdapters.setOnClickRunnable(this.rootLayout, presenterRunnable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.title, presentsText);
        }
    }
    // Listener Stub Implementations
    public static class ClickRunnable implements java.lang.Runnable {
        /**
         * The model whose onTravelModeClicked runs on click; setPresenter overwrites it on each
         * bind that touches the model.
         */
        private StartBySettingsViewModel value;
        // yields no runnable for a missing presenter, so no click handler is set
        public ClickRunnable setPresenter(StartBySettingsViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
        @Override
        public void run() {
            // Calls the model stored by the most recent setPresenter.
            this.value.onTravelModeClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): countObservable
        flag 2 (0x4L): null
    flag mapping end*/
}
