package app.ui.adapter.item;

import androidx.recyclerview.widget.DiffUtil;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses define identity and content equality. The positions DiffUtil passes in are read from
 * the copies made in setLists.
 */
public abstract class ModelDiffCallback<BM extends ModelAbstract> extends DiffUtil.Callback {

    private final List<BM> oldItems = new ArrayList<>();
    private final List<BM> newItems = new ArrayList<>();

    /**
     * Copies both lists, so later edits to the originals cannot shift positions during a diff. A
     * null list throws here.
     */
    public void setLists(List<BM> oldItems, List<BM> newItems){
        this.oldItems.clear();
        this.oldItems.addAll(oldItems);
        this.newItems.clear();
        this.newItems.addAll(newItems);
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    // Compares items by identity, see areItemsTheSame(BM, BM)
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BM oldItem = oldItems.get(oldItemPosition);
        BM newItem = newItems.get(newItemPosition);

        return areItemsTheSame(oldItem, newItem);
    }

    // Compares item contents, see areContentsTheSame(BM, BM)
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BM oldItem = oldItems.get(oldItemPosition);
        BM newItem = newItems.get(newItemPosition);

        return areContentsTheSame(oldItem, newItem);
    }

    /**
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return Optional payload desribing the change, taken from {@link ModelDiffCallback#getChangePayload(ModelAbstract, ModelAbstract)} or, if that returns null, from super.getChangePayload
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        BM oldItem = oldItems.get(oldItemPosition);
        BM newItem = newItems.get(newItemPosition);

        Object payload = getChangePayload(oldItem, newItem);
        // A payload from the subclass wins; otherwise the DiffUtil default is returned.
        return payload != null ? payload : super.getChangePayload(oldItemPosition, newItemPosition);
    }

    /**
     * @param oldItem The item of the old list
     * @param newItem The item of the new list
     * @return Optional payload desribing the change, null by default
     */
    public Object getChangePayload(BM oldItem, BM newItem) { return null; }

    /**
     * True when both refer to the same entity, even if its fields differ.
     */
    public abstract boolean areItemsTheSame(BM oldItem, BM newItem);

    /**
     * Only asked for pairs already judged the same item; false makes DiffUtil report a change at
     * that position.
     */
    public abstract boolean areContentsTheSame(BM oldItem, BM newItem);
}
