/*
 * Binds three variables onto a clickable row with two text views: a text, a hint and a click
 * Runnable. The setters store into parent fields and set bits text 0x1, hint 0x2, onClick 0x4, and
 * invalidateAll sets 0x8. executeBindings applies each value only when its bit or the full-refresh
 * bit is set.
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

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class TitleSubtitleBinding4 extends ActionTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView textText;
    @NonNull
    private final TextView titleText;

    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding4(@NonNull DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Three slots: the root layout and two text views.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding4(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textText = (android.widget.TextView) bindings[1];
        this.textText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, included in each of the three masks in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Dispatches by id with a cast per branch. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BindingIds.text == variableId) {
            setText((String) variable);
        }
        else if (BindingIds.hint == variableId) {
            setHint((String) variable);
        }
        else if (BindingIds.onClick == variableId) {
            setOnClick((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        // Stored in the parent's hint field. The hint is shown as ordinary text in textText, not
        // as a TextView hint.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable Runnable OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs during the bind triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element type: String
        java.lang.String text = this.text;
        // field element type: String
        java.lang.String hint = this.hint;
        // field element type: Runnable
        java.lang.Runnable onClick = this.onClick;

        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is onClick 0x4 or full 0x8. The Runnable is attached to the root, so the whole
            // row is the click target.
            BindingAdapters.setOnClickRunnable(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the hint bit or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textText, hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the text bit or full refresh. This is set on the view directly instead of
            // through TextViewBindingAdapter.setText, so that adapter's unchanged-text check is
            // not applied.
            this.titleText.setText(text);
        }
    }
}
