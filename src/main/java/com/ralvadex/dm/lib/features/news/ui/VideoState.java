/*
 * Serializable playback snapshot of one video: source URL, position, duration, title, and the
 * muted and playing flags. The no-argument constructor starts playing and unmuted, with no URL or
 * title. The full constructor sets every field. After construction only muted, playing and
 * duration can be changed.
 */
package com.ralvadex.dm.lib.features.news.ui;

import java.io.Serializable;

public class VideoState implements Serializable {

  private String sourceUrl;

  private int position;
  private int duration;
  private String title;
  private boolean muted;
  private boolean playing;

  public VideoState() {
    this.playing = true;
    this.muted = false;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public int getPosition() {
    return position;
  }

  public int getDuration() {
    return duration;
  }

  public String getTitle() {
    return title;
  }

  public boolean isMuted() {
    return muted;
  }

  public boolean isPlaying() {
    return playing;
  }

  public void setMuted(boolean muted) {
    this.muted = muted;
  }

  public void setPlaying(boolean playing) {
    this.playing = playing;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public VideoState(String sourceUrl, int position, String title, boolean playing, boolean muted,
      int duration) {
    this.sourceUrl = sourceUrl;
    this.position = position;
    this.title = title;
    this.playing = playing;
    this.muted = muted;
    this.duration = duration;
  }
}
