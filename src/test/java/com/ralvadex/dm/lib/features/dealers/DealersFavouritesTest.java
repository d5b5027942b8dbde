/*
 * Checks the favourites screen reached from the hub's contacts page. fourFavourites stores four
 * dealers and puts all four ids in the account's favourites list on the backend. It runs after
 * sign-up, since the account id is needed, and four favourites are enough to bring up the hub's
 * show-all link. One test removes a favourite through its star and a confirmation dialog, then
 * goes back and waits for the hub to drop show-all. The other opens the dealers filter through the
 * list fragment's view model, chooses a service and checks which favourites remain before picking
 * one.
 */
package com.ralvadex.dm.lib.features.dealers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import backend.Accounts;
import backend.DealersEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvadex.dm.lib.features.dealers.activities.DealersFilterActivity;
import com.ralvadex.dm.lib.features.dealers.activities.FavoriteDealersActivity;
import com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Favourites from the hub's contacts page: with more than three favourites its show-all opens the
 * favourites screen; a favourite removed there leaves that list at once and the hub's block when
 * the user goes back; a service chosen in the dealers filter narrows the favourites, and a favourite
 * tapped by its name is picked, closing the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DealersFavouritesTest {

    private static final String PHONE = "+447911123457";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void storedFavouritesShowOnTheirScreenAndARemovalReloadsBothLists() {
        Activity hub = SignIn.signUp(app, PHONE);
        DealersEndpoints dealers = fourFavourites();
        String account = Accounts.of(app.backend()).byPhone(PHONE).id;

        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(2);
        // Show-all appears only when the hub holds more than three favourites, so it is awaited
        // before the tap.
        DealersFlow.awaitText(app, hub, "dealer show all");
        Views.clickText(hub.getWindow().getDecorView(), "dealer show all");
        Activity favourites = app.follow();
        assertEquals(FavoriteDealersActivity.class, favourites.getClass());
        DealersFlow.awaitText(app, favourites, "Alpha Motors");
        // The first and last of the four dealers, so the whole list has loaded.
        DealersFlow.awaitText(app, favourites, "Delta Garage");

        // Its star asks first, then the favourite leaves the list
        DealersFlow.row(app, favourites, "Alpha Motors").findViewById(ViewIds.favorite_icon).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The removal happens only after the dialog's positive button.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        DealersFlow.until(app, () -> !AppDriver.texts(favourites).contains("Alpha Motors"), "Alpha Motors removed");
        // The backend list loses d1 too, not only the screen.
        assertFalse(dealers.favoritesOf(account).contains("d1"));

        // Back on the hub its favourites reloaded: three left, so no show-all
        Views.all(favourites.findViewById(ViewIds.toolbar), ImageButton.class).get(0).performClick();
        // The toolbar's first ImageButton leads back to the same hub activity instance.
        assertEquals(hub, app.follow());
        // With d1 gone, three favourites remain, which is under the show-all threshold.
        DealersFlow.until(app, () -> {
            // Each pass scrolls the hub's lists back to the top before the texts are read.
            DealersFlow.scrollToTop(hub);
            return !AppDriver.texts(hub).contains("dealer show all");
        }, "the hub's favourites reloaded");
    }

    /** Four dealers, all of them the user's favourites (kept by the backend, e.g. set on the web). */
    private DealersEndpoints fourFavourites() {
        DealersEndpoints dealers = app.backend().part(DealersEndpoints.class);
        dealers.addDealer("nsc-gb", "d1", "Alpha Motors", "Springfield", "1 Main St", 50.1, 14.4);
        dealers.addDealer("nsc-gb", "d2", "Beta Cars", "Shelbyville", "2 Oak Rd", 50.2, 14.5);
        dealers.addDealer("nsc-gb", "d3", "Gamma Autos", "Ogdenville", "3 Elm St", 50.3, 14.6);
        dealers.addDealer("nsc-gb", "d4", "Delta Garage", "Capital City", "4 Pine Rd", 50.4, 14.7);
        // The list favoritesOf returns is changed in place here, so the ids reach the backend
        // without going through the app.
        dealers.favoritesOf(Accounts.of(app.backend()).byPhone(PHONE).id)
                .addAll(Arrays.asList("d1", "d2", "d3", "d4"));
        return dealers;
    }

    @Test
    public void serviceChosenInTheFilterNarrowsTheFavourites() {
        Activity hub = SignIn.signUp(app, PHONE);
        DealersEndpoints dealers = fourFavourites();
        dealers.addService("nsc-gb", "s1", "Tyre fitting");
        dealers.addService("nsc-gb", "s2", "Bodywork");
        // d1 and d3 offer the first service, d2 only the second and d4 none.
        dealers.offerService("d1", "s1");
        dealers.offerService("d3", "s1");
        dealers.offerService("d2", "s2");

        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(2);
        DealersFlow.awaitText(app, hub, "dealer show all");
        Views.clickText(hub.getWindow().getDecorView(), "dealer show all");
        Activity favourites = app.follow();
        DealersFlow.awaitText(app, favourites, "Beta Cars");

        // This app's favourites screen drops the filter action from its toolbar; the filter opens
        // through what that action calls
        FavoriteDealersFragment list = (FavoriteDealersFragment) ((FragmentActivity) favourites)
                .getSupportFragmentManager().findFragmentById(ViewIds.content);
        // The filter is opened by calling the view model's onFilterClick directly.
        list.getViewModel().onFilterClick();
        Activity filter = app.follow();
        assertEquals(DealersFilterActivity.class, filter.getClass());
        DealersFlow.awaitText(app, filter, "Tyre fitting");
        // The services selector's toggle is opened first, so the service item can be clicked.
        filter.findViewById(ViewIds.selServicesFilter).findViewById(ViewIds.toggle).performClick();
        SignIn.withText(filter.getWindow().getDecorView(), "Tyre fitting").performClick();
        Views.clickText(filter.getWindow().getDecorView(), "dealers filter apply button");
        // Apply returns to the same favourites activity instance.
        assertEquals(favourites, app.follow());

        // Worked filter: of d1 to d4 only d1 and d3 offer the chosen service, so the second and
        // fourth dealers leave and the first and third stay.
        DealersFlow.until(app, () -> !AppDriver.texts(favourites).contains("Beta Cars"), "Beta Cars filtered out");
        DealersFlow.awaitText(app, favourites, "Alpha Motors");
        DealersFlow.awaitText(app, favourites, "Gamma Autos");
        assertFalse(AppDriver.texts(favourites).contains("Delta Garage"));

        // A favourite tapped by its name is picked: the list closes back to the hub
        Views.clickText(favourites.getWindow().getDecorView(), "Gamma Autos");
        // Tapping a name picks that dealer and closes the list back to the hub instance.
        assertEquals(hub, app.follow());
    }
}
