package com.ralvadex.dm.lib.features.shop;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.resources.ViewIds;
import backend.ShopEndpoints;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import toothpick.Toothpick;

@RunWith(RobolectricTestRunner.class)
public class ShopProbeTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void probe() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addStockCar("New", "b1", "Honda", "m1", "Civic", "1.5 Sport", 2024, 25990, "£", null, "d1", "Alpha", "Available");
        shop.addStockCar("Used", "b1", "Honda", "m2", "Jazz", "1.3", 2018, 9990, "£", 42000, "d1", "Alpha", "Available");
        shop.setAccessoriesUrl("http://localhost/acc");
        Activity signIn = app.launch();
        Toothpick.openScope(MainApplication.getApp()).getInstance(AuthRepo.class).skipAuth();
        signIn.setResult(Activity.RESULT_OK);
        signIn.finish();
        Activity hub = app.follow();
        System.out.println("PROBE hub " + hub);
        ViewPager pager = hub.findViewById(ViewIds.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("PROBE page " + i + " " + pager.getAdapter().getPageTitle(i));
        }
        pager.setCurrentItem(3);
        for (int k = 0; k < 20; k++) app.idle();
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment) page = f.getView();
        }
        for (String title : new String[]{"new cars shop title", "used cars shop title"}) {
            testing.Views.clickText(page, title);
            Activity a = app.follow();
            for (int step = 0; step < 6; step++) {
                for (int k = 0; k < 30; k++) app.idle();
                a = app.current();
                System.out.println("PROBE " + title + " step " + step + " " + a.getClass().getSimpleName() + " " + testing.SignIn.shown(a) + " " + AppDriver.texts(a));
                java.util.List<androidx.recyclerview.widget.RecyclerView> lists = testing.Views.all(a.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
                System.out.println("PROBE lists " + lists.size());
                boolean clicked = false;
                for (androidx.recyclerview.widget.RecyclerView l : lists) {
                    if (l.getChildCount() > 0) { System.out.println("PROBE click in " + l.getId()); l.getChildAt(0).performClick(); clicked = true; break; }
                }
                if (!clicked) break;
                a = app.follow();
            }
            try { AppDriver.savePng(a, new java.io.File("/tmp/jobshop_" + title.charAt(0) + ".png")); } catch (Exception e) { e.printStackTrace(); }
            a.finish();
            hub = testing.SignIn.await(app, x -> x instanceof com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity, "hub");
        }
    }
}
