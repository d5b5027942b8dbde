/*
 * Binds six variables to a phone input row: a validation ObservableBoolean, a hint, a click
 * action, a text watcher, an error code and an icon drawable. Each setter stores its value, sets
 * its own bit (1, 2, 4, 8, 16 or 32) and requests a rebind, and invalidateAll sets bit 64.
 * executeBindings runs each adapter only when that adapter's bit or 64 is set, so changing one
 * variable updates only its view. Only the ObservableBoolean is registered for change callbacks,
 * as local field 0.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PhoneNumberWithFixedCountryEditText;

public class PhoneNumberBinding2 extends PhoneNumberBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * There are no id-only views; every bound view is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds=null;
    private final ImageView icon6;
    private final LinearLayout layout;
    private final LinearLayout container;
    private long mDirtyFlags=-1L;
    public PhoneNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 slots hold the container at 0, the clickable layout at 1, the icon at 2 and the
        // phone input at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountryObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryObservable(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags|=1L;
            }
            return true;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The error code arrives boxed and is unboxed here, so a null value throws
        // NullPointerException. Unknown ids return false.
        if (BindingIds.observableId == variableId) setObservable((androidx.databinding.ObservableBoolean) variable);
        else if (BindingIds.hintId == variableId) setHint((String) variable);
        else if (BindingIds.actionId == variableId) setAction((Runnable) variable);
        else if (BindingIds.textWatcherId == variableId) setTextWatcher((TextWatcher) variable);
        else if (BindingIds.errorCodeId == variableId) setErrorCode((int)variable);
        else if (BindingIds.iconId == variableId) setIcon((Drawable) variable);
        else return false;
        return true;
    }
    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so it reapplies all six variables.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean observable = null;
        String str1 = null;
        Runnable runnableString = null;
        TextWatcher textWatcher = null;
        int error = 0;
        Drawable imageView0 = null;
        observable = this.observable;
        str1 = this.hint;
        runnableString = this.action;
        textWatcher = this.textWatcher;
        error = this.errorCode;
        imageView0 = this.icon;
        if ((dirtyFlags&65)!=0 && observable!=null){
                observable.get();
    }
        // Each mask is 64 plus one setter bit: 72 is the watcher, 65 the observable, 66 the hint,
        // 96 the icon, 68 the action and 80 the error code. For example, after setHint alone the
        // flags are 2, only 2 & 66 is nonzero, and only setFixedCountryText runs.
        if (( dirtyFlags&72)!=0){
            BindingAdapters.addFixedTextWatcher(phoneInput, textWatcher);
        }
        if ((dirtyFlags&65)!=0){
            BindingAdapters.bindPhoneValidation(phoneInput, observable);
        }
        if ((dirtyFlags&66)!=0){
            BindingAdapters.setFixedCountryText(phoneInput, str1);
        }
        if ((dirtyFlags&96)!=0){
            // The icon drawable becomes the container's background, not the image view's content.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(container, imageView0);
        }
        if ((dirtyFlags&68)!=0){
            BindingAdapters.setOnClickRunnable(layout, runnableString);
        }
        if ((dirtyFlags&80)!=0){
            // The image view instead receives the error code through setImageRes.
            BindingAdapters.setImageRes(icon6, error);
        }
    }
    private PhoneNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // One local field, the validation observable.
        super(bindingComponent, root, 1,
        (PhoneNumberWithFixedCountryEditText) bindings[3]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        icon6 = (ImageView) bindings[2];
        icon6.setTag(null);
        layout = (LinearLayout) bindings[1];
        layout.setTag(null);
        phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setObservable(androidx.databinding.ObservableBoolean observable) {
         // Registers the observable as local field 0, so its changes set bit 1 through
         // onChangeCountryObservable.
         updateRegistration(0, observable);
         this.observable=observable;
        synchronized(this){
            mDirtyFlags|=1L;
    }
        notifyPropertyChanged(BindingIds.observableId);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
         // Plain setters like this one register nothing; they set their own bit and request a
         // rebind.
         this.hint=hint;
        synchronized(this){
            mDirtyFlags|=2L;
    }
        notifyPropertyChanged(BindingIds.hintId);
        super.requestRebind();
    }

    @Override
    public void setAction(Runnable action) {
         this.action=action;
        synchronized(this){
            mDirtyFlags|=4L;
    }
        notifyPropertyChanged(BindingIds.actionId);
        super.requestRebind();
    }

    @Override
    public void setTextWatcher(TextWatcher textWatcher) {
         this.textWatcher=textWatcher;
        synchronized(this){
            mDirtyFlags|=8L;
    }
        notifyPropertyChanged(BindingIds.textWatcherId);
        super.requestRebind();
    }

    @Override
    public void setErrorCode(int errorCode) {
         this.errorCode=errorCode;
        synchronized(this){
            mDirtyFlags|=16L;
    }
        notifyPropertyChanged(BindingIds.errorCodeId);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
         this.icon=icon;
        synchronized(this){
            mDirtyFlags|=32L;
    }
        notifyPropertyChanged(BindingIds.iconId);
        super.requestRebind();
    }
}
