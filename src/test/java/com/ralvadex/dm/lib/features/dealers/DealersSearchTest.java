package com.ralvadex.dm.lib.features.dealers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import backend.DealersEndpoints;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivity;
import com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.AppDriver;
import testing.Views;

/**
 * Dealers from the start: a guest lands on the dealers hub, its contacts page lists the dealers of
 * the backend, and the search action of that page finds dealers by name and by city and opens one
 * (its info screen dials it and shows it on the map); help and support opens from the sidebar.
 */
@RunWith(RobolectricTestRunner.class)
public class DealersSearchTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void dealers() {
        DealersEndpoints dealers = app.backend().part(DealersEndpoints.class);
        dealers.addDealer("nsc-1", "d1", "Alpha Motors", "Springfield", "1 Main St", 50.1, 14.4);
        dealers.addDealer("nsc-1", "d2", "Beta Cars", "Shelbyville", "2 Oak Rd", 50.2, 14.5)
                .put("phones", Collections.singletonList("+441234567890"));
    }

    @Test
    public void guestFindsDealersByNameAndCityAndOpensOne() {
        Activity search = openSearch();

        submit(search, "alpha");
        DealersFlow.awaitText(app, search, "Alpha Motors");
        assertFalse(AppDriver.texts(search).contains("Beta Cars"));

        submit(search, "shelbyville");
        DealersFlow.awaitText(app, search, "Beta Cars");
        assertFalse(AppDriver.texts(search).contains("Alpha Motors"));

        search.findViewById(ViewIds.foreground_view).performClick();
        Activity info = app.follow();
        assertEquals(DealerInfoActivity.class, info.getClass());
        DealersFlow.awaitText(app, info, "Beta Cars");

        // The first of the info screen's actions dials the dealer
        Views.all(info.getWindow().getDecorView(), CustomTextView.class).get(0).performClick();
        Intent dial = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+441234567890", dial.getDataString());

        // Its distance button shows it on the map, with its card
        Views.all(info.getWindow().getDecorView(), Button.class).get(0).performClick();
        Activity map = app.follow();
        assertEquals(DealersOnMapActivity.class, map.getClass());
        DealersFlow.awaitText(app, map, "2 Oak Rd");
    }

    @Test
    public void searchThatFindsNothingHidesTheResultList() {
        Activity search = openSearch();

        submit(search, "nowhere");
        app.idle();

        List<String> shown = AppDriver.texts(search);
        assertFalse(shown.toString(), shown.contains("Alpha Motors") || shown.contains("Beta Cars"));
        RecyclerView results = findRecycler(search.findViewById(android.R.id.content));
        assertTrue("the empty state hides the list", results.getVisibility() != View.VISIBLE);
    }

    @Test
    public void helpAndSupportOpensFromTheSidebar() {
        Activity hub = DealersFlow.guestToHub(app);
        NavigationView sidebar = hub.findViewById(ViewIds.nav_view);
        sidebar.getMenu().performIdentifierAction(ViewIds.nav_help_and_support, 0);
        Activity help = app.follow();
        assertEquals(HelpAndSupportActivity.class, help.getClass());
    }

    /** Launch as a guest, open the hub's contacts page and its search action. */
    private Activity openSearch() {
        Activity hub = DealersFlow.guestToHub(app);
        ViewPager pager = hub.findViewById(ViewIds.viewpager);
        pager.setCurrentItem(2);
        DealersFlow.awaitText(app, hub, "Alpha Motors");
        ((BaseActivity) hub).getToolbar().getMenu().performIdentifierAction(ViewIds.action_search, 0);
        Activity search = app.follow();
        assertEquals(DealersSearchActivity.class, search.getClass());
        return search;
    }

    private void submit(Activity search, String query) {
        SearchView view = (SearchView) ((BaseActivity) search).getToolbar().getMenu()
                .findItem(ViewIds.action_search).getActionView();
        view.setQuery(query, true);
        app.idle();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
