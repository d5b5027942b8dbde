package com.ralvadex.dm.lib.features.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.resources.ViewIds;
import app.shop.fragments.CarsModificationsFragment;
import app.shop.fragments.NewCarsModelsFragment;
import backend.ShopEndpoints;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment;
import com.ralvadex.dm.lib.features.shop.activities.NewCarsShopActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;
import toothpick.Toothpick;

/**
 * The shop from the start: a guest lands on the dealers hub, whose shop page counts the new and
 * used cars in stock; the new cars catalogue lists the stock's models with their counts and opens
 * a model's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCatalogueTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void guestBrowsesNewCarsFromTheHubShopPage() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addStockCar("New", "b1", "Honda", "m1", "Civic", "1.5 Sport", 2024, 25990, "£", null, "d1", "Alpha", "Available");
        shop.addStockCar("New", "b1", "Honda", "m1", "Civic", "2.0 Type R", 2024, 46990, "£", null, "d1", "Alpha", "Available");
        shop.addStockCar("Used", "b1", "Honda", "m2", "Jazz", "1.3", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");

        // A guest: the sign-in is skipped and the splash opens the menu's default, the dealers hub
        Activity signIn = app.launch();
        Toothpick.openScope(MainApplication.getApp()).getInstance(AuthRepo.class).skipAuth();
        signIn.setResult(Activity.RESULT_OK);
        signIn.finish();
        Activity hub = app.follow();
        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(3);
        View page = shopPage(hub);
        awaitText(page, "2"); // two new cars in stock
        assertTrue(AppDriver.texts(hub).contains("1")); // one used car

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
