/*
 * Shows one chat item as a date header above the message text, read from a ChatMessageViewModel
 * through its getters. The view model is stored without an observer registration and onFieldChange
 * always returns false, so changes inside it are not picked up until setViewModel or invalidateAll
 * runs again. Either one sets a bit inside mask 0x3, and executeBindings then rereads all three
 * values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.dealer.ChatMessageViewModel;
import app.resources.BindingIds;

public class TitleSubtitleBinding2 extends ChatItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        boolean rebind = false;
        if (BindingIds.viewModelId == bindingId) {
            setViewModel((ChatMessageViewModel) value);
            rebind = true;
        }
        return rebind;
    }

    public void setViewModel(ChatMessageViewModel viewModel) {
        this.chatItemViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChatMessageViewModel viewModel = chatItemViewModel;
        // With a null view model these defaults are applied: visibility 0, which is View.VISIBLE,
        // and null texts, so an empty header stays shown.
        int viewModelHeaderVisibility = 0;
        java.lang.String viewModelDateLabel = null;
        java.lang.String viewModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.dateLabel
                viewModelDateLabel = viewModel.getDateLabel();
                // read viewModel.headerVisibility
                viewModelHeaderVisibility = viewModel.getHeaderVisibility();
            }
        }
        // The read and the write use the same mask, so every pass that reads the values also
        // writes all three properties.
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view carries the date label, and its visibility comes from
            // getHeaderVisibility, so the view model decides per item whether the header shows.
            this.titleView.setVisibility(viewModelHeaderVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelDateLabel);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelText);
        }
    }
}
