/*
 * Checks that the privacy and security switches persist, running the app under Robolectric. A user
 * signs up and opens settings from the navigation drawer's settings item. The test then turns on
 * the second switch and checks the change twice: on the backend account, and on a freshly created
 * privacy screen. Two helpers walk the view tree. click taps the first descendant that has a click
 * listener, and settingsIn collects every SettingExpandableLayout in depth-first order, which is
 * the order the indexes 0, 1 and 2 refer to. A guest path checks that the privacy rows render
 * without waiting on a load.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.resources.ViewIds;
import backend.Accounts;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

import java.util.ArrayList;
import java.util.List;

import testing.AppDriver;
import testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings from the sidebar menu: the privacy and security switches are saved to the user's
 * profile on the backend and read back when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123456";

    @Test
    public void privacySwitchIsKeptAfterTheScreenRestarts() {
        Activity settings = settingsFromMenu();
        assertTrue(settings instanceof HondaSettingsActivity);
        // The account object is looked up once and its fields are read after each idle, so the
        // assertions see whatever the backend stored from the app's save request.
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);

        click(settings.findViewById(ViewIds.settingsPrivacyPolicy));
        Activity privacy = app.follow();
        assertTrue(privacy instanceof PrivacySecuritySettingsActivity);
        // dms integration, data analysis, name sharing
        SwitchCompat dataAnalysis = settingsIn(privacy).get(1).findViewById(ViewIds.toggle);
        assertFalse(dataAnalysis.isChecked());
        dataAnalysis.performClick();
        // Idling lets the save request reach the backend before the account field is read; without
        // it the assertion races the request.
        app.idle();
        assertTrue(account.dataAnalysisEnabled);

        // Finishing the privacy screen and following returns to settings. Opening it again must
        // yield a new activity, so the switch states come from the backend rather than from views
        // kept in memory.
        privacy.finish();
        app.follow();
        click(settings.findViewById(ViewIds.settingsPrivacyPolicy));
        Activity again = app.follow();
        assertTrue(again != privacy);
        List<SettingExpandableLayout> reread = settingsIn(again);
        // Only index 1 was flipped, so 0 and 2 must still be off; a save that touched the wrong
        // switch fails here.
        assertFalse(reread.get(0).getToggle());
        assertTrue(reread.get(1).getToggle());
        assertFalse(reread.get(2).getToggle());
    }

    @Test
    public void guestSeesThePrivacySettings() {
        // A guest enters without signing up, so no account exists by phone.
        Activity hub = SignIn.asGuest(app);
        ((NavigationView) hub.findViewById(ViewIds.nav_view)).getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        Activity settings = app.follow();
        click(settings.findViewById(ViewIds.settingsPrivacyPolicy));
        Activity privacy = app.follow();
        assertTrue(privacy instanceof PrivacySecuritySettingsActivity);
        // nothing is loaded for a guest: the switches show at once, with no endless progress
        assertTrue(settingsIn(privacy).get(0).isShown());
    }

    /** Signs a new user up through the app's screens and opens settings from the sidebar menu. */
    private Activity settingsFromMenu() {
        Activity first = SignIn.signUp(app, PHONE);
        NavigationView menu = first.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        return app.follow();
    }

    /** Taps the row: the view inside it that takes the click. */
    private static boolean click(View view) {
        // A row may wrap its clickable view. The depth-first search clicks the first view with a
        // listener and stops there; it returns false when nothing in the subtree takes a click.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<SettingExpandableLayout> settingsIn(Activity activity) {
        List<SettingExpandableLayout> out = new ArrayList<>();
        // Starting at the decor view covers every row in the window, in pre-order, which follows
        // the layout order on screen.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<SettingExpandableLayout> out) {
        // A layout is added before its children are visited, so a nested layout comes after the
        // one that contains it.
        if (view instanceof SettingExpandableLayout) {
            out.add((SettingExpandableLayout) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
