package app.ui.adapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public interface ListDataSource<T extends ModelAbstract> {

    /**
     * Receives the clicked item together with its position in the list.
     */
    void onItemClick(T item, int position);
}
