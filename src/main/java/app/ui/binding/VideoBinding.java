/*
 * Abstract data binding for a video player layout built on TextureVideoView, with thumbnail,
 * close, play and mute images and a duration label. It exposes the thumbnail, close and play
 * images, the video view and the RelativeLayout root, and declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sprylab.android.widget.TextureVideoView;

public abstract class VideoBinding extends ViewDataBinding {
  public final ImageView thumbnail;
  public final ImageView closeButton;
  public final ImageView playButton;
  public final TextureVideoView videoView;
  public final RelativeLayout root;

  protected VideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbnail, ImageView closeButton, ImageView playButton,
      TextureVideoView videoView, ImageView muteButton, TextView durationText,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.videoView = videoView;
    this.root = root;
  }
}
