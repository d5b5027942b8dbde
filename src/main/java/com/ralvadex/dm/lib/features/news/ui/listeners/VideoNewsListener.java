/*
 * Callbacks for video news rows: start an item from a VideoState, report state changes, and attach
 * or release the player's TextureVideoView. It also receives like toggles.
 */
package com.ralvadex.dm.lib.features.news.ui.listeners;

import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.news.ui.VideoState;
import com.sprylab.android.widget.TextureVideoView;

public interface VideoNewsListener extends LikeClickListener {

  void playVideo(VideoNewsSearchItem item, VideoState state);

  void updateVideoState(VideoState state);

  void attachPlayer(TextureVideoView textureView);

  void releasePlayer();
}
