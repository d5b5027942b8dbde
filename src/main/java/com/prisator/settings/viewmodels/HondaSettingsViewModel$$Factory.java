/*
 * Toothpick factory for the settings view model. It resolves the activity, UserStore,
 * NscRepository, ScreenPresenter and NscIdProvider from the given scope and passes them to the
 * constructor in that order, which must match the constructor's parameter list. It does no member
 * injection, targets the scope it is given and reports no scope or singleton annotation, so each
 * call creates a new view model.
 */
package com.prisator.settings.viewmodels;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaSettingsViewModel$$Factory implements Factory<HondaSettingsViewModel> {
    @Override
    public HondaSettingsViewModel createInstance(Scope scope) {
        Scope parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.getInstance(BaseActivity.class);
        UserStore userStore = parentScope.getInstance(UserStore.class);
        NscRepository nscRepository = parentScope.getInstance(NscRepository.class);
        ScreenPresenter screenPresenter = parentScope.getInstance(ScreenPresenter.class);
        NscIdProvider nscIdProvider = parentScope.getInstance(NscIdProvider.class);
        HondaSettingsViewModel target = new HondaSettingsViewModel(baseActivity, userStore, nscRepository, screenPresenter, nscIdProvider);
        return target;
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
