/*
 * Tests account paths against the backend's Accounts records through the app's screens. Each test
 * begins with SignIn helpers, either as a guest or signing up with PHONE, then waits for each
 * fragment or activity before acting on it. At the end it checks both the app's state and what the
 * backend holds for the phone. leaveAndReturn brings the app back after an absence that leads to
 * the PIN check the tests expect, and the private helpers open sidebar entries and the profile
 * card and answer dialogs.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.pin.create.PinCreateFragment;
import app.pin.enter.PinEnterFragment;
import app.resources.ViewIds;
import app.ui.binding.ModelBinding;
import app.ui.binding.UserProfileBinding;

import backend.Accounts;
import backend.AuthEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.activities.UserProfileActivity;
import com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragment;

import features.otp.OtpFragment;
import features.phonechange.PhoneChangeFragment;
import features.phonechange.PhoneChangedFragment;
import features.phonechange.PhoneInputFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * The account from the start: a guest goes on without one; a signed-up user changes the PIN
 * (settings), the phone (one that another account has is refused) and deletes the account
 * (profile), each against the backend stand-in;
 * a fingerprint allowed at the PIN check unlocks the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.core2")
public class AccountTest {

    /**
     * The phone every test signs up with; Accounts looks records up by it.
     */
    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void guestSkipsSignUpAndReachesTheStartScreenWithoutAnAccount() {
        // A guest reaches the dealers hub while UserStore reports no authentication and the
        // backend holds no account at all.
        Activity first = SignIn.asGuest(app);
        assertEquals(DealersHubActivity.class, first.getClass());
        assertFalse(UserStore.getInstance().isAuthenticated());
        assertTrue(Accounts.of(app.backend()).all().isEmpty());
    }

    @Test
    public void changedPinIsTheOneThePinCheckAccepts() {
        Activity settings = menu(SignIn.signUp(app, PHONE), ViewIds.nav_settings);
        Views.clickText(settings.getWindow().getDecorView(), "settings change pin");

        // The old PIN is asked for first, inside PinChangeActivity, before the new one can be
        // created.
        Fragment old = SignIn.awaitScreen(app, PinEnterFragment.class);
        assertEquals(PinChangeActivity.class, old.getActivity().getClass());
        SignIn.enterPin(app, old.getActivity(), SignIn.PIN);
        Fragment create = SignIn.awaitScreen(app, PinCreateFragment.class);
        ((EditText) create.getView().findViewById(ViewIds.pinInput)).setText("24682468");
        SignIn.await(app, a -> !(a instanceof PinChangeActivity), "the end of the PIN change");
        assertEquals("2468", Accounts.of(app.backend()).byPhone(PHONE).pin);

        // Sixteen minutes away brings the PIN check, which the new PIN must pass.
        Activity check = app.leaveAndReturn(Duration.ofMinutes(16));
        assertEquals(PinCheckActivity.class, check.getClass());
        SignIn.enterPin(app, check, "2468");
        // accepted: the check closes; from settings the app then starts again and asks once more
        Activity next = SignIn.await(app, a -> a != check, "the app after the new PIN");
        // A second check may come once the app starts again; it takes the same PIN.
        if (next instanceof PinCheckActivity) {
            SignIn.enterPin(app, next, "2468");
        }
        // Zero wrong attempts recorded shows that no check refused the new PIN.
        assertEquals(0, Accounts.of(app.backend()).byPhone(PHONE).wrongPins);
        SignIn.await(app, a -> !(a instanceof PinCheckActivity), "the app after the new PIN");
    }

    @Test
    public void takenPhoneIsRefusedAndANewOneIsConfirmedByItsCode() {
        ViewGroup card = profile();
        card.performClick(); // the phone row
        confirm();

        Fragment change = SignIn.awaitScreen(app, PhoneChangeFragment.class);
        ModelBinding form = DataBindingUtil.getBinding(change.getView().findViewById(ViewIds.vgpPhoneChange));
        Toolbar toolbar = change.getView().findViewById(ViewIds.toolbar);
        // a phone that another account has is refused
        Accounts.of(app.backend()).create("+447911123458");
        form.toolbar.phoneInput.setText("+447911123458");
        app.idle();
        // Saving the taken number shows a dialog with the "phone exists" text, which is dismissed
        // before the next try.
        toolbar.getMenu().performIdentifierAction(ViewIds.action_save, 0);
        app.idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNotNull(SignIn.withText(refused.getWindow().getDecorView(), "phone exists"));
        refused.dismiss();

        form.toolbar.phoneInput.setText("+447911123457");
        app.idle();
        toolbar.getMenu().performIdentifierAction(ViewIds.action_save, 0);

        Fragment otp = SignIn.awaitScreen(app, OtpFragment.class);
        // The code the backend recorded for the new number is typed as the SMS code.
        String code = app.backend().part(AuthEndpoints.class).lastCode("+447911123457");
        ((EditText) otp.getView().findViewById(ViewIds.smsInput)).setText(code);
        Fragment done = SignIn.awaitScreen(app, PhoneChangedFragment.class);
        done.getView().findViewById(ViewIds.bDone).performClick();
        Activity back = SignIn.await(app, a -> a instanceof UserProfileActivity, "the profile again");

        // After the change, the old phone has no account, the new one has, and the profile shows
        // the new number.
        assertNull(Accounts.of(app.backend()).byPhone(PHONE));
        assertNotNull(Accounts.of(app.backend()).byPhone("+447911123457"));
        assertTrue(AppDriver.texts(back).toString(), AppDriver.texts(back).contains("+447911123457"));
    }

    @Test
    public void deletedAccountIsForgottenAndTheAppStartsAgain() {
        ViewGroup card = profile();
        card.getChildAt(7).performClick(); // remove account
        confirm();

        // Deletion asks for the PIN inside DeleteUserActivity.
        Fragment pin = SignIn.awaitScreen(app, PinEnterFragment.class);
        assertEquals(DeleteUserActivity.class, pin.getActivity().getClass());
        SignIn.enterPin(app, pin.getActivity(), SignIn.PIN);

        // Afterwards either the company choice or the phone input may show; both begin sign-up.
        SignIn.awaitScreen(app, SelectNationalFragment.class, PhoneInputFragment.class);
        assertNull(Accounts.of(app.backend()).byPhone(PHONE));
        assertFalse(UserStore.getInstance().isAuthenticated());
    }

    @Test
    public void fingerprintAllowedAtThePinCheckUnlocksTheNextOne() {
        SignIn.signUp(app, PHONE);
        // then a fingerprint is enrolled on the phone, behind its lock screen
        Context context = RuntimeEnvironment.getApplication();
        // Hardware, one enrolled fingerprint and a secure keyguard are set before the PIN check,
        // so the app can invite fingerprint use there.
        fingerprints(context).setIsHardwareDetected(true);
        fingerprints(context).setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        Activity check = app.leaveAndReturn(Duration.ofMinutes(16));
        SignIn.enterPin(app, check, SignIn.PIN);
        confirm(); // allows the fingerprint the app invites to
        SignIn.await(app, a -> !(a instanceof PinCheckActivity), "the app after the PIN");

        Activity again = app.leaveAndReturn(Duration.ofMinutes(16));
        assertEquals(PinCheckActivity.class, again.getClass());
        // The special PIN button starts the fingerprint prompt at the next check.
        again.findViewById(ViewIds.pin_code_button_special).performClick();
        app.idle();
        fingerprints(again).authenticationSucceeds();
        // the dialog shows the success for 1.3 s, then hands the stored PIN over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity back = SignIn.await(app, a -> !(a instanceof PinCheckActivity), "the app after the fingerprint");
        // The handed-over PIN passes the check and the app lands on the dealers hub.
        assertEquals(DealersHubActivity.class, back.getClass());
    }

    private static ShadowFingerprintManager fingerprints(Context context) {
        // The shadow of the app's FingerprintManager, on which enrollment and a successful scan
        // are set.
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    private Activity menu(Activity first, int item) {
        // Runs the sidebar item as if it were chosen, and returns the activity it starts through
        // the driver's follow.
        NavigationView menu = first.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(item, 0);
        return app.follow();
    }

    /** Signs up, opens the profile from the settings header; returns the profile's card. */
    private ViewGroup profile() {
        Activity settings = menu(SignIn.signUp(app, PHONE), ViewIds.nav_settings);
        // getContentView is declared on BaseActivity, so settings is cast to it; the first child's
        // first child is the header that opens the profile.
        ViewGroup content = (ViewGroup) ((com.ralvadex.dm.lib.commons.activities.BaseActivity) settings).getContentView();
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        Activity profile = SignIn.await(app, a -> a instanceof UserProfileActivity, "the profile");
        // The edit fragment is found by its simple class name used as tag; the parent of its
        // binding's avatar is the profile card, whose children are the rows the tests click.
        Fragment edit = ((androidx.fragment.app.FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getSimpleName());
        UserProfileBinding binding = DataBindingUtil.getBinding(edit.getView());
        return (ViewGroup) binding.avatar.getParent();
    }

    /** Presses the positive button of the dialog shown last. */
    private void confirm() {
        app.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a MaterialDialog that is showing; idling before and
        // after lets the dialog appear and then act.
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();
    }
}
