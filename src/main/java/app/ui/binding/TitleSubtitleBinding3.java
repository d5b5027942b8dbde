/*
 * Binds a ChatMessageViewModel to a two-line layout. The first text view shows the date label,
 * with the model's header visibility, and the second shows the message text. setViewModel or
 * setVariable stores the model, sets bit 0x1 under the lock and requests a rebind. executeBindings
 * then updates all three properties together. Nothing inside the model is observed, so its changes
 * appear only when the model is set again or everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.chat.dealer.ChatMessageViewModel;

public class TitleSubtitleBinding3 extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; the constructor replaces -1 with 2
     * through invalidateAll.
     */
    private long dirtyFlags = -1;

    public TitleSubtitleBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each bound view.
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(final ChatMessageViewModel ContentModel) {
        this.ContentModel = ContentModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags in one locked step so a model set mid-pass marks the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatMessageViewModel ContentModel = this.ContentModel;
        String text = null;
        // The default 0 is View.VISIBLE, so with a null model the date line stays visible but
        // empty.
        int headerVisibility = 0;
        String dateLabel = null;
        if ((dirtyFlags & 0x3L) != 0x0L && ContentModel != null) {
            text = ContentModel.getText();
            dateLabel = ContentModel.getDateLabel();
            headerVisibility = ContentModel.getHeaderVisibility();
        }
        // Mask 0x3 matches a new model or a full invalidation; all three properties come from the
        // one model, so they are set together.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            titleView.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.titleView, dateLabel);
            TextViewBindingAdapter.setText(subtitleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing; 0x2 alone passes the 0x3 check in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object ContentModel) {
        // Any other id returns false; a value that is not a ChatMessageViewModel fails the cast.
        if (BR.viewModel != n) {
            return false;
        }
        setViewModel((ChatMessageViewModel) ContentModel);
        return true;
    }
}
