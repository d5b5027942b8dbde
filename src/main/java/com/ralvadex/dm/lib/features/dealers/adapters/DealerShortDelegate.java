/*
 * List delegate for dealer items that sends a row tap and an action-button tap to two separate
 * optional listeners. Both listeners receive the item's short dealer record. The row listener is
 * wrapped in a lambda and handed to the base delegate, while the second listener is kept in a
 * field and attached on every bind.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.ui.binding.DealerActionsBinding;

import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public class DealerShortDelegate extends ItemDelegate<DealerItem> {

    /**
     * The listener passed as distanceListener, called from the binding's action button.
     */
    private ClickListener<DealerShort> clickListener;

    public DealerShortDelegate(@NonNull Context context, @Nullable ClickListener<DealerShort> listener, @Nullable ClickListener<DealerShort> distanceListener) {
        super(DealerItem.class, context, LayoutIds.item_dealers_list_honda, item -> {
            if (listener != null) {
                listener.onClick(item.getDealerShort());
            }
        });
        this.clickListener = distanceListener;
    }

    @Override
    public void onBindView(DealerItem item, BindingHolder holder) {
        super.onBindView(item, holder);

        // The item layout's binding must be a DealerActionsBinding; otherwise this cast throws
        // ClassCastException.
        DealerActionsBinding binding = (DealerActionsBinding) holder.getBinding();
        binding.actionButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(item.getDealerShort());
            }
        });
    }
}
