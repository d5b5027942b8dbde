/*
 * Base for ListView-style adapters: it holds a context and a list, answers the count and item
 * lookups from that list, and uses the position as the item id. Subclasses supply getView, and the
 * load-more and header flags default to false.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador genérico para la visualización de datos en una lista de elementos
 */

public abstract class ItemAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;

    public ItemAdapter(Context context, List<T> items){
        this.context = context;
        // A null list becomes an empty one, so getCount works right after construction.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public Context getContext(){
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when items shift.
        return i;
    }

    public void setItems(List<T> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isLoadMoreEnabled(){
        return false;
    }

    public boolean isHeaderEnabled(){
        return false;
    }
}
