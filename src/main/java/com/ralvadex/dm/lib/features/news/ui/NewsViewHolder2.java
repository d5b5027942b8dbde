/*
 * Row holder for video news that inflates the video news layout and keeps references to its text
 * views, its video player and the player's pause, mute and expand buttons. The fields are
 * package-visible, so code in this package reads and binds them directly.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.sprylab.android.widget.TextureVideoView;

public class NewsViewHolder2 extends RecyclerView.ViewHolder {

  View contentView;

  TextView label;

  TextView titleView;
  TextView descView;

  TextView timeView;

  TextView timeLeftView;

  /**
   * The TextureVideoView plays the row's video, with the three buttons below it as its controls.
   */
  TextureVideoView player;
  ImageView pauseButton;
  ImageView muteButton;
  ImageView expandButton;

  public NewsViewHolder2(ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row to its parent itself.
    super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_video_news, parent, false));

    contentView = itemView.findViewById(ViewIds.content);

    label = itemView.findViewById(ViewIds.label);
    titleView = itemView.findViewById(ViewIds.title);
    descView = itemView.findViewById(ViewIds.desc);

    timeView = itemView.findViewById(ViewIds.time);
    timeLeftView = itemView.findViewById(ViewIds.timeLeft);

    TextView likeCount = itemView.findViewById(ViewIds.likeCount);
    ImageView thumbnailView = itemView.findViewById(ViewIds.thumbnail);
    ImageView likeIcon = itemView.findViewById(ViewIds.likeIcon);

    player = itemView.findViewById(ViewIds.player);
    pauseButton = itemView.findViewById(ViewIds.pause);
    muteButton = itemView.findViewById(ViewIds.mute);
    expandButton = itemView.findViewById(ViewIds.expandPlayer);
  }
}
