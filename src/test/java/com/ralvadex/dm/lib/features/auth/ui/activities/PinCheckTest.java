/*
 * Each test creates a fresh account through SignIn.signUp, sends the app away with
 * AppDriver.leaveAndReturn, and checks which activity it comes back to. JUnit builds a new test
 * instance and so a new AppDriver rule for every test, so no account or clock position carries
 * over between the two tests. In the wrong-PIN path the test first waits on the backend's
 * wrongPins counter, not on the screen, because the check reaches the backend asynchronously. Only
 * then does it look for the dialog, close it and let the main looper run before typing the right
 * PIN into the same activity.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import backend.Accounts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.SignIn;

/**
 * Back in the app after the session time (15 minutes by default) the PIN is asked again: a wrong
 * one is refused with the wrong-PIN dialog, the right one lets the user in; a short absence asks
 * for nothing.
 * The session timer (app.core2) reads the clock that leaveAndReturn moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.core2")
public class PinCheckTest {

    /**
     * The same constant signs the account up and looks it up again in awaitWrongPin, so a change
     * here moves both.
     */
    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void returningUserIsRefusedAWrongPinAndLetInWithTheRightOne() {
        SignIn.signUp(app, PHONE);

        // Sixteen minutes is one more than the 15-minute default, so the return must land on the
        // PIN check and not on the app.
        Activity check = app.leaveAndReturn(Duration.ofMinutes(16));
        assertEquals(PinCheckActivity.class, check.getClass());

        // "0000" is the PIN this test expects the backend to refuse; it must differ from
        // SignIn.PIN for the test to mean anything.
        SignIn.enterPin(app, check, "0000");
        awaitWrongPin();
        // After the refusal the app must still be on the PIN check; follow() gives the activity
        // the app has moved to.
        assertEquals(PinCheckActivity.class, app.follow().getClass());
        // the refused PIN's error reaches the screen: the wrong-PIN dialog, closed with its button
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(SignIn.withText(dialog.getWindow().getDecorView(), "wrong pin"));
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        // the refused PIN is cleared after its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The right PIN goes into the same PinCheckActivity instance that refused the first one.
        SignIn.enterPin(app, check, SignIn.PIN);
        // Waits for any activity other than the PIN check rather than for a named one, then
        // asserts which one it is.
        Activity back = SignIn.await(app, a -> !(a instanceof PinCheckActivity), "the app after the PIN");
        assertEquals(DealersHubActivity.class, back.getClass());
    }

    @Test
    public void shortAbsenceAsksForNoPin() {
        SignIn.signUp(app, PHONE);

        // Five minutes is under the 15-minute default, so the return goes straight back to the
        // start screen.
        Activity back = app.leaveAndReturn(Duration.ofMinutes(5));

        assertEquals(DealersHubActivity.class, back.getClass());
    }

    /**
     * Polls the backend account until wrongPins is non-zero, idling the app between polls so its
     * requests and callbacks run. The ten-second budget is measured on the wall clock, not the
     * Robolectric clock, and ends in an AssertionError.
     */
    private void awaitWrongPin() {
        long end = System.currentTimeMillis() + 10_000;
        while (Accounts.of(app.backend()).byPhone(PHONE).wrongPins == 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the PIN was not checked");
            }
            app.idle();
        }
        // One more idle after the counter moves lets the app handle the backend's refusal, so the
        // dialog exists when the test looks for it.
        app.idle();
    }
}
