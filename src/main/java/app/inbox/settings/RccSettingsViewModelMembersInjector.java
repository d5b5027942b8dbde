package app.inbox.settings;

import app.mobile.client.android.core.services.AuthSession;

import m.e_2;
import m.f_2;

/**
 * Sets authSession after construction; the field is null until inject runs.
 */
public final class RccSettingsViewModelMembersInjector implements e_2<RccSettingsViewModel>
{
    @Override
    public void inject(RccSettingsViewModel rccSettingsViewModel, f_2 scope)
    {
        rccSettingsViewModel.authSession = scope.a(AuthSession.class);
    }
}
