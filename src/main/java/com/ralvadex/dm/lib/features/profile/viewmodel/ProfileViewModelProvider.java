/*
 * Creates a new ProfileViewModel2 for Toothpick from the scope's BaseActivity, ScreenPresenter and
 * PhotoAttachPresenter, with no caching since neither annotation flag is set.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileViewModelProvider implements Factory<ProfileViewModel2> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ProfileViewModel2 createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        ScreenPresenter prefs = targetScope.getInstance(ScreenPresenter.class);
        // The view model subscribes to this presenter's photos in its constructor, so the
        // presenter must come from the scope already injected.
        PhotoAttachPresenter photoAttach = targetScope.getInstance(PhotoAttachPresenter.class);
        return new ProfileViewModel2(baseActivity, prefs, photoAttach);
    }
}
