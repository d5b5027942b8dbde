/*
 * Toothpick factory for StartBySettingsViewModel. It resolves the activity, settings API and user
 * store from the target scope for the constructor, then runs the members injector to set
 * uiMessenger before returning. The target scope is the given scope, and both annotation flags are
 * false, so nothing marks the result as a scoped singleton.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartBySettingsViewModelFactory implements Factory<StartBySettingsViewModel>
{
    private MemberInjector<StartBySettingsViewModel> membersInjector = new StartBySettingsViewModelMembersInjector();

    @Override
    public StartBySettingsViewModel createInstance(Scope scope)
    {
        Scope targetScope = getTargetScope(scope);
        StartBySettingsViewModel startBySettingsViewModel = new StartBySettingsViewModel(targetScope.getInstance(BaseActivity.class), targetScope.getInstance(SettingsApi.class), targetScope.getInstance(UserStore.class));
        // Runs after construction, since uiMessenger is a field and not a constructor argument.
        membersInjector.inject(startBySettingsViewModel, scope);
        return startBySettingsViewModel;
    }

    @Override
    public Scope getTargetScope(Scope scope)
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
