/*
 * Fills three bindable fields of a video screen from its launch arguments. A playback state in
 * "payload" takes precedence and sets only the title and video address. Otherwise a feed item in
 * "FEED_ITEM" is bound at once and bound again when the repository returns the fresh article, so
 * the screen has data before the request ends.
 */
package com.ralvadex.dm.lib.features.news.feed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import app.text.util.DateTimeFormats;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.news.ui.VideoState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * A video article: its title, date and the address of the video. Opened with the feed item in
 * "FEED_ITEM" (the article is loaded again for its current data) or with the playback state of a
 * list player in "payload".
 */
public class VideoNewsViewModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> videoUrl = new ObservableField<>();

    private final NewsRepository newsRepository;

    public VideoNewsViewModel(BaseActivity activity, NewsRepository newsRepository) {
        super(activity);
        this.newsRepository = newsRepository;
    }

    public void init(Bundle args) {
        // With no arguments, all three fields stay empty.
        if (args == null) {
            return;
        }
        VideoState state = (VideoState) args.getSerializable("payload");
        if (state != null) {
            title.set(state.getTitle());
            videoUrl.set(state.getSourceUrl());
            // Returns early, so the time stays empty and nothing is requested.
            return;
        }
        VideoNewsSearchItem item = (VideoNewsSearchItem) args.getSerializable("FEED_ITEM");
        if (item != null) {
            bind(item);
            // A failed reload is only logged, leaving the data bound from the argument.
            registerDisposable(newsRepository.getVideoNews(item.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::bind, Timber::e));
        }
    }

    protected void bind(VideoNewsSearchItem item) {
        title.set(item.getTitle());
        // A missing date leaves time null.
        time.set(item.getDate() != null ? DateTimeFormats.formatMedium(item.getDate()) : null);
        videoUrl.set(item.getVideoUrl());
    }
}
