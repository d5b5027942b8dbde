package app.ui.adapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public interface ListDataSource<T extends ModelAbstract> {

    /**
     * Receives each item together with its position in the list.
     */
    void bind(T item, int position);
}
