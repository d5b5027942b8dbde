// Plain stand-in for com.sprylab.android.widget.TextureVideoView (not served by Maven Central).
// The real widget decodes and draws video through MediaPlayer on a TextureView; here it is a
// plain View that draws nothing and decodes nothing. It keeps what the app sets (the video path,
// listeners, play/pause state, seek position) so the controls around it behave, but it never
// reports "prepared": no video is played.
package com.sprylab.android.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class TextureVideoView extends View {

    private Uri uri;
    private boolean playing;
    private int position;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        this.position = 0;
        this.playing = false;
    }

    public Uri getVideoUri() {
        return uri;
    }

    public void start() {
        playing = uri != null;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
        uri = null;
    }

    public void seekTo(int msec) {
        position = Math.max(0, msec);
    }

    /**
     * Reports the last start or pause; the real widget reports true only while its MediaPlayer is
     * playing, which never happens here.
     */
    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is decoded, so the length of the video is unknown: 0. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
