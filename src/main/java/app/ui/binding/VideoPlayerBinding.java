/*
 * Holds the views of a video player layout (player, pause, mute, expand, thumbnail, time-left text
 * and root) without any binding expressions. All views except the root are found by their layout
 * ids and handed to the superclass, which owns the fields. There are no variables or observed
 * fields: setVariable returns true for any id and stores nothing, onFieldChange ignores changes,
 * and executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;
import com.sprylab.android.widget.TextureVideoView;

public class VideoPlayerBinding extends VideoBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds=new SparseIntArray();
        // The six ids take slots 1 to 6; slot 0 is the root, so mapBindings is asked for 7.
        sViewsWithIds.put(ViewIds.player, 1);
        sViewsWithIds.put(ViewIds.pause, 2);
        sViewsWithIds.put(ViewIds.mute, 3);
        sViewsWithIds.put(ViewIds.expandPlayer, 4);
        sViewsWithIds.put(ViewIds.thumbnail, 5);
        sViewsWithIds.put(ViewIds.timeLeft, 6);
    }
    private long mDirtyFlags=-1L;
    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Bit 1 only makes hasPendingBindings report true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags makes hasPendingBindings false again; there are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The local field count is 0 because nothing is observed; the root arrives last, from slot
        // 0.
        super(bindingComponent, root, 0,
        (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (TextureVideoView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (RelativeLayout) bindings[0]);
        // Clears the root's tag, which mapBindings used to find it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
