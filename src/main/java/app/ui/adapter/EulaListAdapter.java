/*
 * A RecyclerView adapter that picks the renderer for each item by its exact class. The view type
 * of a row is the index of its class in types, and that index selects the same entry in delegates
 * to create and bind the holder. An optional load-more row lives one past the last item. It is
 * added, changed or removed with fine-grained notifications, while setItems only swaps the list
 * and waits for refresh.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.LoadingModel;
import app.ui.adapter.item.SingleTypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of mixed items: each item is shown by the delegate (a SingleTypeAdapter) added for its
 * exact class. The list can end with a load-more row (a LoadingModel, shown by a LoadingRenderer
 * delegate): in progress, failed (with a repeat button) or hidden.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EulaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // delegates and types are parallel lists: the same index holds a renderer and the class it
    // draws.
    private final List<SingleTypeAdapter> delegates = new ArrayList<>();
    private final List<Type> types = new ArrayList<>();
    // Never null. setItems replaces null with an empty list. The list is kept by reference, not
    // copied.
    private List<?> items = new ArrayList<>();
    // Non-null exactly while the load-more row is part of the list, at position items.size().
    private LoadingModel loadMore;

    public EulaListAdapter() {
    }

    /** A list shown by one delegate. */
    public EulaListAdapter(SingleTypeAdapter<?, ?> delegate) {
        addDelegate(delegate);
    }

    /** Adds the delegate for its item class; the first one added for a class is used. */
    public EulaListAdapter addDelegate(SingleTypeAdapter<?, ?> delegate) {
        delegates.add(delegate);
        // With duplicate classes, indexOf finds the first entry, so later delegates for the same
        // class are never used.
        types.add(delegate.getType());
        return this;
    }

    /** Replaces the items; refresh (or a notify call) shows them. */
    public void setItems(List<?> items) {
        // No notify call is made here, so the RecyclerView keeps showing the old rows until
        // refresh is called.
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<?> getItems() {
        return items;
    }

    public Object getItem(int position) {
        // Example: with 10 items and the load-more row present, position 10 returns the
        // LoadingModel and positions 0 to 9 come from the list.
        if (position == items.size() && loadMore != null) {
            return loadMore;
        }
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Shows the load-more row in progress. */
    public void showLoadMoreProgress() {
        setLoadMore(true);
    }

    /** Shows the load-more row failed, with its repeat button. */
    public void showLoadMoreError() {
        setLoadMore(false);
    }

    /** Takes the load-more row away. */
    public void hideLoadMore() {
        if (loadMore != null) {
            loadMore = null;
            // The row was at items.size(), one past the last item.
            notifyItemRemoved(items.size());
        }
    }

    private void setLoadMore(boolean loading) {
        // The first call inserts the row, and later calls only change it in place. Example:
        // progress then error gives one insert followed by one change at the same position.
        boolean added = loadMore == null;
        if (added) {
            loadMore = new LoadingModel();
        }
        loadMore.setLoading(loading);
        if (added) {
            notifyItemInserted(items.size());
        } else {
            notifyItemChanged(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadMore != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Matching is by exact class, so a subclass of a registered class has no delegate and
        // throws here.
        int index = types.indexOf(item.getClass());
        if (index == -1) {
            throw new IllegalArgumentException("no delegate for " + item.getClass());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the delegate index returned by getItemViewType.
        return delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate is picked from the holder's own view type, which matches the item because
        // both come from the same position.
        delegates.get(holder.getItemViewType()).bindView(getItem(position), holder);
    }
}
