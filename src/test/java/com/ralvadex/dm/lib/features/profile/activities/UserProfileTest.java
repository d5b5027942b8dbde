package com.ralvadex.dm.lib.features.profile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.resources.ViewIds;
import app.ui.binding.UserNameEditBinding;
import app.ui.binding.UserProfileBinding;
import backend.Accounts;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragment;
import com.ralvadex.dm.lib.features.settings.activities.HondaSettingsActivity;

import testing.AppDriver;
import testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's profile, opened from the settings header: a name edited on its own screen is saved
 * to the backend and shown on the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123456";

    @Test
    public void editedNameIsKeptByTheBackend() {
        Activity settings = settingsFromMenu();
        assertTrue(settings instanceof HondaSettingsActivity);
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);

        // The header with the user's name and phone opens the profile
        View header = ((ViewGroup) ((ViewGroup) ((BaseActivity) settings).getContentView()).getChildAt(0)).getChildAt(0);
        header.performClick();
        Activity profile = app.follow();
        assertTrue(profile instanceof UserProfileActivity);

        View profileView = ((FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getSimpleName()).getView();
        UserProfileBinding profileBinding = DataBindingUtil.getBinding(profileView);
        profileBinding.avatar.performClick();
        Activity edit = app.follow();
        assertTrue(edit instanceof EditActivity);

        View form = ((ViewGroup) edit.findViewById(ViewIds.container)).getChildAt(0);
        UserNameEditBinding nameBinding = DataBindingUtil.getBinding(form);
        // Both names must be given before the name can be saved
        nameBinding.firstNameInput.setText("Maria");
        nameBinding.lastNameInput.setText(" ");
        app.idle();
        assertFalse(((BaseActivity) edit).getToolbar().getMenu().findItem(ViewIds.action_save).isEnabled());
        nameBinding.lastNameInput.setText("Rossi");
        app.idle();
        assertTrue(((BaseActivity) edit).getToolbar().getMenu().findItem(ViewIds.action_save).isEnabled());
        ((BaseActivity) edit).getToolbar().getMenu().performIdentifierAction(ViewIds.action_save, 0);
        Activity back = app.follow();

        assertEquals("Maria", account.name);
        assertEquals("Rossi", account.lastName);
        assertTrue(AppDriver.texts(back).contains("Maria Rossi"));
    }

    /** Signs a new user up through the app's screens and opens settings from the sidebar menu. */
    private Activity settingsFromMenu() {
        Activity first = SignIn.signUp(app, PHONE);
        NavigationView menu = first.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        return app.follow();
    }
}
