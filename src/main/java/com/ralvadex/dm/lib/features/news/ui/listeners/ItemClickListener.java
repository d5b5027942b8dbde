/*
 * Callback for a tap on a search item of type T.
 */
package com.ralvadex.dm.lib.features.news.ui.listeners;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;

public interface ItemClickListener<T extends CommonSearchItem> {

  void onItemClick(T item);
}
