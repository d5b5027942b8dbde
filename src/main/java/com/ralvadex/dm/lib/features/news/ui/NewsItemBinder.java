/*
 * Binds news and special-deal search items into a recycled list row, choosing the title, date,
 * thumbnail, label and like controls from the item's runtime type. onBindView fills per-type
 * locals first and then applies them to the holder in one pass, so every view is set again on each
 * bind. A like tap goes through toggleLike, which changes the item's liked state and count in
 * place, redraws through updateLikeUi and then notifies the like listener. A row tap goes to the
 * item click listener.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.image.ImageLoader;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.config.NewsFeatureToggle;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.ui.listeners.ItemClickListener;
import com.ralvadex.dm.lib.features.news.ui.listeners.LikeClickListener;

public class NewsItemBinder<T extends CommonSearchItem> extends SingleTypeAdapter<T, RecommendedViewHolder> {

  private LikeClickListener likeListener;
  private ItemClickListener clickListener;
  /**
   * May be null; likes are shown only when it is present and reports that likes are enabled.
   */
  private NewsFeatureToggle featureToggle;

  public NewsItemBinder(Context context, Class<T> clazz, NewsFeatureToggle featureToggle,
      LikeClickListener likeListener, ItemClickListener clickListener) {
    super(clazz, context);
    this.likeListener = likeListener;
    this.clickListener = clickListener;
    this.featureToggle = featureToggle;
  }

  @Override public void onBindView(T item, RecommendedViewHolder holder) {
    // These defaults apply to items of any other type: no title, time, label, thumbnail or likes.
    CharSequence title = null;
    CharSequence time = null;
    boolean showLabel = true;
    ImageInfo imageInfo = null;
    boolean displayLikes = false;
    // News items show likes and no label; special deals show the special-offer label and no likes.
    if (item instanceof NewsSearchItem) {
      NewsSearchItem newsItem = (NewsSearchItem) item;
      title = newsItem.getTitle();
      time = DateTimeFormats.formatMedium(newsItem.getDate());
      imageInfo = newsItem.getThumbnail();
      showLabel = false;
      displayLikes = true;
    } else if (item instanceof SpecialDealSearchItem) {
      SpecialDealSearchItem specialDeal = (SpecialDealSearchItem) item;
      title = specialDeal.getTitle();
      time = DateTimeFormats.formatMedium(specialDeal.getDate());
      imageInfo = specialDeal.getThumbnail();
      // The label text is set only here; its visibility is decided below from showLabel.
      holder.labelView.setText(getContext().getString(ResourceIds.news_special_offer));
    } else {
      showLabel = false;
    }

    holder.titleView.setText(title);
    holder.titleView.setMaxLines(3);
    holder.timeView.setText(time);

    // GONE collapses the label, so rows other than special deals keep no space for it.
    holder.labelView.setVisibility(!showLabel ? View.GONE : View.VISIBLE);

    // With no image URL the view is cleared as well as hidden, so an image bound to this holder
    // earlier does not stay visible.
    if (imageInfo != null && !AppUtils.isEmpty(imageInfo.getUrl())) {
      ImageLoader.showInfo(holder.thumbnailView, imageInfo);
      holder.thumbnailView.setVisibility(View.VISIBLE);
    } else {
      holder.thumbnailView.setImageURI(null);
      holder.thumbnailView.setVisibility(View.GONE);
    }

    // When likes are off, the like views become INVISIBLE rather than GONE, so they still take up
    // their layout space.
    if (displayLikes && featureToggle != null && featureToggle.hasLikes()) {
      holder.likeCountView.setVisibility(View.VISIBLE);
      holder.likeIconView.setVisibility(View.VISIBLE);
      // This cast holds because displayLikes is true only in the NewsSearchItem branch.
      NewsSearchItem nsi = ((NewsSearchItem) item);
      updateLikeUi(nsi.isLikedByCurrentUser(), nsi.getLikesCount(), holder);

      holder.likeIconView.setOnClickListener(v -> {
        toggleLike((NewsSearchItem) item, holder);
      });
    } else {
      holder.likeCountView.setVisibility(View.INVISIBLE);
      holder.likeIconView.setVisibility(View.INVISIBLE);
    }

    if (clickListener != null) {
      holder.contentRoot.setOnClickListener(v -> {
        clickListener.onItemClick(item);
      });
    }
  }

  /**
   * Flips the liked flag and moves the count by one in the same direction, writing both back to
   * the item before redrawing and notifying the listener. For example, an unliked item with 5
   * likes becomes liked with 6, and a second tap returns it to unliked with 5.
   */
  private void toggleLike(NewsSearchItem nsi, RecommendedViewHolder holder) {

    boolean likedByUser = !nsi.isLikedByCurrentUser();
    int likesCount = nsi.getLikesCount();

    likesCount = likesCount + (!likedByUser ? -1 : 1);
    nsi.setLikesCount(likesCount);
    nsi.setLikedByCurrentUser(likedByUser);

    updateLikeUi(likedByUser,likesCount,holder);

    if (likeListener != null) {
      likeListener.onLikeClick(nsi, likedByUser);
    }
  }

  /**
   * Shows the count as plain text and picks the liked or not-liked drawable from the flag.
   */
  private void updateLikeUi(boolean like, int count, RecommendedViewHolder holder) {
    holder.likeCountView.setText(String.valueOf(count));
    holder.likeIconView.setImageResource(like ? DrawableIds.ic_liked_news : DrawableIds.ic_like_news);
  }

  /**
   * Each call creates a fresh holder; its contents are filled in onBindView.
   */
  @Override public RecommendedViewHolder createViewHolder(ViewGroup parent) {
    return new RecommendedViewHolder(parent);
  }
}
