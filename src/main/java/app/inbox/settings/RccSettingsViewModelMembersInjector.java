/*
 * Assigns the AuthSession from the given scope to the view model's package-private field; the
 * factory calls this right after construction.
 */
package app.inbox.settings;

import app.location.AuthSession;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccSettingsViewModelMembersInjector implements MemberInjector<RccSettingsViewModel>
{
    @Override
    public void inject(RccSettingsViewModel rccSettingsViewModel, Scope scope)
    {
        rccSettingsViewModel.authSession = scope.getInstance(AuthSession.class);
    }
}
