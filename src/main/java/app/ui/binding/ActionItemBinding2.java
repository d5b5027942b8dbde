/*
 * Binds a six-view action row to four strings and a Runnable held in fields of TextActionsBinding.
 * Each setter stores its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears the flags under the lock, then touches only the views whose mask
 * meets them, so several setter calls before one pass produce a single pass. invalidateAll sets
 * bit 0x20, which every mask includes, forcing a full refresh; the constructor calls it so that
 * the first pass binds every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ActionItemBinding2 extends TextActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout primaryContainer;
    private final LinearLayout secondaryContainer;

    public ActionItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, indices 0 to 5, which the private constructor casts to
        // their view types; with no id table, no view is located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.primaryContainer = (LinearLayout) bindings[0];
        this.primaryContainer.setTag(null);
        this.secondaryContainer = (LinearLayout) bindings[2];
        this.secondaryContainer.setTag(null);
        this.actionView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones and replaces that with
        // 0x20 alone, which still matches every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter; an unknown id returns false and leaves the flags
        // unchanged, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        } else if (BindingIds.actionText == variableId) {
            setActionText((java.lang.String) variable);
        } else if (BindingIds.clickAction == variableId) {
            setClickAction((java.lang.Runnable) variable);
        } else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BindingIds.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // The argument goes into the actionText field, which reaches actionView under mask 0x30 in
        // executeBindings.
        this.actionText = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String ButtonText) {
        // The argument goes into the subtitle field, whose nullness under mask 0x21 decides
        // whether titleView or secondaryContainer is shown.
        this.subtitle = ButtonText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.buttonText);
        super.requestRebind();
    }

    @Override
    public void setActionText(String ActionText) {
        // The argument goes into the title field, which executeBindings loads into iconView as an
        // image URL under mask 0x22.
        this.title = ActionText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.actionText);
        super.requestRebind();
    }

    @Override
    public void setClickAction(Runnable ClickAction) {
        this.clickAction = ClickAction;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickAction);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // The argument goes into the buttonText field, which is shown in titleView under mask
        // 0x28.
        this.buttonText = Title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // this switch has no cases.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running on another thread during
            // this pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String buttonText = this.buttonText;
        java.lang.String actionText = this.actionText;
        java.lang.Runnable clickAction = this.clickAction;
        java.lang.String title = this.title;
        boolean isSubtitleNotNull = false;
        boolean isSubtitleNull = false;

        // Example: a non-null subtitle gives isSubtitleNotNull true, so below titleView is hidden
        // and secondaryContainer shown; a null subtitle gives the reverse.
        if ((0x21L & dirtyFlags) != 0) {

            // read (subtitle) != (null)
            isSubtitleNotNull = (subtitle) != (null);
            // read !(subtitle != null)
            isSubtitleNull = !isSubtitleNotNull;
        }
        if ((0x28L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, buttonText);
        }
        if ((0x22L & dirtyFlags) != 0) {
            // No placeholder is passed to the image loader.
            BindingAdapters.loadImageUrlWithPlaceholder(this.iconView, title, null);
        }
        if ((0x24L & dirtyFlags) != 0) {
            BindingAdapters.setOnClickRunnable(this.primaryContainer, clickAction);
        }
        // Uses the same mask as the null check above, so both booleans are always computed
        // whenever they are read here.
        if ((0x21L & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.titleView, isSubtitleNull);
            BindingAdapters.setVisible(this.secondaryContainer, isSubtitleNotNull);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((0x30L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionView, actionText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): actionText
        flag 2 (0x4L): clickAction
        flag 3 (0x8L): title
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
