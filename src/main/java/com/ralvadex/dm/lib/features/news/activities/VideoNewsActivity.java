/*
 * Builds its view in code: a vertical column with a title TextView above a TextureVideoView, added
 * to the content view. setupContent registers change callbacks on the view model's title and
 * videoUrl before calling init with the intent extras. It then applies the current values once, so
 * the screen shows data whether init fills the fields at once or later. The player is paused in
 * onPause and starts again only when play receives a URL.
 */
package com.ralvadex.dm.lib.features.news.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.feed.VideoNewsViewModel;
import com.sprylab.android.widget.TextureVideoView;

import toothpick.config.Module;

/**
 * Plays a video article: its title above the player. Opened with the feed item
 * ("KEY_VIDEO_NEWS") or with the state of a list player ("KEY_VIDEO_PLAY"). viewModel is set by
 * VideoNewsActivityInjector.
 */
public class VideoNewsActivity extends BaseActivity {

    VideoNewsViewModel viewModel;

    private TextureVideoView player;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createNewsModule(this);
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        registerViewModel(viewModel);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        player = new TextureVideoView(this);
        column.addView(titleView);
        column.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) getContentView()).addView(column);

        viewModel.title.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                titleView.setText(viewModel.title.get());
            }
        });
        viewModel.videoUrl.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                play(viewModel.videoUrl.get());
            }
        });
        viewModel.init(getIntent().getExtras());
        titleView.setText(viewModel.title.get());
        play(viewModel.videoUrl.get());
    }

    private void play(String url) {
        // Null or empty URLs are ignored, so a view model without a video yet leaves the player
        // idle.
        if (url != null && !url.isEmpty()) {
            player.setVideoPath(url);
            player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is not in front. player is created in setupContent,
        // which must have run before the first onPause.
        player.pause();
    }
}
