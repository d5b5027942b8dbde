/*
 * Binds a comment entry row to an ArticleModel in both directions: the model's comment field fills
 * the EditText, and typed text is written back into that field. Setters and observable changes
 * raise bits in mDirtyFlags and request a rebind, and executeBindings clears the flags and updates
 * only what the set bits cover. Bit 0x1 is the model, 0x2 its comment field and 0x4 a full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

public class CommentInputBinding extends NewsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the attach view to slot 2 of the bindings array, which the constructor hands to the
        // parent binding as an ImageView.
        sViewsWithIds.put(ViewIds.attach, 2);
    }

    private final EditText commentEdit;
    private final RelativeLayout rootLayout;
    // Writes text typed by the user back into the view model
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text when the change fires; if the model or its comment field is null, the
            // typed text is not stored anywhere.
            String comment = TextViewBindingAdapter.getTextString(commentEdit);
            ArticleModel vm = mViewModel;
            boolean viewModelNotNull = vm != null;
            if (viewModelNotNull) {
                ObservableField<String> ViewModelCommentComment = vm.comment;
                boolean ViewModelCommentCommentNotNull = ViewModelCommentComment != null;
                if (ViewModelCommentCommentNotNull) {
                    ViewModelCommentComment.set(comment);
                }
            }
        }
    };
    /**
     * Starting with every bit set marks all work as pending until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CommentInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CommentInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
                , (ImageView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentEdit = (EditText) bindings[1];
        this.commentEdit.setTag(null);
        setRootTag(view);
        // invalidateAll sets 0x4, which every mask in executeBindings includes, so the first pass
        // sets the text, the IME action and the text watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ArticleModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ArticleModel ViewModel) {
        // Moves observable slot 0 to the new model so the old model's notifications no longer
        // reach this binding; a null model just unregisters the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its comment field; a true return asks the base
        // binding to schedule a rebind, and only allId notifications return true.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ArticleModel) object, fieldId);
            case 1:
                return onCommentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ArticleModel mViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCommentChanged(ObservableField<String> comment, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting the flags under the lock means changes that arrive while views are
        // updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleModel vm = mViewModel;
        String comment = null;
        TextView.OnEditorActionListener viewModelGetEditorActionListener = null;
        ObservableField<String> ViewModelCommentComment = null;
        String ViewModelCommentCommentGet = null;
        if ((0x7L & dirtyFlags) != 0) {
            if (vm != null) {
                ViewModelCommentComment = vm.comment;
            }
            // Re-registers slot 1 on whatever comment field the model has now, so later edits to
            // that field set bit 0x2.
            updateRegistration(0x1, ViewModelCommentComment);
            if (ViewModelCommentComment != null) {
                ViewModelCommentCommentGet = ViewModelCommentComment.get();
            }
            comment = ViewModelCommentCommentGet;
        }
        // The editor action listener depends only on the model, so mask 0x5 skips it when just the
        // comment text changed.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                viewModelGetEditorActionListener = vm.getEditorActionListener();
            }
        }
        if ((0x7L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(commentEdit, comment);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImeDoneAction(commentEdit, viewModelGetEditorActionListener);
        }
        // The watcher is one fixed object, so it is attached only on full invalidation and later
        // passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, commentWatcher);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
