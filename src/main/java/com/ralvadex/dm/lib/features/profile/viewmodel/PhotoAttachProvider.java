/*
 * Creates a new PhotoAttachPresenter for Toothpick from the scope's BaseActivity and
 * ScreenPresenter. It injects the presenter's members before returning it, so uploader and the
 * base fields are already set on first use.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoAttachProvider implements Factory<PhotoAttachPresenter> {
    private MemberInjector<PhotoAttachPresenter> memberInjector = new PhotoAttachInjector();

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
    public PhotoAttachPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        ScreenPresenter prefs = targetScope.getInstance(ScreenPresenter.class);
        PhotoAttachPresenter attachViewModel = new PhotoAttachPresenter(baseActivity, prefs);
        // Injection uses the same scope that supplied the constructor arguments.
        memberInjector.inject(attachViewModel, targetScope);
        return attachViewModel;
    }
}
