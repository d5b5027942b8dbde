/*
 * The tests go through the launcher flow with the SignIn helpers, then check the result either on
 * the backend's Accounts record or on the fragment that awaitScreen returns. Backend behaviour is
 * set through app.backend().part(...) before the app starts, with askVin and addCompany, so the
 * app already sees it on its first requests. The last test reads the phone screen's data binding
 * and compares the screen rectangles of three of its views.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.ItemCardBinding;

import backend.Accounts;
import backend.AuthEndpoints;
import backend.StatusEndpoints;

import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment;
import com.ralvadex.dm.lib.features.auth.ui.nsc.select.NscSelectFragment;

import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;

import features.phonechange.PhoneInputFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Sign-up from the launcher: company, phone, the code the backend sent, PIN, name and consents,
 * ending on the start screen with an account on the backend; a company that asks for the car's
 * VIN gets it before the PIN; another country's company chosen from the country list (a tap on its
 * name) sets the phone's dial code; the phone screen shows its field, dial code and buttons apart.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void newUserSignsUpAndReachesTheStartScreen() {
        Activity first = SignIn.signUp(app, "+447911123456");

        assertEquals(DealersHubActivity.class, first.getClass());
        // The account is looked up by the number without its leading "+", although sign-up was
        // given "+447911123456".
        Accounts.Account account = Accounts.of(app.backend()).byPhone("447911123456");
        assertNotNull(account);
        assertEquals(SignIn.PIN, account.pin);
        assertEquals("Test", account.name);
        // Only the first key of acceptedEulas is checked; if the map held more than one, its
        // iteration order would decide which key is compared.
        assertEquals("eula-nsc-gb", account.acceptedEulas.keySet().iterator().next());
    }

    @Test
    public void companyThatAsksForTheVinGetsItBeforeThePin() {
        // The VIN request is set up for "nsc-gb" before sign-up starts, so the flow shows the VIN
        // step; the third argument to signUp is the VIN typed there.
        app.backend().part(AuthEndpoints.class).askVin("nsc-gb", "1ACME23456TEST789");

        SignIn.signUp(app, "+447911123456", "1ACME23456TEST789");

        assertEquals("1ACME23456TEST789", Accounts.of(app.backend()).byPhone("447911123456").vin);
    }

    @Test
    public void anotherCountryGivesItsCompanyAndDialCode() {
        // Both companies are registered before app.launch(), so the country list the app loads
        // offers both countries.
        app.backend().part(StatusEndpoints.class).addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        app.backend().part(StatusEndpoints.class).addCompany("nsc-de", "Acme Motors Deutschland", "de", "Germany", "DE");
        app.launch();
        Fragment company = SignIn.awaitScreen(app, SelectNationalFragment.class);
        // SignIn.withText finds the view that shows this text on the company screen; clicking it
        // opens the country list.
        SignIn.withText(company.getView(), "national change country").performClick();

        Fragment countries = SignIn.awaitScreen(app, NscSelectFragment.class);
        Views.clickText(countries.getView(), "Germany");
        // Choosing a country returns to the company screen, which must now show the German
        // company.
        company = SignIn.awaitScreen(app, SelectNationalFragment.class);
        assertNotNull(SignIn.withText(company.getView(), "Acme Motors Deutschland"));

        SignIn.withText(company.getView(), "national accept").performClick();
        Fragment phone = SignIn.awaitScreen(app, PhoneInputFragment.class);
        // The dial code is expected with a trailing space, the same "+44 " format the last test
        // checks on the phone field.
        assertTrue(AppDriver.texts(phone.getActivity()).contains("+49 "));
    }

    @Test
    public void phoneScreenShowsItsFieldWithTheDialCodeAndItsButtonsApart() {
        // DataBindingUtil.getBinding looks up the binding already attached to the fragment's root
        // view rather than inflating a new one.
        ItemCardBinding screen = DataBindingUtil.getBinding(SignIn.phoneScreen(app).getView());
        View[] views = {screen.secondButton, screen.cardLayoutBinding.phoneInput, screen.actionButton};
        Rect[] bounds = new Rect[views.length];
        // Each view is compared with every view before it, so three views give three checks (1
        // with 0, 2 with 0, 2 with 1). Rect.intersects uses strict comparisons, so views that only
        // touch along an edge still count as apart.
        for (int i = 0; i < views.length; i++) {
            bounds[i] = new Rect();
            // getGlobalVisibleRect fills the rectangle and returns false when the view is fully
            // clipped, so a view that is off screen fails here.
            assertTrue("shown: " + views[i], views[i].isShown() && views[i].getGlobalVisibleRect(bounds[i]));
            for (int j = 0; j < i; j++) {
                assertFalse(bounds[j] + " apart from " + bounds[i], Rect.intersects(bounds[j], bounds[i]));
            }
        }
        // The phone field starts filled with the default company's dial code and a space, with no
        // digits typed yet.
        assertEquals("+44 ", screen.cardLayoutBinding.phoneInput.getText().toString());
        assertFalse(screen.actionButton.getText().toString().isEmpty());
    }
}
