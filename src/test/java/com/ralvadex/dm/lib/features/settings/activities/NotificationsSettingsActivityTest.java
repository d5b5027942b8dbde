/*
 * Signs up, reaches notification settings through sidebar → settings → notifications, switches on
 * the first switch and waits until the account's backend settings hold the SpecialOffer entry as
 * true. The on switch and an off switch are then drawn to bitmaps to show they look different,
 * which relies on the class's native graphics mode. Finally the screen is finished and opened
 * again from the settings activity, and the first switch must still be on.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.resources.ViewIds;

import backend.Accounts;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Notification settings, reached from the sidebar's settings: a marketing preference switched on
 * is saved to the user's settings on the backend and is still on when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsSettingsActivityTest {

    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    private Activity openNotificationSettings(Activity screen) {
        NavigationView nav = screen.findViewById(ViewIds.nav_view);
        nav.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        Activity settings = SignIn.await(app,
                a -> SignIn.withText(a.getWindow().getDecorView(), "settings notifications") != null, "the settings");
        Views.clickText(settings.getWindow().getDecorView(), "settings notifications");
        return SignIn.await(app, a -> a instanceof NotificationsSettingsActivity, "the notification settings");
    }

    @Test
    public void specialOffersSwitchStaysOn() {
        Activity hub = SignIn.signUp(app, PHONE);
        Activity screen = openNotificationSettings(hub);
        // idle lets the screen load the switch states before they are read.
        app.idle();
        List<SwitchCompat> switches = Views.all(screen.getWindow().getDecorView(), SwitchCompat.class);
        // The test takes the first switch in view order as the special offers preference.
        SwitchCompat specialOffers = switches.get(0);
        assertFalse(specialOffers.isChecked());

        specialOffers.performClick();
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);
        // The match is on the settings' serialized JSON, so it depends on the name key coming
        // before value and on there being no spaces.
        SignIn.await(app, a -> account.settings.toString().contains("{\"name\":\"SpecialOffer\",\"value\":true}"),
                "the saved settings");
        // The switched-on preference looks other than one left off
        SwitchCompat off = switches.get(1);
        assertFalse(off.isChecked());
        // Bitmap.sameAs compares size, config and every pixel, so any visible difference between
        // the two switches makes this pass.
        assertFalse(drawn(specialOffers).sameAs(drawn(off)));

        screen.finish();
        // After the finish, the wait finds the activity that has the sidebar again, and the screen
        // is reopened from it.
        Activity again = openNotificationSettings(SignIn.await(app, a -> a.findViewById(ViewIds.nav_view) != null, "the settings"));
        assertTrue(Views.all(again.getWindow().getDecorView(), SwitchCompat.class).get(0).isChecked());
    }

    private static Bitmap drawn(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
