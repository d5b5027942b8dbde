/*
 * Callback for a like toggle; like is the item's new liked state.
 */
package com.ralvadex.dm.lib.features.news.ui.listeners;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;

public interface LikeClickListener<T extends CommonSearchItem> {

  void onLikeClick(T item, boolean like);
}
