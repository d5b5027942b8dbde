/*
 * Builds a new VideoNewsViewModel on each call from the activity and NewsRepository in the given
 * Toothpick scope, and keeps no instance.
 */
package com.ralvadex.dm.lib.features.news.feed;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory of VideoNewsViewModel: a new view model per request.
 */
public final class VideoNewsFactory implements Factory<VideoNewsViewModel> {

    @Override
    public VideoNewsViewModel createInstance(Scope scope) {
        // The target scope is the scope passed in.
        scope = getTargetScope(scope);
        return new VideoNewsViewModel(scope.getInstance(BaseActivity.class),
                scope.getInstance(NewsRepository.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
