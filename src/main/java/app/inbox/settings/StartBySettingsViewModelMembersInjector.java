/*
 * Copies the UiMessenger from the given scope into the view model's package-private field; the
 * factory calls this straight after construction.
 */
package app.inbox.settings;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartBySettingsViewModelMembersInjector implements MemberInjector<StartBySettingsViewModel>
{
    @Override
    public void inject(StartBySettingsViewModel startBySettingsViewModel, Scope scope)
    {
        startBySettingsViewModel.uiMessenger = scope.getInstance(UiMessenger.class);
    }
}
