package com.ralvadex.dm.lib.features.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.resources.ViewIds;
import app.shop.catalog.ToolbarMenuFragment;
import app.shop.fragments.AccessoriesWebViewFragment;
import app.shop.fragments.CarsModificationsFragment;
import app.shop.fragments.NewCarsModelsFragment;
import app.shop.fragments.StockVehicleInfoFragment;
import app.shop.fragments.UsedCarsModelsFragment;
import backend.DealersEndpoints;
import backend.ShopEndpoints;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment;
import com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.NewCarsShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;
import toothpick.Toothpick;

/**
 * The shop from the start: a guest lands on the dealers hub, whose shop page counts the new and
 * used cars in stock; the new cars catalogue lists the stock's models with their counts, a model's
 * stock and a stock car's details with its price as the app formats it; the used cars form picks
 * the brand's first model and lists its cars with their mileage; the accessories shop opens its
 * web address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCatalogueTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void guestOpensANewStockCarFromTheHubShopPage() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addStockCar("New", "b1", "Honda", "m1", "Civic", "1.5 Sport", 2024, 25990, "£", null, "d1", "Alpha", "Available");
        shop.addStockCar("New", "b1", "Honda", "m1", "Civic", "2.0 Type R", 2024, 46990, "£", null, "d1", "Alpha", "Available");
        app.backend().part(DealersEndpoints.class).addDealer("nsc-gb", "d1", "Alpha", "London", "1 High St", 51.5, -0.1);
        shop.addStockCar("Used", "b1", "Honda", "m2", "Jazz", "1.3", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");

        View page = guestShopPage();
        awaitText(page, "2"); // two new cars in stock
        assertTrue(AppDriver.texts(app.current()).contains("1")); // one used car

        Views.clickText(page, "new cars shop title");
        Activity catalogue = SignIn.await(app, a -> a instanceof NewCarsShopActivity, "the new cars catalogue");
        Fragment models = SignIn.awaitScreen(app, NewCarsModelsFragment.class);
        awaitText(models.getView(), "Civic");
        assertTrue(AppDriver.texts(catalogue).contains("2"));

        List<RecyclerView> lists = Views.all(models.getView(), RecyclerView.class);
        lists.get(0).getChildAt(0).performClick();
        Fragment model = SignIn.awaitScreen(app, CarsModificationsFragment.class);
        List<String> shown = AppDriver.texts(catalogue);
        assertTrue(shown.toString(), shown.contains("Civic") && shown.contains("Honda"));

        // The model's stock: its two cars with their prices as the app formats them
        awaitText(model.getView(), "2.0 Type R");
        Views.clickText(model.getView(), "2.0 Type R");
        Fragment car = SignIn.awaitScreen(app, StockVehicleInfoFragment.class);
        awaitText(car.getView(), "46,990 £");
        shown = AppDriver.texts(catalogue);
        assertTrue(shown.toString(), shown.contains("Civic - 2.0 Type R") && shown.contains("stock availability yes"));

        // The dealers that have it in stock
        Views.clickText(car.getView(), "stock contact with dealer");
        Fragment dealers = SignIn.awaitScreen(app, ToolbarMenuFragment.class);
        // The contact screen for the dealers that have the car
        awaitText(dealers.getView(), "choose dealer");
    }

    @Test
    public void guestBrowsesUsedCars() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addStockCar("Used", "b1", "Honda", "m2", "Jazz", "1.3 SE", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");
        shop.addStockCar("Used", "b1", "Honda", "m2", "Jazz", "1.4 EX", 2015, 6490, "£", 81000, "d1", "Alpha", "Available");

        View page = guestShopPage();
        Views.clickText(page, "used cars shop title");
        Activity used = SignIn.await(app, a -> a instanceof UsedCarsShopActivity, "the used cars catalogue");
        Fragment form = SignIn.awaitScreen(app, UsedCarsModelsFragment.class);
        // The brand's first model is chosen, with its years and the count of its cars
        awaitText(form.getView(), "shop filter apply cars format 2");
        assertTrue(AppDriver.texts(used).containsAll(List.of("Jazz", "2015 - 2018")));
        Views.clickText(form.getView(), "shop filter apply cars format 2");
        Fragment model = SignIn.awaitScreen(app, CarsModificationsFragment.class);
        awaitText(model.getView(), "1.4 EX");
        Views.clickText(model.getView(), "1.4 EX");
        Fragment car = SignIn.awaitScreen(app, StockVehicleInfoFragment.class);
        awaitText(car.getView(), "6,490 £");
        List<String> shown = AppDriver.texts(used);
        assertTrue(shown.toString(), shown.containsAll(List.of("Jazz - 1.4 EX", "stock mileage", "81,000")));
    }

    @Test
    public void guestOpensTheAccessoriesShop() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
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
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
    }

    /** A guest: the sign-in is skipped and the splash opens the menu's default, the dealers hub; its shop page. */
    private View guestShopPage() {
        Activity signIn = app.launch();
        Toothpick.openScope(MainApplication.getApp()).getInstance(AuthRepo.class).skipAuth();
        signIn.setResult(Activity.RESULT_OK);
        signIn.finish();
        Activity hub = app.follow();
        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(3);
        return shopPage(hub);
    }

    private static View shopPage(Activity hub) {
        for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (f instanceof DealerShopFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the hub has no shop page");
    }

    private void awaitText(View root, String text) {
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
