/*
 * Instantiates VideoNewsActivity and passes it, with the given scope, to
 * VideoNewsActivityInjector, so viewModel is set before setupContent registers it. The scope is
 * used unchanged. Since both annotation flags are false, each call builds a fresh activity and
 * nothing is cached.
 */
package com.ralvadex.dm.lib.features.news.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates VideoNewsActivity and fills its injected fields.
 */
public final class VideoNewsActivityFactory implements Factory<VideoNewsActivity> {
    private final MemberInjector<VideoNewsActivity> membersInjector = new VideoNewsActivityInjector();

    @Override
    public VideoNewsActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        VideoNewsActivity activity = new VideoNewsActivity();
        membersInjector.inject(activity, scope);
        return activity;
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
