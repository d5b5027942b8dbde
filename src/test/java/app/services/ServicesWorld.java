/*
 * Builds the backend data and the signed-in user that the services tests start from, then drives
 * the app's screens by what they show. seed fills the backend parts, and signInWithCar walks the
 * app's own sign-up calls through to stored tokens and one car. openService chains both with
 * location permissions, the splash's PIN check and the hub's services page, so seed always runs
 * before sign-in. await, tap, save and pickFirst are the helpers tests use to wait on calls and
 * act as a user; the UI helpers end by letting the driver idle so the screen has settled before
 * the next check.
 */
package app.services;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;

import java.util.Collections;

import backend.AuthEndpoints;
import backend.Backend;
import backend.CarsEndpoints;
import backend.DealersEndpoints;
import backend.ServicesEndpoints;
import backend.StatusEndpoints;
import org.robolectric.RuntimeEnvironment;
import toothpick.Toothpick;

/**
 * The services part's test world: a national sales company with one dealer of the car's brand,
 * and a user signed in through the app's own sign-up calls (AuthRepo) who owns one car.
 */
final class ServicesWorld {
    /**
     * The company id that seed registers and that sign-in passes to NscRepository and createUser;
     * the dealer, insurance type and maintenance service are added under it too.
     */
    static final String NSC = "nsc-1";
    /**
     * The one dealer, listed for both catalog vehicles; tests compare the dealerId of sent
     * requests against it.
     */
    static final String DEALER = "dealer-1";
    /**
     * The phone signed up with; the sign-in code is read back from the backend for this number.
     */
    static final String PHONE = "+491701234567";

    static void seed(Backend backend) {
        backend.part(StatusEndpoints.class).addCompany(NSC, "Motors Germany", "country-de", "Germany", "DE");
        CarsEndpoints cars = backend.part(CarsEndpoints.class);
        cars.addBrand("brand-1", "Motors");
        cars.addModel("brand-1", "model-1", "Roadster", 2015, 2026);
        DealersEndpoints dealers = backend.part(DealersEndpoints.class);
        dealers.addDealer(NSC, DEALER, "Motors Berlin", "Berlin", "Main street 1", 52.5, 13.4);
        dealers.addBrand(DEALER, "brand-1", "Motors");
        // Seven work days, numbered 1 to 7, all with the same hours of 09:00 to 18:00.
        for (int day = 1; day <= 7; day++) {
            dealers.addWorkDay(DEALER, day, "09:00", "18:00");
        }
        ServicesEndpoints services = backend.part(ServicesEndpoints.class);
        // Both catalog vehicles, one under "TestDrive" and one under "Credit", are offered only by
        // DEALER through a one-element list.
        services.addCatalogVehicle("TestDrive", "brand-1", "Motors", "td-1", "Roadster Sport", 25000f, "EUR",
                Collections.singletonList(DEALER));
        services.addCatalogVehicle("Credit", "brand-1", "Motors", "cr-1", "Roadster Tourer", 24000f, "EUR",
                Collections.singletonList(DEALER));
        services.addInsuranceType(NSC, 1, "Full cover");
        services.addMaintenanceService(NSC, "model-1", "grid-1", "Oil change", "Oil and filter");
    }

    /** Signs up through the app's AuthRepo against the backend and adds one car through MainApi. */
    static void signInWithCar(Backend backend) {
        Object app = RuntimeEnvironment.getApplication();
        // The company is set on NscRepository before any AuthRepo call below.
        Toothpick.openScope(app).getInstance(NscRepository.class).setNscId(NSC);
        AuthRepo auth = Toothpick.openScope(app).getInstance(AuthRepo.class);
        // Each step feeds the next: createUser's token goes into authByOtp together with the code
        // the backend recorded for PHONE, whose ticket sets PIN "1234", and whose session token
        // then signs in with that PIN.
        String otpToken = await(auth.createUser(PHONE, NSC));
        String code = backend.part(AuthEndpoints.class).lastCode(PHONE);
        AuthByOtpResponse otp = await(auth.authByOtp(PHONE, otpToken, code, null, null));
        // createPin yields no value, so toSingleDefault gives await a Single that succeeds with an
        // empty string once the PIN is set.
        await(auth.createPin(PHONE, otp.otpOperationTicket, "1234", null).toSingleDefault(""));
        AuthByPinResponse pin = await(auth.authByPin(PHONE, "1234", otp.sessionToken));
        // The session token from the OTP answer is stored together with the refresh token, access
        // token and expiry from the PIN answer, before the MainApi call below.
        auth.saveTokenData(TokenData.create(otp.sessionToken, pin.refreshToken, pin.accessToken, pin.expiresIn));
        // The car's model is "model-1", which seed adds to brand-1 with years 2015 to 2026; 2020
        // lies inside that range.
        UserVehicleShort car = new UserVehicleShort();
        car.setModelId("model-1");
        car.setYear(2020);
        await(Toothpick.openScope(app).getInstance(MainApi.class).addUserVehicle(car).toSingle());
        // As the app's own add-car form does after adding: the user's vehicles are loaded again
        await(Toothpick.openScope(app).getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class)
                .getVehiclesHolder().sourceObservable().firstOrError());
    }

    /** Taps the nth view showing the text (or, while empty, the hint): the nearest clickable ancestor, or the list row holding it. */
    static void tap(testing.AppDriver driver, android.app.Activity activity, String text, int nth) {
        // Views.all collects the TextViews under the decor view; matches of the text, or of the
        // hint on an empty field, are counted down by nth.
        java.util.List<android.widget.TextView> shown = testing.Views.all(activity.getWindow().getDecorView(),
                android.widget.TextView.class);
        android.view.View view = null;
        for (android.widget.TextView candidate : shown) {
            // && binds tighter than ||, so a view matches on its text, or on its hint only while
            // its text is empty. nth is decremented only on matches: with nth 1, the first match
            // leaves 0 and is skipped, and the second is taken.
            if ((text.contentEquals(candidate.getText()) || candidate.getText().length() == 0
                    && candidate.getHint() != null && text.contentEquals(candidate.getHint())) && nth-- == 0) {
                view = candidate;
                break;
            }
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + testing.AppDriver.texts(activity));
        }
        // Climbs until a view with a click listener, or until the view is a direct child of a
        // RecyclerView (the list row), or until the root.
        while (view.getParent() instanceof android.view.View
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        // findViewById also checks the view itself and its descendants; a foreground view with its
        // own listener takes the click instead.
        android.view.View foreground = view.findViewById(app.resources.ViewIds.foreground_view);
        (foreground != null && foreground.hasOnClickListeners() ? foreground : view).performClick();
        driver.idle();
    }

    /**
     * Waits for a backend call while the main looper runs (the app's connectivity check answers
     * on the main thread, so blocking it would stall the call).
     */
    static <T> T await(io.reactivex.Single<T> single) {
        // The subject keeps the single's value or error, so it can be polled after subscribing.
        io.reactivex.subjects.SingleSubject<T> result = io.reactivex.subjects.SingleSubject.create();
        single.subscribe(result);
        // Polls for up to ten seconds, idling the main looper every 10 ms; an interrupt is
        // recorded on the thread and the polling goes on.
        long end = System.currentTimeMillis() + 10_000;
        while (!result.hasValue() && !result.hasThrowable() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // An error from the call fails the test with that error as cause; a timeout fails with its
        // own message.
        if (result.hasThrowable()) {
            throw new AssertionError(result.getThrowable());
        }
        if (!result.hasValue()) {
            throw new AssertionError("no answer from the backend");
        }
        return result.getValue();
    }

    /**
     * Launches the app for the signed-in user: the splash asks for the PIN check (the auth part's
     * screen, answered here as passed, the way SplashActivityTest answers sign-up) and then opens
     * the start screen, which is returned.
     */
    static android.app.Activity openStartScreen(testing.AppDriver app) {
        // setup() takes the splash through creation to resumed.
        com.ralvadex.dm.lib.features.splash.activities.SplashActivity splash = org.robolectric.Robolectric
                .buildActivity(com.ralvadex.dm.lib.features.splash.activities.SplashActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(splash);
        org.robolectric.shadows.ShadowActivity.IntentForResult pinCheck = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds for the splash to start an activity for a result, idling the
        // driver between looks.
        while (pinCheck == null && System.currentTimeMillis() < end) {
            app.idle();
            pinCheck = shadow.getNextStartedActivityForResult();
        }
        if (pinCheck == null) {
            throw new AssertionError("the splash asked for no PIN check");
        }
        // Emptied so that the loop after the result finds only starts made after it.
        while (shadow.getNextStartedActivity() != null) {
            // the same start, drained from the plain list
        }
        // Answers the PIN check's own intent with RESULT_OK and no data, that is, as passed.
        shadow.receiveResult(pinCheck.intent, android.app.Activity.RESULT_OK, null);
        android.content.Intent first = null;
        end = System.currentTimeMillis() + 10_000;
        while (first == null && System.currentTimeMillis() < end) {
            app.idle();
            first = shadow.getNextStartedActivity();
        }
        if (first == null) {
            throw new AssertionError("no start screen after the PIN check");
        }
        // The driver starts the screen from that intent, and that activity is returned.
        return app.start(first);
    }

    /**
     * From the start as a signed-in user with a car (location already allowed): the dealers hub,
     * its services page, and the nth row showing the item's title; returns the screen it opens.
     */
    static android.app.Activity openService(testing.AppDriver driver, String item, int nth) {
        // seed comes first because sign-in names NSC and model-1 from it; location is granted
        // before the start screen opens.
        seed(driver.backend());
        signInWithCar(driver.backend());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.app.Activity hub = openStartScreen(driver);
        ((androidx.viewpager.widget.ViewPager) hub.findViewById(app.resources.ViewIds.viewpager)).setCurrentItem(1);
        driver.idle();
        tap(driver, hub, item, nth);
        // driver.follow() returns the screen that the tap opened.
        return driver.follow();
    }

    /** Taps the toolbar's save action as a user does; false (and nothing done) while it is disabled. */
    static boolean save(testing.AppDriver driver, android.app.Activity activity) {
        // The first toolbar carrying the save action decides; a disabled one returns false without
        // a click.
        for (androidx.appcompat.widget.Toolbar toolbar : testing.Views.all(activity.getWindow().getDecorView(),
                androidx.appcompat.widget.Toolbar.class)) {
            android.view.MenuItem item = toolbar.getMenu().findItem(app.resources.ViewIds.action_save);
            if (item != null) {
                if (!item.isEnabled()) {
                    return false;
                }
                toolbar.getMenu().performIdentifierAction(app.resources.ViewIds.action_save, 0);
                driver.idle();
                return true;
            }
        }
        throw new AssertionError("no save action in " + testing.AppDriver.texts(activity));
    }

    /** Picks the first choice of the list dialog that is showing. */
    static void pickFirst(testing.AppDriver driver) {
        // Takes the dialog shown last and the first AdapterView inside it; a dialog must have been
        // shown before the call.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.AdapterView<?> list = testing.Views.all(dialog.getWindow().getDecorView(),
                android.widget.AdapterView.class).get(0);
        // Clicks position 0, passing its first child view and id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        driver.idle();
    }
}
