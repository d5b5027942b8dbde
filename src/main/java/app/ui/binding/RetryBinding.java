/*
 * Wires the image click to BaseViewModel.retry. setModel registers the model as local field 0 and
 * sets bit 1, the model's whole-object change notifications also set bit 1, and invalidateAll sets
 * bit 2. On either bit, executeBindings binds a single reused RetryItemRunnable to the current
 * model and sets it as the image's click runnable, or sets null when there is no model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.BaseViewModel;
import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class RetryBinding extends ImageBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds=null;
    private final RelativeLayout root;
    private long mDirtyFlags=-1L;
    public RetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 slots are the root at 0 and the image at 1, both found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModelId == variableId) setModel((BaseViewModel)variable);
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
            // Bit 2 falls inside mask 3, so the click runnable is reattached on the next pass.
            mDirtyFlags = 2L;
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
        BaseViewModel item = null;
        item = this.model;
        Runnable runnableModelOpenItemByUserState =null;
        RetryBinding.RetryItemRunnable runnableModelOpenItemByUserState1 = null;
        // With a null model the runnable stays null, which clears the image's click action.
        if (( dirtyFlags&3)!=0){
                if (item!=null){
                    // The runnable is created once and then rebound to each new model.
                    if(mRetryRunnable==null){
                        runnableModelOpenItemByUserState1 = new RetryBinding.RetryItemRunnable();
                        this.mRetryRunnable = runnableModelOpenItemByUserState1;
                    } else{
                        runnableModelOpenItemByUserState1 = this.mRetryRunnable;
                    }
                    runnableModelOpenItemByUserState=runnableModelOpenItemByUserState1.bind(item);
                }
        } else runnableModelOpenItemByUserState =(Runnable)null;
        if(( dirtyFlags&3)!=0){
            BindingAdapters.setOnClickRunnable(image, runnableModelOpenItemByUserState);
        }
    }
    private RetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 1,
        (ImageView) bindings[1]);
        image.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(BaseViewModel model) {
         // Registers the model as local field 0, so onChangeModel receives its changes.
         updateRegistration(0, model);
         this.model=model;
        synchronized(this){
            mDirtyFlags|=1L;
    }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BaseViewModel object, int fieldId) {
        // Only the whole-object change id marks the binding dirty; other ids return false and
        // cause no rebind.
        if (fieldId != BindingIds.allId) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags|=1L;
            }
            return true;
        }
    }
     private RetryBinding.RetryItemRunnable mRetryRunnable;
    // click action for the retry image; returns null when there is no model
    public static class RetryItemRunnable implements Runnable{
        private BaseViewModel item;

        public RetryBinding.RetryItemRunnable bind(BaseViewModel item) {
        this.item = item;
        // The model is stored even when null, but null returns no runnable.
        if (item == null) return null;
        else return this;
    }
        @Override
        public void run() {
        // Retries on the model most recently passed to bind.
        item.retry();
    }
    }
}
