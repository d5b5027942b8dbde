/*
 * Binds a feed of news and special-deal items into NewsViewHolder rows. onBindView picks the
 * title, date, thumbnail and title visibility by the item's runtime type. News items show likes
 * when the feature toggle allows it, while special deals show the special-offer label instead. A
 * like tap goes through toggleLike, which flips the local likeChanged flag, redraws the count and
 * icon at once via updateLikeUi, and then reports to the like listener.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.image.ImageLoader;

import com.ralvadex.dm.lib.commons.config.NewsFeatureToggle;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;
import com.ralvadex.dm.lib.features.news.ui.listeners.LikeClickListener;

/**
 * Items of any other CommonSearchItem type bind with an empty title and time and no thumbnail.
 */
public class NewsAdapter<T extends CommonSearchItem> extends SingleTypeAdapter<T, NewsViewHolder> {

    private LikeClickListener likeListener;
    private ItemClickListener clickListener;
    private NewsFeatureToggle featureToggle;

    public NewsAdapter(
            Context context,
            Class<T> clasz,
            NewsFeatureToggle featureToggle,
            LikeClickListener likeClickListener,
            ItemClickListener clickListener
    ) {
        super(clasz, context);
        this.likeListener = likeClickListener;
        this.clickListener = clickListener;
        this.featureToggle = featureToggle;
    }

    @Override
    public NewsViewHolder createViewHolder(ViewGroup parent) {
        return new NewsViewHolder(parent);
    }

    @Override
    public void onBindView(T item, NewsViewHolder holder) {
        // The visibility of every optional view is set on each bind, because recycled holders
        // would otherwise keep the previous item's state.
        boolean shouldShowNew = false;
        boolean showLikes = false;
        boolean titleVisibleInFeed = true;

        String title = null;
        String timeString = null;
        ImageInfo imageInfo = null;

        if (item instanceof NewsSearchItem) {
            NewsSearchItem newsItem = (NewsSearchItem) item;

            showLikes = true;
            title = newsItem.getTitle();
            timeString = DateTimeFormats.formatMedium(newsItem.getDate());
            imageInfo = newsItem.getThumbnail();
            titleVisibleInFeed = newsItem.isTitleVisibleInFeed();
        } else if (item instanceof SpecialDealSearchItem){
            SpecialDealSearchItem newsItem = (SpecialDealSearchItem) item;

            title = newsItem.getTitle();
            timeString = DateTimeFormats.formatMedium(newsItem.getDate());
            imageInfo = newsItem.getThumbnail();
            shouldShowNew = true;
            holder.labelView.setText(getContext().getString(StringIds.news_special_offer));
            titleVisibleInFeed = newsItem.isTitleVisibleInFeed();
        }

        holder.titleView.setVisibility(titleVisibleInFeed ? View.VISIBLE : View.GONE);

        if (titleVisibleInFeed) {
            holder.titleView.setText(title);
            holder.titleView.setMaxLines(3);
        }

        holder.timeView.setText(timeString);
        holder.labelView.setVisibility(shouldShowNew ? View.VISIBLE : View.GONE);

        // An image is shown only when both the info and its URL are present. Otherwise the view is
        // cleared, so a recycled row shows no old thumbnail.
        if (imageInfo != null && !AppUtils.isEmpty(imageInfo.getUrl())) {
            ImageLoader.showInfo(holder.thumbnailView, imageInfo);
            holder.thumbnailView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailView.setImageURI(null);
            holder.thumbnailView.setVisibility(View.GONE);
        }

        // showLikes is true only for NewsSearchItem, so the casts below cannot fail.
        if (showLikes && featureToggle.hasLikes()) {
            holder.likeCountView.setVisibility(View.VISIBLE);
            holder.likeIconView.setVisibility(View.VISIBLE);

            NewsSearchItem newsItem = (NewsSearchItem ) item;
            updateLikeUi(newsItem.isLikedByCurrentUser(), newsItem.getLikesCount(), holder);

            // The listener is replaced on each bind so that it refers to the item now in this row.
            holder.likeIconView.setOnClickListener(v -> toggleLike((NewsSearchItem) item, holder));
        } else {
            holder.likeCountView.setVisibility(View.GONE);
            holder.likeIconView.setVisibility(View.GONE);
        }

        holder.contentRoot.setOnClickListener(v -> clickListener.onItemClick(item));
    }

    private void toggleLike(NewsSearchItem item, NewsViewHolder holder) {
        // likeChanged holds the user's local choice. While it is null, a tap inverts the server
        // state, and later taps invert the local choice. For example, a liked item gives false on
        // the first tap and true on the second.
        boolean liked = (item.likeChanged == null ? !item.isLikedByCurrentUser() : !item.likeChanged);
        item.likeChanged = liked;
        // For example, 5 likes that include this user's give a base of 4, shown as 5 when liked
        // and 4 when not.
        int likesCount = item.getLikesCount() - (item.isLikedByCurrentUser() ? 1 : 0);
        // The displayed count is the server count without the server's like by this user, plus
        // one when the item is now liked.
        updateLikeUi(liked, (liked ? likesCount + 1 : likesCount), holder);

        likeListener.onLikeClick(item, liked);
    }

    /**
     * Only the text and icon change here; onBindView handles visibility.
     */
    private void updateLikeUi(boolean liked, int likesCount, NewsViewHolder holder) {
        holder.likeCountView.setText(String.valueOf(likesCount));
        holder.likeIconView.setImageResource(liked ? DrawableIds.ic_liked_news : DrawableIds.ic_like_news);
    }
}
