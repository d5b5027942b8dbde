package app.inbox.settings;

import app.device.settings.SettingsApi;
import app.settings.nav.SettingsRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the view model from the scope, then sets injected fields such as authSession.
 */
public final class RccSettingsViewModelFactory implements a_2<RccSettingsViewModel>
{
    /**
     * Injects fields the constructor does not take.
     */
    private e_2<RccSettingsViewModel> membersInjector = new RccSettingsViewModelMembersInjector();

    @Override
    public RccSettingsViewModel createInstance(f_2 scope)
    {
        f_2 scope2 = getTargetScope(scope);
        RccSettingsViewModel rccSettingsViewModel = new RccSettingsViewModel(scope2.a(BaseActivity.class), scope2.a(SettingsApi.class), scope2.a(UserStore.class), scope2.a(SettingsRouter.class));
        membersInjector.inject(rccSettingsViewModel, scope);
        return rccSettingsViewModel;
    }

    @Override
    public f_2 getTargetScope(f_2 scope)
    {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation()
    {
        return false;
    }
}
