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
import backend.StatusEndpoints;
import org.robolectric.RuntimeEnvironment;
import toothpick.Toothpick;

/**
 * The services part's test world: a national sales company with one dealer of the car's brand,
 * and a user signed in through the app's own sign-up calls (AuthRepo) who owns one car.
 */
final class ServicesWorld {
    static final String NSC = "nsc-1";
    static final String DEALER = "dealer-1";
    static final String PHONE = "+491701234567";

    static void seed(Backend backend) {
        backend.part(StatusEndpoints.class).addCompany(NSC, "Motors Germany", "country-de", "Germany", "DE");
        CarsEndpoints cars = backend.part(CarsEndpoints.class);
        cars.addBrand("brand-1", "Motors");
        cars.addModel("brand-1", "model-1", "Civic", 2015, 2026);
        DealersEndpoints dealers = backend.part(DealersEndpoints.class);
        dealers.addDealer(NSC, DEALER, "Motors Berlin", "Berlin", "Main street 1", 52.5, 13.4);
        dealers.addBrand(DEALER, "brand-1", "Motors");
        for (int day = 1; day <= 7; day++) {
            dealers.addWorkDay(DEALER, day, "09:00", "18:00");
        }
    }

    /** Signs up through the app's AuthRepo against the backend and adds one car through MainApi. */
    static void signInWithCar(Backend backend) {
        Object app = RuntimeEnvironment.getApplication();
        Toothpick.openScope(app).getInstance(NscRepository.class).setNscId(NSC);
        AuthRepo auth = Toothpick.openScope(app).getInstance(AuthRepo.class);
        String otpToken = await(auth.createUser(PHONE, NSC));
        String code = backend.part(AuthEndpoints.class).lastCode(PHONE);
        AuthByOtpResponse otp = await(auth.authByOtp(PHONE, otpToken, code, null, null));
        await(auth.createPin(PHONE, otp.otpOperationTicket, "1234", null).toSingleDefault(""));
        AuthByPinResponse pin = await(auth.authByPin(PHONE, "1234", otp.sessionToken));
        auth.saveTokenData(TokenData.create(otp.sessionToken, pin.refreshToken, pin.accessToken, pin.expiresIn));
        UserVehicleShort car = new UserVehicleShort();
        car.setModelId("model-1");
        car.setYear(2020);
        await(Toothpick.openScope(app).getInstance(MainApi.class).addUserVehicle(car).toSingle());
    }

    /**
     * Waits for a backend call while the main looper runs (the app's connectivity check answers
     * on the main thread, so blocking it would stall the call).
     */
    static <T> T await(io.reactivex.Single<T> single) {
        io.reactivex.subjects.SingleSubject<T> result = io.reactivex.subjects.SingleSubject.create();
        single.subscribe(result);
        long end = System.currentTimeMillis() + 10_000;
        while (!result.hasValue() && !result.hasThrowable() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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
        com.ralvadex.dm.lib.features.splash.activities.SplashActivity splash = org.robolectric.Robolectric
                .buildActivity(com.ralvadex.dm.lib.features.splash.activities.SplashActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(splash);
        org.robolectric.shadows.ShadowActivity.IntentForResult pinCheck = null;
        long end = System.currentTimeMillis() + 10_000;
        while (pinCheck == null && System.currentTimeMillis() < end) {
            app.idle();
            pinCheck = shadow.getNextStartedActivityForResult();
        }
        if (pinCheck == null) {
            throw new AssertionError("the splash asked for no PIN check");
        }
        while (shadow.getNextStartedActivity() != null) {
            // the same start, drained from the plain list
        }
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
        return app.start(first);
    }
}
