package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;

/**
 * Base binding with no view fields, holding only a RequestHistoryItem.
 */
public abstract class RequestHistoryItemBinding extends ViewDataBinding {

    protected RequestHistoryItem item;

    protected RequestHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
