/*
 * Binds video news items that play inline into NewsViewHolder2 rows. Each bind points the row's
 * TextureVideoView at a proxied stream URL. Once the video is prepared, it starts muted and
 * looping, restores any saved position and wires the row's taps. Expand, content and description
 * taps package the current playback into a VideoState for the VideoNewsListener. Per-item muted
 * flags and playback positions live in the caller's maps keyed by item id, so they outlive
 * recycled holders. The item's PlayCallback starts or pauses the player as the row is activated,
 * and a single shared ProgressUpdater ticks the label of the last bound player.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.core.MainApplication;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.news.ui.listeners.VideoNewsListener;
import com.sprylab.android.widget.TextureVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewsVideoAdapter extends SingleTypeAdapter<VideoNewsSearchItem, NewsViewHolder2> {

    private final VideoNewsListener listener;

    /**
     * These are the caller's own map instances, so values written here are visible to the caller.
     */
    private HashMap<String, Boolean> mutedStates;
    private HashMap<String, Integer> playbackPositions;

    private ProgressUpdater progressUpdater;

    public NewsVideoAdapter(
            Context context,
            HashMap<String, Boolean> mutedStates,
            HashMap<String, Integer> playbackPositions,
            VideoNewsListener listener
    ) {
        super(VideoNewsSearchItem.class, context);
        this.mutedStates = mutedStates;
        this.playbackPositions = playbackPositions;
        this.listener = listener;
        progressUpdater = new ProgressUpdater();
    }

    /**
     * Polls the bound player on the main looper every 500 ms and writes the remaining time as
     * m:ss. It tracks one player at a time, and bind replaces it.
     */
    public class ProgressUpdater {
        private int mInterval = 500;
        private Handler mHandler;
        TextureVideoView videoView = null;
        TextView timeView = null;
        private boolean started = false;

        ProgressUpdater() {
            mHandler = new Handler(Looper.getMainLooper());
        }

        void bind(TextureVideoView vv, TextView tv){
            videoView = vv;
            timeView = tv;
        }

        synchronized void stop() {
            mHandler.removeCallbacks(mStatusChecker);
            started = false;
        }

        /**
         * A second start while already started does nothing, so the tick is not posted twice.
         */
        synchronized void start() {
            if(!started){
                mStatusChecker.run();
                started = true;
            }
        }

        private Runnable mStatusChecker = new Runnable() {
            @Override
            public void run() {
                if(videoView != null){
                    if(timeView != null){
                        // For example, a duration of 95000 ms at position 30000 ms leaves 65000
                        // ms, shown as 1:05.
                        int timeRemaining = videoView.getDuration() - videoView.getCurrentPosition();
                        String formattedCurrentTime = formatTime(timeRemaining);
                        timeView.setText(formattedCurrentTime);
                    } else {
                        stop();
                    }
                }
                // Each run schedules the next one mInterval later, even when no player is bound
                // yet.
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        };
    }

    @Override
    public NewsViewHolder2 createViewHolder(ViewGroup parent) {
        return new NewsViewHolder2(parent);
    }

    @Override
    public void rebindView(VideoNewsSearchItem item, NewsViewHolder2 holder, List<Object> payloads) {
        // Only the first payload is read, and only a VideoState is applied; any other payload
        // leaves the row unchanged.
        if (!(payloads.get(0) instanceof VideoState)) return;

        VideoState videoState = (VideoState) payloads.get(0);

        // The stored value is keyed by item id, the same key it is read back by below.
        playbackPositions.put(item.getId(), videoState.getDuration());
        holder.pauseButton.setImageResource(!videoState.isPlaying() ? DrawableIds.ic_play_circle_outline : DrawableIds.ic_pause_circle_outline);
        mutedStates.put(item.getId(), true);
        holder.muteButton.setImageResource(DrawableIds.ic_volume_off);

        // While the video is playing, the player restarts and seeks to the value just stored, and
        // the progress ticker moves to this row.
        if(holder.player != null){
            if (videoState.isPlaying()) {
                holder.player.start();
            }
            if(playbackPositions.get(item.getId()) != null){
                holder.player.seekTo(playbackPositions.get(item.getId()));
            }
            progressUpdater.bind(holder.player, holder.timeLeftView);
            progressUpdater.start();
        }
    }

    @Override
    public void onBindView(VideoNewsSearchItem item, NewsViewHolder2 holder) {
        // The player streams through the application proxy's URL for the item's video, not the
        // source URL itself.
        String vimeoProxyStreamUrl = MainApplication.getProxy().getProxyUrl(item.getVideoUrl());

        holder.contentView.setTag(item.getId());

        holder.player.setVideoPath(vimeoProxyStreamUrl);

        // Returning true reports every playback error as handled.
        holder.player.setOnErrorListener((player, what, extra) -> true);

        // Setup that needs the media player, its duration or its position waits until the player
        // is prepared.
        holder.player.setOnPreparedListener(player -> {

            if (player == null) return;

            holder.player.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));

            // The state is captured before mute is forced, so the listener receives the mute flag
            // as it was at the moment of the tap.
            holder.contentView.setOnClickListener(v -> {
                VideoState state = new VideoState(
                        item.getId(),
                        holder.getLayoutPosition(),
                        item.getVideoUrl(),
                        player.isPlaying(),
                        mutedStates.get(item.getId()),
                        holder.player.getCurrentPosition()
                );
                setMuted(item.getId(), player, holder.muteButton, true);
                listener.updateVideoState(state);
            });

            holder.descView.setOnClickListener(v -> {
                VideoState state = new VideoState(
                        item.getId(),
                        holder.getLayoutPosition(),
                        item.getVideoUrl(),
                        player.isPlaying(),
                        mutedStates.get(item.getId()),
                        holder.player.getCurrentPosition()
                );
                setMuted(item.getId(), player, holder.muteButton, true);
                listener.playVideo(item, state);
            });

            // Each prepared video starts silent whatever the stored flag says; the map entry is
            // only filled when it is missing.
            player.setVolume(0, 0);
            holder.muteButton.setImageResource(DrawableIds.ic_volume_off);
            holder.pauseButton.setImageResource(DrawableIds.ic_pause_circle_outline);

            if (mutedStates.get(item.getId()) == null) {
                mutedStates.put(item.getId(), true);
            }

            // A saved position is used once and then removed. For example, a 60000 ms video saved
            // at 15000 ms seeks there and shows 0:45.
            if(playbackPositions.get(item.getId()) != null){
                player.seekTo(playbackPositions.get(item.getId()));
                holder.timeLeftView.setText(formatTime(player.getDuration() - playbackPositions.get(item.getId())));
                playbackPositions.remove(item.getId());
            } else {
                holder.timeLeftView.setText(formatTime(player.getDuration()));
            }

            player.setLooping(true);

            holder.muteButton.setOnClickListener(v -> {
                // The toggle reads the stored flag because MediaPlayer offers no volume getter.
                setMuted(item.getId(), player, holder.muteButton, !mutedStates.get(item.getId()));
            });

            holder.pauseButton.setOnClickListener(v -> {
                if (player.isPlaying()) {
                    holder.player.pause();
                    holder.pauseButton.setImageResource(DrawableIds.ic_play_circle_outline);
                } else {
                    holder.player.start();
                    holder.pauseButton.setImageResource(DrawableIds.ic_pause_circle_outline);
                }
            });

            holder.expandButton.setOnClickListener(v -> {
                VideoState state = new VideoState(
                        item.getId(),
                        holder.getLayoutPosition(),
                        item.getVideoUrl(),
                        player.isPlaying(),
                        mutedStates.get(item.getId()),
                        holder.player.getCurrentPosition()
                );
                setMuted(item.getId(), player, holder.muteButton, true);
                listener.updateVideoState(state);
            });
        });

        // The callback captures this holder, so activating or deactivating the item drives the
        // player it was last bound to.
        item.setPlayCallback(new VideoNewsSearchItem.PlayCallback() {
            @Override
            public void setActive(View view, int position) {

                TextureVideoView player = holder.player;

                if (player != null) {
                    player.start();
                    // Resuming seeks to the position deactivate saved, so playback continues from
                    // where the row left off.
                    if(playbackPositions.get(item.getId()) != null){
                        holder.player.seekTo(playbackPositions.get(item.getId()));
                    }
                    progressUpdater.bind(holder.player, holder.timeLeftView);
                    progressUpdater.start();
                    holder.pauseButton.setVisibility(View.VISIBLE);
                    holder.muteButton.setVisibility(View.VISIBLE);
                    holder.expandButton.setVisibility(View.VISIBLE);
                }

                listener.attachPlayer(holder.player);
            }

            @Override
            public void deactivate(View view, int position) {
                if (holder.player != null) {
                    // Position and mute are saved before pausing, so the next activation or
                    // prepare resumes silently from the same spot.
                    playbackPositions.put(item.getId(), holder.player.getCurrentPosition());
                    mutedStates.put(item.getId(), true);
                    progressUpdater.stop();
                    holder.player.pause();
                    holder.pauseButton.setVisibility(View.GONE);
                    holder.muteButton.setVisibility(View.GONE);
                    holder.expandButton.setVisibility(View.GONE);
                }
                listener.releasePlayer();
            }
        });

        holder.titleView.setVisibility(item.isTitleVisibleInFeed() ? View.VISIBLE : View.GONE);

        if (item.isTitleVisibleInFeed()) {
            holder.titleView.setText(item.getTitle());
        }

        // Two click handlers target descView, and the one set last wins: this one at bind time,
        // then the prepared listener's once the video is ready.
        holder.descView.setVisibility(!AppUtils.hasValue(item.getContent()) ? View.GONE : View.VISIBLE);
        if (AppUtils.hasValue(item.getContent())) {
            String html = item.getContent();
            // strip HTML tags and the Vimeo attribution suffix
            String formattedContent =  html.replaceAll("<[^>]+>", "")
                    .replaceAll(" from .*? on Vimeo", "")
                    .trim();
            // For example, "<p>Intro from Team on Vimeo</p>" becomes "Intro".
            holder.descView.setText(formattedContent);
            holder.descView.setOnClickListener(v -> {
                // This handler reports the video as playing and muted regardless of the player's
                // actual state.
                VideoState state = new VideoState(
                        item.getId(),
                        holder.getLayoutPosition(),
                        item.getVideoUrl(),
                        true,
                        true,
                        holder.player.getCurrentPosition()
                );
                listener.playVideo(item, state);
            });
        }

        holder.timeView.setText(DateTimeFormats.formatMedium(item.getDate()));
        holder.label.setVisibility(View.GONE);
    }

    /**
     * The icon, volume and stored flag all follow setMuted.
     */
    protected void setMuted(String itemId, MediaPlayer player, ImageView muteButton, boolean setMuted) {
        if (setMuted) {
            player.setVolume(0, 0);
            muteButton.setImageResource(DrawableIds.ic_volume_off);
        } else {
            player.setVolume(1, 1);
            muteButton.setImageResource(DrawableIds.ic_volume_up);
        }
        mutedStates.put(itemId, setMuted);
    }

    /**
     * Minutes are not capped at 59, so 3725000 ms gives 62:05. Seconds are the remainder after
     * whole minutes.
     */
    private String formatTime(int millis) {
        return String.format(
                Locale.getDefault(),
                "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }
}
