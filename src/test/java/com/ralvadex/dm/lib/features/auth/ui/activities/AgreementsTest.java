/*
 * Tests agreement screens against the backend's company and account records. Each test adds
 * companies through StatusEndpoints, signs up with PHONE and reads the account that Accounts
 * keeps. The first test then follows sidebar entries to the EULA and the privacy notice and checks
 * their links. The second clears the accepted EULAs, signs in again through settings, and expects
 * the next PIN check to route through EulaAgreementActivity before reaching the dealers hub.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.pin.enter.PinEnterFragment;

import app.resources.ViewIds;

import backend.Accounts;
import backend.AuthEndpoints;
import backend.StatusEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.agreement.activities.ActualPrivacyNoticeActivity;
import com.ralvadex.dm.lib.features.agreement.activities.AgreementInfoActivity;
import com.ralvadex.dm.lib.features.agreement.activities.EulaAgreementActivity;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;

import features.otp.OtpFragment;
import features.phonechange.PhoneInputFragment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Agreements where the app shows them: the explicit consents before the first screen (kept by
 * the backend), the accepted EULA from help and support and the privacy notice from the sidebar;
 * a user who signs in again (phone, code, PIN) is asked at the PIN check for a EULA not yet
 * accepted before the app goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.core2")
public class AgreementsTest {

    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void consentsAreKeptAndTheEulaAndPrivacyNoticeAreShown() {
        StatusEndpoints companies = app.backend().part(StatusEndpoints.class);
        companies.addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        // help and support shows the company's support line
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("phone", "+442079460000");
        support.put("workDays", new ArrayList<>());
        // The support settings sit in the company's settings map under "supportSettings", with a
        // phone and an empty work-day list.
        companies.settingsOf("nsc-gb").put("supportSettings", support);
        Activity first = SignIn.signUp(app, PHONE);
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);
        // Sign-up through the consent screens leaves the account with at least one consent.
        assertFalse(account.consents.isEmpty());

        // the accepted EULA from help and support
        Activity help = menu(first, ViewIds.nav_help_and_support);
        app.idle();
        help.findViewById(ViewIds.settingsEula).performClick();
        Activity eula = SignIn.await(app, a -> a instanceof AgreementInfoActivity, "the EULA");
        // The link is matched only by its ending, the company's EULA document path.
        assertTrue(((AgreementInfoActivity) eula).getShownLink().endsWith("/documents/eula-nsc-gb"));
        // Finishing the EULA returns to help, and follow hands that activity back for the next
        // menu step.
        eula.finish();
        help = app.follow();

        // the privacy notice from the sidebar
        Activity notice = menu(help, ViewIds.nav_privacy);
        assertEquals(ActualPrivacyNoticeActivity.class, notice.getClass());
        // The privacy notice is an AgreementInfoActivity too, so its link is read the same way.
        assertTrue(((AgreementInfoActivity) notice).getShownLink().endsWith("/documents/privacy-nsc-gb"));
    }

    @Test
    public void userSignedInAgainAcceptsTheNewEulaAtThePinCheck() {
        StatusEndpoints companies = app.backend().part(StatusEndpoints.class);
        companies.addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        companies.addCompany("nsc-de", "Acme Motors Deutschland", "de", "Germany", "DE");
        Activity first = SignIn.signUp(app, PHONE);
        Accounts.Account account = Accounts.of(app.backend()).byPhone(PHONE);
        // the company's EULA changes: the user has not accepted the one in force
        account.acceptedEulas.clear();

        // signs out (settings: country change) and in again with phone, code and PIN
        Activity settings = menu(first, ViewIds.nav_settings);
        // Tapping the country in settings and confirming the dialog leads back to the company
        // choice.
        Views.clickText(settings.getWindow().getDecorView(), "United Kingdom");
        app.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Fragment screen = SignIn.awaitScreen(app, SelectNationalFragment.class);
        // Accepting on the company screen leads to phone input, then to the code the backend
        // recorded, then to the PIN.
        SignIn.withText(screen.getView(), "national accept").performClick();
        SignIn.enterPhone(app, SignIn.awaitScreen(app, PhoneInputFragment.class), PHONE);
        Fragment otp = SignIn.awaitScreen(app, OtpFragment.class);
        ((EditText) otp.getView().findViewById(ViewIds.smsInput))
                .setText(app.backend().part(AuthEndpoints.class).lastCode(PHONE));
        Fragment pin = SignIn.awaitScreen(app, PinEnterFragment.class);
        SignIn.enterPin(app, pin.getActivity(), SignIn.PIN);
        SignIn.await(app, a -> a instanceof DealersHubActivity, "the start screen");

        // After sixteen minutes away, the PIN check comes first and the EULA agreement after it.
        Activity check = app.leaveAndReturn(Duration.ofMinutes(16));
        SignIn.enterPin(app, check, SignIn.PIN);
        Activity agreement = SignIn.await(app, a -> a instanceof EulaAgreementActivity, "the EULA agreement");
        Views.clickText(agreement.getWindow().getDecorView(), "eula agree");
        // Waits past both the agreement and the PIN check; the app must end on the dealers hub
        // with eula-nsc-gb accepted.
        Activity back = SignIn.await(app, a -> !(a instanceof EulaAgreementActivity) && !(a instanceof PinCheckActivity),
                "the app");
        assertEquals(DealersHubActivity.class, back.getClass());
        assertTrue(account.acceptedEulas.containsKey("eula-nsc-gb"));
    }

    private Activity menu(Activity from, int item) {
        // Runs the sidebar item as if it were chosen, and returns the activity it starts.
        NavigationView menu = from.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(item, 0);
        return app.follow();
    }
}
