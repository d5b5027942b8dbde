/*
 * After ActivityInjector sets the BaseActivity fields, VideoNewsViewModel is taken from the scope
 * into viewModel. setupContent dereferences it at once, so it must be set before the content is
 * set up.
 */
package com.ralvadex.dm.lib.features.news.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.news.feed.VideoNewsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base activity injection first, then the video's view model.
 */
public final class VideoNewsActivityInjector implements MemberInjector<VideoNewsActivity> {
    private final MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(VideoNewsActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(VideoNewsViewModel.class);
    }
}
