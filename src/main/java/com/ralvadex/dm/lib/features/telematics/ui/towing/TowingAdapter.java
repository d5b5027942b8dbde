/*
 * Binds towing entries into the shared timeline card. On each bind the card body and its three
 * swipe actions get click handlers that call the FeedItemActionListener. The Business category
 * decides the sticker, the action icon and the action label, and the item's removal and category
 * flags decide which swipe actions are visible. The towing title, duration, icon and a
 * Picasso-loaded map picture for the item's reference id complete the card.
 */
package com.ralvadex.dm.lib.features.telematics.ui.towing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.telematics.feed.FeedDataSource;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.TowingItem;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

/**
 * UI Adapter for TowingItem model.<br/>
 * Shows information about towing.
 *
 * @see TowingItem
 */
public class TowingAdapter extends BaseModelAdapter<TowingItem, FeedItemViewHolder> {

    /**
     * Each click handler calls this directly, so a null listener fails on the first tap.
     */
    private final FeedItemActionListener listener;

    public TowingAdapter(Context context, FeedDataSource feedDataSource,
                         FeedItemActionListener listener) {
        super(TowingItem.class, feedDataSource, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(TowingItem item, FeedItemViewHolder vh) {
        vh.contentView.setOnClickListener(view -> listener.onItemOpened(item));

        vh.shareView.setOnClickListener(view -> {
            // The swipe layout closes before the listener runs, so the card is back at rest
            // whatever the listener does next.
            vh.swipeLayout.close();
            listener.onDeleteClicked(item);
        });

        vh.deleteView.setOnClickListener(view -> {
            if (item.isCanBeRemoved()) {
                vh.swipeLayout.close();
                listener.onCategorizeClicked(item);
            }
        });

        vh.categorizeView.setOnClickListener(view -> {
            if (item.isCanSetCategory()) {
                vh.swipeLayout.close();
                listener.onShareClicked(item);
            }
        });

        // Business gives the business sticker, personal icon and make-personal label; any other
        // category gives a transparent sticker, business icon and make-business label.
        int categoryRes = item.getCategory() == Category.Business ? DrawableIds.ic_business_sticker
            : ColorResources.transparent;
        int categorizeRes = item.getCategory() == Category.Business ? DrawableIds.ic_personal
            : DrawableIds.ic_business;
        int categorizeTextRes = item.getCategory() == Category.Business ? ResourceIds
            .make_personal : ResourceIds.make_business;

        vh.categorizeIconView.setImageResource(categorizeRes);
        vh.categorizeTextView.setText(categorizeTextRes);
        // INVISIBLE, not GONE, so a hidden action keeps its space in the layout.
        vh.categorizeView.setVisibility(item.isCanSetCategory() ? View.VISIBLE : View.INVISIBLE);

        vh.categoryView.setImageResource(categoryRes);
        vh.deleteView.setVisibility(item.isCanBeRemoved() ? View.VISIBLE : View.INVISIBLE);

        vh.titleView.setText(ResourceIds.timeline_towing);
        vh.subTitleView.setText(BaseModelAdapter.formatDuration(getContext(), item.getDuration()));
        vh.iconView.setImageResource(DrawableIds.ic_card_towing);
        // Both the subtitle and the duration view come from getDuration; the duration view also
        // takes the start timestamp.
        vh.durationView.setDuration(item.getTimestamp(), item.getDuration());

        // Loading map picture
        RequestCreator requestCreator = Picasso.get().load(displayOptions.getImageUrl(item.getRefId()));
        // NO_CACHE skips Picasso's memory-cache lookup, so the map picture is fetched again on
        // each bind.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        // Loading into the view replaces any pending request for that ImageView, so a recycled
        // card ends up showing this item's picture.
        requestCreator.into(vh.mapPictureView);
    }

    @Override public FeedItemViewHolder createViewHolder(ViewGroup parent) {
        return new FeedItemViewHolder(LayoutInflater.from(getContext()).inflate(
                LayoutIds.layout_timeline_card, parent, false));
    }
}
