/*
 * Drives the profile flow through the app's own screens under Robolectric: sign-up, settings from
 * the sidebar, the settings header to the profile, then the name editor and the title dialog
 * reached from the profile fragment's view. Each step relies on app.follow() returning the
 * activity the last click started, so the clicks must come in this order. The save item's enabled
 * state is checked as the fields change. After each save the test reads one backend account object
 * fetched before any edit, so the assertions see only what the app wrote to that object.
 */
package com.ralvadex.dm.lib.features.profile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import backend.Accounts;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragment;
import com.ralvadex.dm.lib.features.settings.activities.HondaSettingsActivity;

import java.util.List;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's profile, opened from the settings header: a name edited on its own screen (opened by
 * the avatar) and a title picked (from the title row) are saved to the backend and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Sign-up and the later byPhone lookup must use the same number so that they reach the same
     * account.
     */
    private static final String PHONE = "+447911123456";

    @Test
    public void editedNameIsKeptByTheBackend() {
        Activity settings = settingsFromMenu();
        assertTrue(settings instanceof HondaSettingsActivity);
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);

        // The header (its word "Profile") opens the profile
        Views.clickText(settings.getWindow().getDecorView(), "Profile");
        Activity profile = app.follow();
        assertTrue(profile instanceof UserProfileActivity);

        // The fragment is found by a tag equal to its class's simple name; under another tag this
        // returns null and getView throws. The avatar is then picked by the drawable resource it
        // was created from, and get() throws if no image carries it.
        View profileView = ((FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getSimpleName()).getView();
        // The avatar (the placeholder picture) opens the name edit
        Views.all(profileView, ImageView.class).stream().filter(i -> i.getDrawable() != null
                && Shadows.shadowOf(i.getDrawable()).getCreatedFromResId() == DrawableIds.ic_profile)
                .findFirst().get().performClick();
        Activity edit = app.follow();
        assertTrue(edit instanceof EditActivity);

        // The first name's field comes first, the last name's below it
        List<TextInputLayout> fields = Views.all(edit.findViewById(ViewIds.container), TextInputLayout.class);
        assertEquals("fill profile first name", String.valueOf(fields.get(0).getHint()));
        assertEquals("fill profile last name", String.valueOf(fields.get(1).getHint()));
        // Both names must be given before the name can be saved
        fields.get(0).getEditText().setText("Maria");
        // A last name of a single space still leaves save disabled, so blank text counts as not
        // given.
        fields.get(1).getEditText().setText(" ");
        // idle runs the queued main-looper work, so the toolbar menu reflects the new text before
        // its enabled state is read.
        app.idle();
        assertFalse(((BaseActivity) edit).getToolbar().getMenu().findItem(ViewIds.action_save).isEnabled());
        fields.get(1).getEditText().setText("Rossi");
        app.idle();
        assertTrue(((BaseActivity) edit).getToolbar().getMenu().findItem(ViewIds.action_save).isEnabled());
        ((BaseActivity) edit).getToolbar().getMenu().performIdentifierAction(ViewIds.action_save, 0);
        // Saving returns to the profile; back is that activity, and its texts must show both names
        // joined by one space.
        Activity back = app.follow();

        assertEquals("Maria", account.name);
        assertEquals("Rossi", account.lastName);
        assertTrue(AppDriver.texts(back).contains("Maria Rossi"));

        // The title row's word opens the titles; the one picked is kept and shown
        Views.clickText(profileView, "profile title field name");
        // The title row is clicked on the fragment view captured earlier; idle lets the dialog
        // open before getLatestDialog reads it.
        app.idle();
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ms");
        app.follow();
        // Picking the shown word stores an id on the account, not the word itself.
        assertEquals("title-ms", account.titleId);
        assertTrue(AppDriver.texts(back).contains("Ms"));
    }

    /** Signs a new user up through the app's screens and opens settings from the sidebar menu. */
    private Activity settingsFromMenu() {
        // signUp returns the first screen after sign-up, which holds the sidebar used next.
        Activity first = SignIn.signUp(app, PHONE);
        NavigationView menu = first.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        return app.follow();
    }
}
