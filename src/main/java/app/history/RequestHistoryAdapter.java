/*
 * Binding adapter that shows RequestHistoryItem rows with the request history item layout, passing
 * null as its last constructor argument.
 */
package app.history;

import android.content.Context;

import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.ui.BindingRecyclerAdapter;
import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;

public class RequestHistoryAdapter extends BindingRecyclerAdapter<RequestHistoryItem> {
    public RequestHistoryAdapter(Context context) {
        super(RequestHistoryItem.class, context, LayoutIds.layout_request_history_item, null);
    }
}
