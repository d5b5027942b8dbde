/*
 * Launches SplashActivity with Robolectric and follows the intents it starts, without creating the
 * started activities. awaitStartedForResult and awaitStarted idle the main looper and poll the
 * shadow's started-activity queues, sleeping 20 ms between passes, for up to ten seconds. The
 * sign-up result is fed back with receiveResult, after which the activity picks its start screen;
 * consents put into UserStore beforehand send it down the consent branch. A blocked version is set
 * on the backend before launch, and the test waits for the unsupported fragment in the content
 * container.
 */
package com.ralvadex.dm.lib.features.splash.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.status.ui.UnsupportedCustomerFragment;
import backend.StatusEndpoints;

import com.google.gson.Gson;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowActivity;
import com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivity;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.Collections;

import testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start: the launcher activity from the manifest checks the app status against the
 * backend, sends a new user through sign-up, and then opens the screen that the menu
 * configuration names for the user (the consents first when some are pending).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void newUserGoesThroughSignUpToTheMenuDefaultScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowActivity.IntentForResult signUp = awaitStartedForResult(splash);
        assertEquals(AuthFullFlowActivity.class.getName(), signUp.intent.getComponent().getClassName());
        // The test asserts the request code the splash used, and the result delivered below goes
        // back for this same intent.
        assertEquals(BaseActivity.REQUEST_AUTH, signUp.requestCode);

        // Delivering RESULT_OK for the started intent acts as a finished sign-up and lets the
        // splash continue.
        shadowOf(splash).receiveResult(signUp.intent, Activity.RESULT_OK, null);

        // Without a menu in the app config, a user in state ANY starts on "discover": the dealers hub
        Intent first = awaitStarted(splash);
        assertEquals(DealersHubActivity.class.getName(), first.getComponent().getClassName());
    }

    @Test
    public void pendingConsentsComeBeforeTheStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult signUp = awaitStartedForResult(splash);

        // A consent whose JSON sets only defaultValue false. It is stored before the result
        // arrives, so it is present when the splash chooses its next screen.
        Consent pending = new Gson().fromJson("{\"defaultValue\":false}", Consent.class);
        UserStore.getInstance().setConsents(Collections.singletonList(pending));
        shadowOf(splash).receiveResult(signUp.intent, Activity.RESULT_OK, null);

        Intent first = awaitStarted(splash);
        assertEquals(ExplicitConsentActivity.class.getName(), first.getComponent().getClassName());
        // This extra tells the consent screen which screen to open after it, here the dealers key.
        assertEquals("KEY_DEALERS", first.getStringExtra("KEY_CONSENT_NEXT_SCREEN"));
    }

    @Test
    public void blockedVersionShowsTheUnsupportedScreen() throws Exception {
        // The installed versionName is read so the backend blocks exactly the version the app
        // reports.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        app.backend().part(StatusEndpoints.class).blockVersion(version);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment is looked up in the content container on every pass, because it appears
            // only after the status answer comes back.
            Fragment shown = splash.getSupportFragmentManager().findFragmentById(ViewIds.content);
            if (shown instanceof UnsupportedCustomerFragment) {
                // A non-null view shows the fragment was created and laid out, not merely added.
                assertNotNull(shown.getView());
                return;
            }
            // The pause gives background network threads time to answer before the next idle.
            Thread.sleep(20);
        }
        fail("the unsupported screen was not shown");
    }

    /** Runs the main looper until the activity starts another one for a result (network in between). */
    private static ShadowActivity.IntentForResult awaitStartedForResult(Activity activity) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            // Draining the plain queue matters: otherwise a later awaitStarted would return this
            // sign-up intent instead of the screen after it.
            if (started != null) {
                // The same start is also in the plain list; drop it there
                while (shadowOf(activity).getNextStartedActivity() != null) {
                    // drained
                }
                return started;
            }
            sleep();
        }
        throw new AssertionError("no activity was started for a result");
    }

    private static Intent awaitStarted(Activity activity) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each call sees the next
            // start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            sleep();
        }
        throw new AssertionError("no activity was started");
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored; the polling loop carries on until its deadline.
            Thread.currentThread().interrupt();
        }
    }
}
