/*
 * Binds a ProfileStateViewModel list item's two buttons to click actions. setModel and the model's
 * whole-object change notifications set bit 1, and invalidateAll sets bit 2. On either bit,
 * executeBindings attaches two runnables through BindingAdapters.setOnClickRunnable: the first
 * button runs the item's onResume and the second runs openByUserState. Each runnable object is
 * created once per binding and rebound to the current item on later passes, so rebinding reuses
 * the same listener objects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.ProfileStateViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ListItemBinding extends ButtonPairBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds=new SparseIntArray();
        // Image, title, divider and info have no expressions; they get fixed slots 3 to 6 and are
        // passed straight to the superclass.
        sViewsWithIds.put(ViewIds.img, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.divider, 5);
        sViewsWithIds.put(ViewIds.info, 6);
    }
    private final RelativeLayout root;
    private long mDirtyFlags=-1L;
    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 slots hold the root at 0, the two buttons at 1 and 2, and the id-only views at 3
        // to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ProfileStateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ProfileStateViewModel object, int fieldId) {
        // Only the whole-object change id marks the binding dirty; other property ids return false
        // and cause no rebind.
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
        if (BindingIds.viewModelId == variableId) setModel((ProfileStateViewModel)variable);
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
            // Bit 2 falls inside mask 3, so the next pass reattaches both click actions.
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
        ProfileStateViewModel item = null;
        item = this.model;
        Runnable runnableModelOpenItemByUserState =null;
        ListItemBinding.ItemRefreshRunnable runnableModelOpenItemByUserState1 = null;
        // With a null item neither runnable is built, so both locals stay null and the next step
        // sets null click runnables on both buttons.
        if (( dirtyFlags&3)!=0 && item!=null){
                    ListItemBinding.ItemRefreshRunnable itemRefresh = this.mItemRefresh;
                    if(itemRefresh==null){
                        itemRefresh = new ListItemBinding.ItemRefreshRunnable();
                        this.mItemRefresh = itemRefresh;
                    }
                    // bind stores the item in the reused runnable and returns that same instance.
                    runnableModelOpenItemByUserState1 = itemRefresh.bind(item);
                    ListItemBinding.ItemActionRunnable itemAction = this.mItemAction;
                    if(itemAction==null){
                        itemAction = new ListItemBinding.ItemActionRunnable();
                        this.mItemAction = itemAction;
                    }
                    runnableModelOpenItemByUserState=itemAction.bind(item);
        }
        if(( dirtyFlags&3)!=0){
            // firstButton gets the onResume runnable and secondButton the openByUserState one.
            BindingAdapters.setOnClickRunnable(firstButton, runnableModelOpenItemByUserState);
            BindingAdapters.setOnClickRunnable(secondButton, runnableModelOpenItemByUserState1);
        }
    }
    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // One local field, the model registered by setModel.
        super(bindingComponent, root, 1,
        (Button) bindings[2],
                (Button) bindings[1],
                (View) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(ProfileStateViewModel model) {
         // Registers the model as local field 0, so its changes reach onChangeItem.
         updateRegistration(0, model);
         this.model=model;
        synchronized(this){
            mDirtyFlags|=1L;
    }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
     /**
      * Both runnables are created the first time executeBindings sees an item and are kept for
      * every later pass.
      */
     private ItemRefreshRunnable mItemRefresh;
     private ListItemBinding.ItemActionRunnable mItemAction;
    // bound to the second button; returns null when there is no item to act on
    public static class ItemRefreshRunnable implements Runnable{
        private ProfileStateViewModel item;

        public ListItemBinding.ItemRefreshRunnable bind(ProfileStateViewModel item) {
        this.item = item;
        // The item is stored even when null, but null returns no runnable, so no click action is
        // attached.
        if (item == null) return null;
        else return this;
    }
        @Override
        public void run() {
        // Runs on the item most recently passed to bind, because each bind overwrites the field.
        item.openByUserState();
    }
    }
    // bound to the first button; returns null when there is no item to act on
    public static class ItemActionRunnable implements Runnable{
         private ProfileStateViewModel item;

        public ListItemBinding.ItemActionRunnable bind(ProfileStateViewModel item) {
        this.item = item;
        // Same rule as ItemRefreshRunnable: null stores null and yields no runnable.
        if (item == null) return null;
        else return this;
    }
        @Override
        public void run() {
        // Calls onResume on the most recently bound item.
        item.onResume();
    }
    }
}
