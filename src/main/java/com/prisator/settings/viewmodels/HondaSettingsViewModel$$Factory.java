package com.prisator.settings.viewmodels;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds a new settings view model on each call from the caller's scope, with no members injection
 * step.
 */
public final class HondaSettingsViewModel$$Factory implements a_2<HondaSettingsViewModel> {
    @Override
    public HondaSettingsViewModel createInstance(f_2 scope) {
        // Every dependency, including NscRepository passed to the base class, must be bound in the
        // given scope, as getTargetScope returns it unchanged.
        f_2 parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.a(BaseActivity.class);
        UserStore userStore = parentScope.a(UserStore.class);
        NscRepository nscRepository = parentScope.a(NscRepository.class);
        ScreenPresenter screenPresenter = parentScope.a(ScreenPresenter.class);
        NscIdProvider nscIdProvider = parentScope.a(NscIdProvider.class);
        HondaSettingsViewModel target = new HondaSettingsViewModel(baseActivity, userStore, nscRepository, screenPresenter, nscIdProvider);
        return target;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
