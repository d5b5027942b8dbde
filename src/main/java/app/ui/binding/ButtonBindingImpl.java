/*
 * Concrete binding that pushes five variables onto a label, an action button and the button's
 * container. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * whose bits are set. Bit 0x20, set by invalidateAll, forces every view to refresh. No observable
 * fields are tracked, so a change reaches the views only through a setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ButtonBindingImpl extends ActionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll runs. Each lower bit matches one variable, as listed in the flag mapping at
     * the end of the class.
     */
    private long dirtyFlags = -1L;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects three views by index: the container at 0, the
        // label at 1 and the action button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observables, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the lookup tags that mapBindings relied on, so the views no longer carry binding
        // markers.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28,
                // 0x30), so the next pass rewrites all five view properties.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts its value and forwards it to the matching setter. A value of the
        // wrong type throws ClassCastException.
        if (BindingIds.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.onClick == variableId) {
            setOnClick((java.lang.Runnable) variable);
        }
        else if (BindingIds.showContent == variableId) {
            setShowContent((java.lang.Boolean) variable);
        }
        else if (BindingIds.showProgress == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else {
            // An unknown id reaches this branch and returns false, so the caller can tell that the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(java.lang.String ButtonText) {
        // buttonText is stored in buttonText and shown in label. Title goes onto the button itself, as
        // seen in executeBindings.
        this.buttonText = ButtonText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.buttonText);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(java.lang.Runnable OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClick);
        super.requestRebind();
    }
    @Override
    public void setShowContent(java.lang.Boolean ShowContent) {
        // showContent is stored in showContent but drives the container's visibility, not the showContent
        // state.
        this.showContent = ShowContent;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.showContent);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(java.lang.Boolean ShowProgress) {
        // showProgress is stored in showProgress but drives actionButton.setEnabled.
        this.showProgress = ShowProgress;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.showProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String buttonText = this.buttonText;
        java.lang.String title = this.title;
        java.lang.Runnable onClick = this.onClick;
        java.lang.Boolean showContent = this.showContent;
        java.lang.Boolean showProgress = this.showProgress;
        boolean viewsIsGoneShowProgress = false;
        boolean viewsIsGoneShowContent = false;

        // 0x28 is showContent (0x8) or a full invalidation (0x20). A null showContent leaves the
        // flag false, so false is passed on.
        if ((dirtyFlags & 0x28L) != 0) {

            if (showContent != null) {
                // read ShowContent.getValue()
                viewsIsGoneShowContent = androidx.databinding.ViewDataBinding.safeUnbox(showContent);
            }
        }
        // Example: setShowProgress(true) sets 0x10, so 0x30 matches and the button is enabled
        // below. setShowProgress(null) leaves the flag false and disables the button.
        if ((dirtyFlags & 0x30L) != 0) {

            if (showProgress != null) {
                // read ShowProgress.getValue()
                viewsIsGoneShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionButton.setEnabled(viewsIsGoneShowProgress);
        }
        // Only a title change or a full invalidation rewrites the button text. A buttonText change
        // alone (0x1) skips this step and updates only the label at the end.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The Runnable goes straight to the adapter on each onClick change or invalidation;
            // this pass does not check it for null.
            BindingAdapters.setOnClickRunnable(this.actionButton, onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisible(this.container, viewsIsGoneShowContent);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, buttonText);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): title
        flag 2 (0x4L): onClick
        flag 3 (0x8L): showContent
        flag 4 (0x10L): showProgress
        flag 5 (0x20L): null
    flag mapping end*/
}
