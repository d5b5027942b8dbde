package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of mixed items: each item is shown by the first added delegate that is for its class.
 */
public class EulaListAdapter extends RecyclerView.Adapter<BindingHolder> {

    private final List<ItemDelegate<?>> delegates = new ArrayList<>();
    private List<?> items = new ArrayList<>();

    public EulaListAdapter addDelegate(ItemDelegate<?> delegate) {
        delegates.add(delegate);
        return this;
    }

    /** Replaces the items; refresh (or a notify call) shows them. */
    public void setItems(List<?> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<?> getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForItem(item)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no delegate for " + item.getClass());
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        ItemDelegate<Object> delegate = (ItemDelegate<Object>) delegates.get(holder.getItemViewType());
        delegate.onBindView(items.get(position), holder);
    }
}
