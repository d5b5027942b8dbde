/*
 * Toothpick factory that builds RccSettingsViewModel. It resolves the activity, settings API, user
 * store and router from the target scope for the constructor, then runs the members injector to
 * fill authSession before returning the instance. getTargetScope returns the given scope
 * unchanged, and both annotation flags are false, so nothing marks the result as a scoped
 * singleton.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;
import app.settings.nav.SettingsRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccSettingsViewModelFactory implements Factory<RccSettingsViewModel>
{
    private MemberInjector<RccSettingsViewModel> membersInjector = new RccSettingsViewModelMembersInjector();

    @Override
    public RccSettingsViewModel createInstance(Scope scope)
    {
        Scope targetScope = getTargetScope(scope);
        RccSettingsViewModel rccSettingsViewModel = new RccSettingsViewModel(targetScope.getInstance(BaseActivity.class), targetScope.getInstance(SettingsApi.class), targetScope.getInstance(UserStore.class), targetScope.getInstance(SettingsRouter.class));
        // Must follow construction, because authSession is a field rather than a constructor
        // parameter.
        membersInjector.inject(rccSettingsViewModel, scope);
        return rccSettingsViewModel;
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
