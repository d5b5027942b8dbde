/*
 * Binds route entries into the same timeline card that parking and towing use. A bind wires the
 * card body and its three swipe actions to the FeedItemActionListener, chooses sticker, action
 * icon and action label by whether the category is Business, and hides the swipe actions the
 * item's flags forbid. It then fills in the route title, the duration text and bar, and the icon,
 * and requests the map picture by reference id through Picasso.
 */
package com.ralvadex.dm.lib.features.telematics.ui.route;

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
import com.ralvadex.dm.lib.features.rcc.models.RouteItem;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

/**
 * UI Adapter for RouteItem model.<br/>
 * Shows information about route.
 *
 * @see RouteItem
 */
public class RouteAdapter extends BaseModelAdapter<RouteItem, FeedItemViewHolder> {

    /**
     * Used by every click handler without a null check, so a null listener fails on the first tap.
     */
    private final FeedItemActionListener listener;

    public RouteAdapter(Context context, FeedDataSource feedDataSource,
                        FeedItemActionListener listener) {
        super(RouteItem.class, feedDataSource, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(RouteItem item, FeedItemViewHolder vh) {
        vh.contentView.setOnClickListener(view -> listener.onItemOpened(item));

        vh.shareView.setOnClickListener(view -> {
            // Closing the swipe layout first slides the card back before the listener acts on the
            // item.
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

        // For a Business route the sticker marks it as business and the action offers
        // make-personal with the personal icon; otherwise the sticker is transparent and the
        // action offers make-business.
        int categoryRes = item.getCategory() == Category.Business ? DrawableIds.ic_business_sticker
            : ColorResources.transparent;
        int categorizeRes = item.getCategory() == Category.Business ? DrawableIds.ic_personal
            : DrawableIds.ic_business;
        int categorizeTextRes = item.getCategory() == Category.Business ? ResourceIds
            .make_personal : ResourceIds.make_business;

        vh.categorizeIconView.setImageResource(categorizeRes);
        vh.categorizeTextView.setText(categorizeTextRes);
        // INVISIBLE keeps the hidden action's space in the layout, unlike GONE.
        vh.categorizeView.setVisibility(item.isCanSetCategory() ? View.VISIBLE : View.INVISIBLE);

        vh.categoryView.setImageResource(categoryRes);
        vh.deleteView.setVisibility(item.isCanBeRemoved() ? View.VISIBLE : View.INVISIBLE);

        vh.titleView.setText(ResourceIds.timeline_route);
        vh.subTitleView.setText(BaseModelAdapter.formatDuration(getContext(), item.getDuration()));
        vh.iconView.setImageResource(DrawableIds.ic_card_route);
        // The duration view gets both the start timestamp and the duration, while the subtitle
        // shows only the formatted duration.
        vh.durationView.setDuration(item.getTimestamp(), item.getDuration());

        // Loading map picture
        RequestCreator requestCreator = Picasso.get().load(displayOptions.getImageUrl(item.getRefId()));
        // NO_CACHE skips Picasso's memory-cache lookup, so every bind fetches the map picture
        // anew.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        // A new into call on the same ImageView replaces its earlier request, so a recycled card
        // does not keep the previous route's picture.
        requestCreator.into(vh.mapPictureView);
    }

    @Override public FeedItemViewHolder createViewHolder(ViewGroup parent) {
        return new FeedItemViewHolder(LayoutInflater.from(getContext()).inflate(
                LayoutIds.layout_timeline_card, parent, false));
    }
}
