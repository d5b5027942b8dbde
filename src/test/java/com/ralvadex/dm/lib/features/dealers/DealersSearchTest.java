package com.ralvadex.dm.lib.features.dealers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import backend.DealersEndpoints;
import backend.StatusEndpoints;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivity;
import com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import testing.AppDriver;
import testing.PhoneLocation;
import testing.Views;

/**
 * Dealers from the start: a guest lands on the dealers hub, its contacts page lists the dealers of
 * the backend, and the search action of that page finds dealers by name and by city and opens one
 * (its info screen dials it and shows it on the map); help and support opens from the sidebar with
 * the company's FAQ entry and feedback address; with the phone's position known, the dealers show
 * their distance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLocation.class)
public class DealersSearchTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void dealers() {
        DealersEndpoints dealers = app.backend().part(DealersEndpoints.class);
        dealers.addDealer("nsc-gb", "d1", "Alpha Motors", "Springfield", "1 Main St", 50.1, 14.4);
        Map<String, Object> beta = dealers.addDealer("nsc-gb", "d2", "Beta Cars", "Shelbyville", "2 Oak Rd", 51.5, 14.5);
        beta.put("phones", Collections.singletonList("+441234567890"));
        beta.put("web", "www.betacars.example");
    }

    @Test
    public void guestFindsDealersByNameAndCityAndOpensOne() {
        Activity search = openSearch();

        submit(search, "alpha");
        DealersFlow.awaitText(app, search, "Alpha Motors");
        assertFalse(AppDriver.texts(search).contains("Beta Cars"));

        // The same query searched once more: its results stay shown
        submit(search, "alpha");
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        app.idle();
        assertTrue(findRecycler(search.findViewById(android.R.id.content)).isShown());

        submit(search, "shelbyville");
        DealersFlow.awaitText(app, search, "Beta Cars");
        assertFalse(AppDriver.texts(search).contains("Alpha Motors"));

        Views.clickText(search.getWindow().getDecorView(), "Beta Cars");
        Activity info = app.follow();
        assertEquals(DealerInfoActivity.class, info.getClass());
        DealersFlow.awaitText(app, info, "Beta Cars");

        // The first of the info screen's actions dials the dealer
        Views.all(info.getWindow().getDecorView(), CustomTextView.class).get(0).performClick();
        Intent dial = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+441234567890", dial.getDataString());

        // With a maps app and a browser on the phone, its address opens the route and its site the page
        installViewer(info, "geo", "http");
        Views.clickText(info.getWindow().getDecorView(), "2 Oak Rd");
        Intent route = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("geo:51.5,14.5?q="));
        Views.clickText(info.getWindow().getDecorView(), "www.betacars.example");
        Intent site = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.betacars.example", site.getDataString());

        // Its distance button shows it on the map, with its card
        Views.all(info.getWindow().getDecorView(), Button.class).get(0).performClick();
        Activity map = app.follow();
        assertEquals(DealersOnMapActivity.class, map.getClass());
        DealersFlow.awaitText(app, map, "2 Oak Rd");
    }

    /**
     * The phone is 11.1 km (6.9 mi, the default units) from one dealer: its row on the contacts
     * page, its info screen and its card on the map give that distance.
     */
    @Test
    public void dealersShowTheirDistanceFromThePhone() {
        PhoneLocation.at(50.0, 14.4);
        Activity hub = DealersFlow.guestToHub(app);
        ((ViewPager) hub.findViewById(ViewIds.viewpager)).setCurrentItem(2);
        DealersFlow.awaitText(app, hub, "6.9 unit distance mi");
        assertTrue(AppDriver.texts(hub).contains("103.7 unit distance mi"));

        Views.clickText(DealersFlow.row(app, hub, "Alpha Motors"), "Alpha Motors");
        Activity info = app.follow();
        assertEquals(DealerInfoActivity.class, info.getClass());
        DealersFlow.awaitText(app, info, "6.9 unit distance mi");
        Views.clickText(info.getWindow().getDecorView(), "6.9 unit distance mi");
        Activity map = app.follow();
        assertEquals(DealersOnMapActivity.class, map.getClass());
        DealersFlow.awaitText(app, map, "1 Main St");
        assertTrue(AppDriver.texts(map).contains("6.9 unit distance mi"));
    }

    @Test
    public void foundDealersShowAsMarkersAndAMarkerOpensItsCard() {
        Activity search = openSearch();
        // Before a query the results offer the dealers on the map
        DealersFlow.awaitText(app, search, "dealers on map");
        Views.clickText(search.getWindow().getDecorView(), "dealers on map");
        Activity map = app.follow();
        assertEquals(DealersOnMapActivity.class, map.getClass());

        MapView mapView = Views.all(map.getWindow().getDecorView(), MapView.class).get(0);
        MapboxMap[] mapbox = new MapboxMap[1];
        mapView.getMapAsync(ready -> mapbox[0] = ready);
        DealersFlow.until(app, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the map screen waits for its map to settle
            return markers(mapbox[0]).size() == 2;
        }, "a marker for each dealer found");
        BottomSheetBehavior<View> card = BottomSheetBehavior.from(map.findViewById(ViewIds.infoPanel));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, card.getState());

        PointF alpha = mapbox[0].getProjection().toScreenLocation(new LatLng(50.1, 14.4));
        long now = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, alpha.x, alpha.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, alpha.x, alpha.y, 0));
        DealersFlow.awaitText(app, map, "1 Main St");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, card.getState());
    }

    /** The points of the markers the map's marker sources hold. */
    private static List<Point> markers(MapboxMap map) {
        List<Point> points = new java.util.ArrayList<>();
        for (String source : new String[] {"source_main_map", "source_main_viewport", "source_secondary_map", "source_secondary_viewport"}) {
            if (map != null && map.getSource(source) instanceof GeoJsonSource) {
                for (Feature feature : ((GeoJsonSource) map.getSource(source)).getFeatures()) {
                    points.add((Point) feature.geometry());
                }
            }
        }
        return points;
    }

    @Test
    public void searchThatFindsNothingHidesTheResultList() {
        Activity search = openSearch();

        submit(search, "nowhere");
        app.idle();

        List<String> shown = AppDriver.texts(search);
        assertFalse(shown.toString(), shown.contains("Alpha Motors") || shown.contains("Beta Cars"));
        RecyclerView results = findRecycler(search.findViewById(android.R.id.content));
        assertTrue("the empty state hides the list", !results.isShown());
    }

    @Test
    public void helpAndSupportOpensFromTheSidebar() {
        // The company's configuration: support hours (tomorrow 09:00 to 17:00 at UTC+1: closed now), FAQ page, feedback address
        StatusEndpoints companies = app.backend().part(StatusEndpoints.class);
        companies.addCompany("nsc-gb", "Motors UK", "gb", "United Kingdom", "GB");
        Map<String, Object> day = new HashMap<>();
        day.put("dayOfWeek", OffsetDateTime.now(ZoneOffset.ofHours(1)).plusDays(1).getDayOfWeek().getValue());
        day.put("startTime", "09:00:00+01:00");
        day.put("endTime", "17:00:00+01:00");
        Map<String, Object> support = new HashMap<>();
        support.put("phone", "+442079460000");
        support.put("workDays", Collections.singletonList(day));
        Map<String, Object> config = companies.settingsOf("nsc-gb");
        config.put("supportSettings", support);
        config.put("faqLink", "https://support.example/faq");
        config.put("feedbackEmail", "app@support.example");

        Activity hub = DealersFlow.guestToHub(app);
        NavigationView sidebar = hub.findViewById(ViewIds.nav_view);
        sidebar.getMenu().performIdentifierAction(ViewIds.nav_help_and_support, 0);
        Activity help = app.follow();
        assertEquals(HelpAndSupportActivity.class, help.getClass());
        DealersFlow.awaitText(app, help, "settings faq");

        // Feedback asks for a mail app, with a mail to the feedback address
        Views.clickText(help.getWindow().getDecorView(), "settings application feedback");
        app.follow();
        Intent mail = app.outsideRequest().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("app@support.example", mail.getData().getSchemeSpecificPart());

        // Customer support, closed now, shows its hours with their offset from UTC
        Views.clickText(help.getWindow().getDecorView(), "settings customer support");
        DealersFlow.awaitText(app, help, "settings current utc +1");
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

    /** An outside app that views the schemes (a maps app, a browser). */
    private static void installViewer(Activity activity, String... schemes) {
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ShadowPackageManager packages = Shadows.shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        packages.addIntentFilterForActivity(viewer, filter);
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
