package app.inbox.settings;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

/**
 * Sets uiMessenger after construction; temperature text needs it set first.
 */
public final class StartBySettingsViewModelMembersInjector implements e_2<StartBySettingsViewModel>
{
    @Override
    public void inject(StartBySettingsViewModel startBySettingsViewModel, f_2 scope)
    {
        startBySettingsViewModel.uiMessenger = scope.a(UiMessenger.class);
    }
}
