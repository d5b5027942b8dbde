/*
 * The base renderer for one item class in a mixed list. Subclasses create holders and fill them in
 * onBindView. Callers go through bindView, which binds first and then installs a click listener
 * when a ListDataSource was given. The class reported by getType is what the list adapter matches
 * items against to choose this renderer.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ListDataSource;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Renders the items of one class in a CompositeAdapter: makes the view holder and binds an item
 * to it. An optional ListDataSource hears of every row clicked, with the item and its position.
 */
public abstract class SingleTypeAdapter<M, VH extends RecyclerView.ViewHolder> {

    private final Class<M> type;
    private final Context context;
    /**
     * The field is the raw type, so the click callback takes any ModelAbstract.
     */
    private final ListDataSource dataSource;

    public SingleTypeAdapter(Class<M> type, Context context) {
        this(type, context, null);
    }

    public SingleTypeAdapter(Class<M> type, Context context, ListDataSource<?> dataSource) {
        this.type = type;
        this.context = context;
        this.dataSource = dataSource;
    }

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void onBindView(M item, VH holder);

    /** The item class this renderer is registered for. */
    public Type getType() {
        return type;
    }

    public Context getContext() {
        return context;
    }

    protected View inflate(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent only
        // supplies layout parameters.
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    public void bindView(M item, VH holder) {
        // Subclass binding runs first, so the click listener below replaces any listener that
        // onBindView put on itemView.
        onBindView(item, holder);
        if (dataSource != null) {
            // The listener is reset on every bind, so a recycled holder reports its current item.
            // The position is read at click time and can be -1 once the row is removed. The item
            // must extend ModelAbstract for the cast.
            holder.itemView.setOnClickListener(v -> dataSource.onItemClick((com.ralvadex.dm.lib.commons.model.ModelAbstract) item, holder.getAdapterPosition()));
        }
    }

    /** A partial update (payloads from the diff): bound again in full by default. */
    public void rebindView(M item, VH holder, List<Object> payloads) {
        // Payloads are ignored, so a partial update costs the same as a full bind unless a
        // subclass overrides this.
        bindView(item, holder);
    }
}
