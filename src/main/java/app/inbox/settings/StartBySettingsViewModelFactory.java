package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the view model from the scope, then injects uiMessenger, which the constructor does not
 * take.
 */
public final class StartBySettingsViewModelFactory implements a_2<StartBySettingsViewModel>
{
    private e_2<StartBySettingsViewModel> membersInjector = new StartBySettingsViewModelMembersInjector();

    @Override
    public StartBySettingsViewModel createInstance(f_2 scope)
    {
        f_2 scope2 = getTargetScope(scope);
        StartBySettingsViewModel startBySettingsViewModel = new StartBySettingsViewModel(scope2.a(BaseActivity.class), scope2.a(SettingsApi.class), scope2.a(UserStore.class));
        membersInjector.inject(startBySettingsViewModel, scope);
        return startBySettingsViewModel;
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
