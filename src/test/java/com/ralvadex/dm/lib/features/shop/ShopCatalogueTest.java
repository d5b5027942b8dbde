/*
 * Runs the shop flows end to end against the in-process backend. Each test seeds dealers and stock
 * cars through DealersEndpoints and ShopEndpoints, signs up or enters as a guest, turns the
 * dealers hub pager to page 3 and finds its DealerShopFragment. It then clicks through the
 * catalogue, waiting for each fragment with SignIn.awaitScreen. Backend answers arrive
 * asynchronously, so awaitText and awaitDialog keep idling the app for up to ten seconds until a
 * view or dialog appears. Assertions compare visible texts collected from whole activities.
 */
package com.ralvadex.dm.lib.features.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import app.shop.catalog.ToolbarMenuFragment;
import app.shop.fragments.AccessoriesWebViewFragment;
import app.shop.fragments.CarsModificationsFragment;
import app.shop.fragments.NewCarsModelsFragment;
import app.shop.fragments.StockVehicleInfoFragment;
import app.shop.fragments.UsedCarsModelsFragment;
import backend.DealersEndpoints;
import backend.ShopEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment;
import com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.NewCarsShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivity;


import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * The shop from the start: a user (or a guest) lands on the dealers hub, whose shop page counts the
 * new and used cars in stock; the new cars catalogue lists the stock's models with their counts, a
 * model's stock, a stock car's details with its price as the app formats it and the contact screen
 * of its dealers, where the chosen dealer is asked to call back about the car; a guest's used cars
 * form picks the brand's first model, the chosen years narrow its cars, and a car's details show its
 * mileage, and its model picker names the brand's models, the chosen one checked; the accessories
 * shop opens its web address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCatalogueTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void userAsksADealerAboutANewStockCarFromTheHubShopPage() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addStockCar("New", "b1", "Acme", "m1", "Roadster", "1.5 Sport", 2024, 25990, "£", null, "d1", "Alpha", "Available");
        // The id of the second new car is kept so the call-back request sent later can be matched
        // to this exact car.
        String carId = (String) shop.addStockCar("New", "b1", "Acme", "m1", "Roadster", "2.0 GT", 2024, 46990, "£", null, "d1", "Alpha", "Available").get("id");
        app.backend().part(DealersEndpoints.class).addDealer("nsc-gb", "d1", "Alpha", "London", "1 High St", 51.5, -0.1);
        shop.addStockCar("Used", "b1", "Acme", "m2", "Hatch", "1.3", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");

        // This department is what the call-back dialog lists; its id must appear in the recorded
        // request.
        app.backend().part(DealersEndpoints.class).addDepartment("d1", "dep-sales", "Sales", 1);
        Activity hub = SignIn.signUp(app, "+447911123456");
        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(3);
        View page = shopPage(hub);
        // The count is 2 because both new cars are the same model; the single used car shows as 1.
        awaitText(page, "2"); // two new cars in stock
        assertTrue(AppDriver.texts(app.current()).contains("1")); // one used car

        Views.clickText(page, "new cars shop title");
        Activity catalogue = SignIn.await(app, a -> a instanceof NewCarsShopActivity, "the new cars catalogue");
        Fragment models = SignIn.awaitScreen(app, NewCarsModelsFragment.class);
        awaitText(models.getView(), "Roadster");
        assertTrue(AppDriver.texts(catalogue).contains("2"));

        List<RecyclerView> lists = Views.all(models.getView(), RecyclerView.class);
        // The first row of the first list is the only model seeded, so this opens its stock.
        lists.get(0).getChildAt(0).performClick();
        Fragment model = SignIn.awaitScreen(app, CarsModificationsFragment.class);
        List<String> shown = AppDriver.texts(catalogue);
        assertTrue(shown.toString(), shown.contains("Roadster") && shown.contains("Acme"));

        // The model's stock: its two cars with their prices as the app formats them
        awaitText(model.getView(), "2.0 GT");
        Views.clickText(model.getView(), "2.0 GT");
        Fragment car = SignIn.awaitScreen(app, StockVehicleInfoFragment.class);
        // The price 46990 with currency £ renders as "46,990 £", with a grouping separator and the
        // currency after the amount.
        awaitText(car.getView(), "46,990 £");
        shown = AppDriver.texts(catalogue);
        // The title joins model and modification with " - ", for example "Roadster" and "2.0 GT"
        // give "Roadster - 2.0 GT".
        assertTrue(shown.toString(), shown.contains("Roadster - 2.0 GT") && shown.contains("stock availability yes"));

        // The contact screen lists the dealers that have it in stock; the chosen dealer is asked
        // to call back about this car
        Views.clickText(car.getView(), "stock contact with dealer");
        Fragment dealers = SignIn.awaitScreen(app, ToolbarMenuFragment.class);
        awaitText(dealers.getView(), "choose dealer");
        awaitText(catalogue.getWindow().getDecorView(), "Alpha");
        Views.clickText(catalogue.getWindow().getDecorView(), "Alpha");
        awaitDialog(d -> d instanceof AlertDialog);
        // The first dialog lists the contact options; item index 1 is the call-back choice.
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // callback
        // This waits until the department list has rows from the backend. Clicking position 0 on
        // an empty or missing adapter would not send a request.
        awaitDialog(d -> {
            ListView departments = d.findViewById(ViewIds.DmBaseListDialog_List);
            return departments != null && departments.getAdapter() != null && departments.getAdapter().getCount() > 0;
        });
        ((ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.DmBaseListDialog_List)).performItemClick(null, 0, 0);
        // The request is read only after the result dialog shows, which means the app has finished
        // sending it.
        awaitDialog(d -> d.isShowing() && SignIn.withText(d.getWindow().getDecorView(), "service request result title") != null);
        Map<String, Object> request = app.backend().part(DealersEndpoints.class).callRequests().get(0);
        // The request must carry the chosen dealer, its department and the id saved when the car
        // was seeded.
        assertEquals(List.of("d1", "dep-sales", carId), List.of(request.get("dealerId"), request.get("departmentId"), request.get("carId")));
    }

    @Test
    public void guestBrowsesUsedCars() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        app.backend().part(DealersEndpoints.class).addDealer("nsc-gb", "d1", "Alpha", "London", "1 High St", 51.5, -0.1);
        shop.addStockCar("Used", "b1", "Acme", "m2", "Hatch", "1.3 SE", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");
        shop.addStockCar("Used", "b1", "Acme", "m2", "Hatch", "1.4 EX", 2015, 6490, "£", 81000, "d1", "Alpha", "Available");
        // a car of another company's dealer is not in this company's stock
        app.backend().part(DealersEndpoints.class).addDealer("nsc-de", "d9", "Acme Autohaus", "Berlin", "Hauptstr. 1", 52.5, 13.4);
        // The dealer under the other group key has a 2010 car, which must not count. That leaves 2
        // cars, with years from 2015 to 2018.
        shop.addStockCar("Used", "b1", "Acme", "m2", "Hatch", "1.2", 2010, 2990, "€", 150000, "d9", "Acme Autohaus", "Available");

        View page = guestShopPage();
        Views.clickText(page, "used cars shop title");
        Activity used = SignIn.await(app, a -> a instanceof UsedCarsShopActivity, "the used cars catalogue");
        Fragment form = SignIn.awaitScreen(app, UsedCarsModelsFragment.class);
        // The brand's first model is chosen, with its years and the count of its cars
        awaitText(form.getView(), "shop filter apply cars format 2");
        // The year range runs from the oldest to the newest remaining car: 2015 and 2018.
        assertTrue(AppDriver.texts(used).containsAll(List.of("Hatch", "2015 - 2018")));

        // Years from 2016 leave one car
        Views.clickText(form.getView(), "2015 - 2018");
        MaterialDialog years = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) years.findViewById(ViewIds.minYear)).setValue(2016);
        years.getActionButton(DialogAction.POSITIVE).performClick();
        awaitText(form.getView(), "shop filter apply cars format 1");
        assertTrue(AppDriver.texts(used).contains("2016 - 2018"));

        Views.clickText(form.getView(), "shop filter apply cars format 1");
        Fragment model = SignIn.awaitScreen(app, CarsModificationsFragment.class);
        awaitText(model.getView(), "1.3 SE");
        // The 1.4 EX is the 2015 car the year filter removed.
        assertTrue(SignIn.withText(model.getView(), "1.4 EX") == null);
        Views.clickText(model.getView(), "1.3 SE");
        Fragment car = SignIn.awaitScreen(app, StockVehicleInfoFragment.class);
        awaitText(car.getView(), "9,990 £");
        List<String> shown = AppDriver.texts(used);
        // A mileage of 42000 is shown grouped as "42,000", like the price 9990 shown as "9,990 £".
        assertTrue(shown.toString(), shown.containsAll(List.of("Hatch - 1.3 SE", "stock mileage", "42,000")));
    }

    @Test
    public void guestPicksAnotherUsedCarModel() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        app.backend().part(DealersEndpoints.class).addDealer("nsc-gb", "d1", "Alpha", "London", "1 High St", 51.5, -0.1);
        shop.addStockCar("Used", "b1", "Brandy", "m1", "Roadster", "1.0 S", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");
        shop.addStockCar("Used", "b1", "Brandy", "m2", "Tourer", "2.0 T", 2016, 7990, "£", 62000, "d1", "Alpha", "Available");

        Views.clickText(guestShopPage(), "used cars shop title");
        Activity used = SignIn.await(app, a -> a instanceof UsedCarsShopActivity, "the used cars catalogue");
        Fragment form = SignIn.awaitScreen(app, UsedCarsModelsFragment.class);
        // Each model has one car, so the range collapses to that car's year: 2018 for the first
        // model, and 2016 after Tourer is picked.
        awaitText(form.getView(), "2018 - 2018");
        // Tapping the chosen model's name opens the picker over the form, listing the brand's
        // models.
        Views.clickText(form.getView(), "Roadster");
        View picker = used.getWindow().getDecorView();
        awaitText(picker, "Tourer");
        assertTrue(radioOf(picker, "Roadster").isChecked());
        assertFalse(radioOf(picker, "Tourer").isChecked());

        Views.clickText(picker, "Tourer");
        awaitText(form.getView(), "2016 - 2016");
    }

    /** The radio button of the list row that shows the text. */
    private static RadioButton radioOf(View root, String text) {
        // A missing text gives null here, and the loop then throws. Climbing stops at the row, the
        // direct child of the list, so the radio button found belongs to that row alone.
        View row = SignIn.withText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return Views.all(row, RadioButton.class).get(0);
    }

    @Test
    public void guestOpensTheAccessoriesShop() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        // The URL points at the local backend's port, so it can be compared exactly with what the
        // web view loaded.
        String url = "http://localhost:" + app.backend().port() + "/accessories";
        shop.setAccessoriesUrl(url);
        // The shop page offers the accessories shop that the stock statistics name; it opens the
        // shop's web address in the app
        View page = guestShopPage();
        awaitText(page, "accessories shop title");
        Views.clickText(page, "accessories shop title");
        SignIn.await(app, a -> a instanceof AccessoriesShopActivity, "the accessories shop");
        Fragment web = SignIn.awaitScreen(app, AccessoriesWebViewFragment.class);
        WebView view = Views.all(web.getView(), WebView.class).get(0);
        // Robolectric's WebView shadow records the last loaded URL instead of fetching it.
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
    }

    /** A guest: the phone screen's skip button leads to the menu's default, the dealers hub; its shop page. */
    private View guestShopPage() {
        SignIn.asGuest(app);
        // asGuest's own result is not the hub, so the hub is awaited separately.
        Activity hub = SignIn.await(app, a -> a instanceof DealersHubActivity, "the dealers hub");
        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(3);
        return shopPage(hub);
    }

    private static View shopPage(Activity hub) {
        // Only the activity's top-level fragments are searched; if the pager has not created the
        // shop page yet, this throws.
        for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (f instanceof DealerShopFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the hub has no shop page");
    }

    private void awaitDialog(java.util.function.Predicate<android.app.Dialog> condition) {
        // There is no sleep between passes, so the loop keeps idling until the deadline.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            // The latest dialog may still be an earlier one, so the condition must tell the wanted
            // dialog apart.
            if (ShadowDialog.getLatestDialog() != null && condition.test(ShadowDialog.getLatestDialog())) {
                return;
            }
        }
        throw new AssertionError("the dialog did not come");
    }

    private void awaitText(View root, String text) {
        // Each pass idles the app first, so pending backend responses can render before the tree
        // is searched.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            if (SignIn.withText(root, text) != null) {
                return;
            }
        }
        throw new AssertionError("'" + text + "' not shown");
    }
}
