/*
 * Binds parking entries into the shared timeline card. Each bind sets click handlers on the card
 * body and its three swipe actions. It takes the category sticker, action icon and action label
 * from whether the category is Business, and shows swipe actions only where the item's flags allow
 * them. It then fills in title, duration and icon and starts a Picasso load of the map picture,
 * keyed by the item's reference id.
 */
package com.ralvadex.dm.lib.features.telematics.ui.parking;

import android.annotation.SuppressLint;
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
import com.ralvadex.dm.lib.features.rcc.models.ParkingItem;
import com.ralvadex.dm.lib.features.telematics.ui.BaseModelAdapter;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemActionListener;
import com.ralvadex.dm.lib.features.telematics.ui.FeedItemViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

/**
 * UI Adapter for ParkingItem model.<br/>
 * Shows information about parking.
 *
 * @see ParkingItem
 */
public class ParkingAdapter extends BaseModelAdapter<ParkingItem, FeedItemViewHolder> {

    /**
     * Every click handler calls this without a null check, so a null listener fails on the first
     * tap.
     */
    private final FeedItemActionListener listener;

    public ParkingAdapter(Context context, FeedDataSource feedDataSource,
                          FeedItemActionListener listener) {
        super(ParkingItem.class, feedDataSource, context);
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onBindView(ParkingItem item, FeedItemViewHolder vh) {
        vh.contentView.setOnClickListener(view -> listener.onItemOpened(item));

        vh.shareView.setOnClickListener(view -> {
            // The swipe layout is closed before the listener is notified, so the card returns to
            // rest whatever the listener then does.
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

        // A Business item gets the business sticker, the personal icon and the make-personal
        // label; any other category gets a transparent sticker, the business icon and the
        // make-business label.
        int categoryRes = item.getCategory() == Category.Business? DrawableIds.ic_business_sticker
            : ColorResources.transparent;
        int categorizeRes = item.getCategory() == Category.Business? DrawableIds.ic_personal
            : DrawableIds.ic_business;
        int categorizeTextRes = item.getCategory() == Category.Business? ResourceIds.make_personal
            : ResourceIds.make_business;

        vh.categorizeIconView.setImageResource(categorizeRes);
        vh.categorizeTextView.setText(categorizeTextRes);
        // INVISIBLE rather than GONE, so a hidden action still keeps its space in the layout.
        vh.categorizeView.setVisibility(item.isCanSetCategory()? View.VISIBLE : View.INVISIBLE);

        vh.categoryView.setImageResource(categoryRes);
        vh.deleteView.setVisibility(item.isCanBeRemoved()? View.VISIBLE : View.INVISIBLE);

        vh.titleView.setText(ResourceIds.timeline_parking);
        vh.subTitleView.setText(BaseModelAdapter.formatDuration(getContext(), item.getDuration()));
        vh.iconView.setImageResource(DrawableIds.ic_card_parking);
        vh.durationView.setDuration(item.getTimestamp(), item.getDuration());

        // Loading map picture
        RequestCreator requestCreator = Picasso.get().load(displayOptions.getImageUrl(item.getRefId()));
        // NO_CACHE skips the lookup in Picasso's memory cache, so the map picture is loaded again
        // on each bind instead of being reused from memory.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        // Loading into the view replaces any pending request for the same ImageView, so a recycled
        // card ends up with this item's picture.
        requestCreator.into(vh.mapPictureView);
    }

    @Override public FeedItemViewHolder createViewHolder(ViewGroup parent) {
        return new FeedItemViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds
            .layout_timeline_card, parent, false));
    }
}
