/*
 * Each step acts on one screen's views, then waits through await, which calls AppDriver.follow
 * again and again until the current activity, or the fragment in its content container, is the
 * expected one. The steps depend on their order: phoneScreen launches the app, so it comes first,
 * and the AppDriver rule must already have started the backend. A wait that times out fails with
 * the awaited screen's name and the texts the app shows.
 */
package testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.profile.userdata.UserDataFragment;
import app.resources.ViewIds;
import app.ui.binding.ItemCardBinding;

import auth.vin.VinFragment;

import backend.AuthEndpoints;
import backend.StatusEndpoints;

import com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowActivity;
import com.ralvadex.dm.lib.features.cars.ui.VinInputView;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment;
import com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivity;

import features.otp.OtpFragment;
import features.phonechange.PhoneInputFragment;

import app.pin.create.PinCreateFragment;

import java.util.function.Predicate;

/**
 * Signs a new user up through the app's own screens, from the launcher: national sales company
 * (accepted as offered), phone number, the code that the backend stand-in made for it, PIN
 * creation (entered and repeated), the name form when the backend asks for it, and the explicit
 * consents when the app shows them. With no company in the backend, one (United Kingdom) is added
 * first. The phone is in international form, e.g. "+447911123456".
 */
public final class SignIn {

    /** The PIN that signUp creates. */
    public static final String PIN = "1357";

    private SignIn() {
    }

    /** Signs up and accepts the consents; returns the first screen the app opens after that. */
    public static Activity signUp(AppDriver app, String phone) {
        return signUp(app, phone, null);
    }

    /** The same, giving the VIN on the VIN screen that comes before the PIN (when vin is not null). */
    public static Activity signUp(AppDriver app, String phone, String vin) {
        Activity next = signUpOnly(app, phone, vin);
        // The consents screen may show its rows late. The wait ends when the accept row is visible
        // or the app has left the screen, and the row is only clicked if the screen is still
        // shown.
        if (next instanceof ExplicitConsentActivity) {
            Activity consents = await(app, a -> !(a instanceof ExplicitConsentActivity)
                    || withText(a.getWindow().getDecorView(), "explicit consents accept") != null,
                    "the consents' accept row");
            if (consents instanceof ExplicitConsentActivity) {
                withText(consents.getWindow().getDecorView(), "explicit consents accept").performClick();
            }
            next = await(app, a -> !(a instanceof ExplicitConsentActivity), "the screen after the consents");
        }
        return next;
    }

    /** Signs up; returns the screen the app opens when the sign-up flow closes (consents may be next). */
    public static Activity signUpOnly(AppDriver app, String phone) {
        return signUpOnly(app, phone, null);
    }

    private static Activity signUpOnly(AppDriver app, String phone, String vin) {
        // This launches the app and picks the sales company, so the steps below start on the phone
        // screen.
        Fragment screen = phoneScreen(app);
        enterPhone(app, screen, phone);

        screen = awaitScreen(app, OtpFragment.class);
        // The code is looked up for this exact phone string. No button is pressed after typing it,
        // so the OTP screen must move on from the text alone for the next wait to succeed.
        String code = app.backend().part(AuthEndpoints.class).lastCode(phone);
        ((EditText) screen.getView().findViewById(ViewIds.smsInput)).setText(code);

        if (vin != null) {
            screen = awaitScreen(app, VinFragment.class);
            // The first visible VinInputView gets the VIN. Idling lets work posted by the text
            // change run before "ok" is clicked.
            Views.all(screen.getView(), VinInputView.class).get(0).setText(vin);
            app.idle();
            Views.clickText(screen.getView(), "ok");
        }
        screen = awaitScreen(app, PinCreateFragment.class);
        ((EditText) screen.getView().findViewById(ViewIds.pinInput)).setText(PIN + PIN);

        // The wait ends when sign-up has closed, or when it stays open to show the name form.
        Activity after = await(app, a -> !(a instanceof AuthFullFlowActivity) || shown(a) instanceof UserDataFragment,
                "the name form or the end of sign-up");
        if (after instanceof AuthFullFlowActivity) {
            // Only the form's first two children are filled, as "Test" and "User"; they must be
            // EditTexts or the cast fails.
            ViewGroup form = after.findViewById(ViewIds.vgpUserData);
            ((EditText) form.getChildAt(0)).setText("Test");
            ((EditText) form.getChildAt(1)).setText("User");
            app.idle();
            Toolbar toolbar = after.findViewById(ViewIds.toolbar);
            // The save action is fired through the toolbar's menu, as a tap on the menu item would
            // be.
            toolbar.getMenu().performIdentifierAction(ViewIds.action_save, 0);
            after = await(app, a -> !(a instanceof AuthFullFlowActivity), "the end of sign-up");
        }
        return after;
    }

    /**
     * A guest: the phone screen's skip button; returns the screen the app opens instead of sign-up
     * (the menu's default screen, the dealers hub).
     */
    public static Activity asGuest(AppDriver app) {
        withText(phoneScreen(app).getView(), "phone number input skip").performClick();
        return await(app, a -> !(a instanceof AuthFullFlowActivity), "the start screen");
    }

    /**
     * Launches the app for a new user: the national sales company offered (the backend's first,
     * "Acme Motors UK" nsc-gb when it has none) is accepted; returns the phone screen.
     */
    public static Fragment phoneScreen(AppDriver app) {
        // A company is only added when the backend has none, so a test that added its own keeps
        // it.
        if (app.backend().part(StatusEndpoints.class).companies().isEmpty()) {
            app.backend().part(StatusEndpoints.class).addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        }
        app.launch();
        // The company screen may or may not come first, so either fragment ends the wait. A
        // timeout message names only the last type, PhoneInputFragment.
        Fragment screen = awaitScreen(app, SelectNationalFragment.class, PhoneInputFragment.class);
        if (screen instanceof SelectNationalFragment) {
            withText(screen.getView(), "national accept").performClick();
            screen = awaitScreen(app, PhoneInputFragment.class);
        }
        return screen;
    }

    /** Presses the PIN's digits on the PIN keypad that the activity shows. */
    public static void enterPin(AppDriver app, Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            // Each button is found by its resource name; for example, digit '7' looks up the id
            // pin_code_button_7 in the app's package.
            int id = activity.getResources().getIdentifier("pin_code_button_" + digit, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
        app.idle();
    }

    /** Types the phone into the phone screen and presses its action button. */
    public static void enterPhone(AppDriver app, Fragment phoneScreen, String phone) {
        // The phone screen's root view carries a data binding; its card's input gets the text.
        ItemCardBinding binding = DataBindingUtil.getBinding(phoneScreen.getView());
        binding.cardLayoutBinding.phoneInput.setText(phone);
        // Idling lets work posted by the text change run before the button is pressed.
        app.idle();
        binding.actionButton.performClick();
    }

    /** The fragment shown in the current activity's content container, or null. */
    public static Fragment shown(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // This returns null when no fragment is attached to the content container.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(ViewIds.content);
    }

    /** Waits (up to 10 s) until the current activity shows one of the fragment types. */
    @SafeVarargs
    public static Fragment awaitScreen(AppDriver app, Class<? extends Fragment>... types) {
        Activity activity = await(app, a -> {
            Fragment f = shown(a);
            // A fragment whose view is not created yet does not count, because callers use
            // getView() right away.
            if (f == null || f.getView() == null) {
                return false;
            }
            for (Class<? extends Fragment> type : types) {
                if (type.isInstance(f)) {
                    return true;
                }
            }
            return false;
        }, types[types.length - 1].getSimpleName());
        return shown(activity);
    }

    /** Follows the app (up to 10 s) until the current activity meets the condition; returns it. */
    public static Activity await(AppDriver app, Predicate<Activity> condition, String what) {
        // The limit is wall-clock time. Each follow idles for at least about 300 ms, so there are
        // at most about 33 checks.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Activity current = app.follow();
            if (condition.test(current)) {
                return current;
            }
        }
        Activity current = app.current();
        // The message lists the activity's class, the shown fragment's toString and the visible
        // texts.
        throw new AssertionError("waited for " + what + "; the app shows " + current.getClass().getSimpleName()
                + " " + shown(current) + " " + AppDriver.texts(current));
    }

    /** The first visible view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive, and the first match depth-first wins. The
        // TextView itself is returned even when only a parent takes clicks; Views.clickText walks
        // up from it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
