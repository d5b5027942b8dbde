package com.ralvadex.dm.lib.features.auth.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import backend.Accounts;

import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;

/**
 * Sign-up from the launcher: company, phone, the code the backend sent, PIN, name and consents,
 * ending on the start screen with an account on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void newUserSignsUpAndReachesTheStartScreen() {
        Activity first = SignIn.signUp(app, "+447911123456");

        assertEquals(DealersHubActivity.class, first.getClass());
        Accounts.Account account = Accounts.of(app.backend()).byPhone("447911123456");
        assertNotNull(account);
        assertEquals(SignIn.PIN, account.pin);
        assertEquals("Test", account.name);
        assertEquals("eula-nsc-gb", account.acceptedEulas.keySet().iterator().next());
    }
}
