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
        String otpToken = auth.createUser(PHONE, NSC).blockingGet();
        String code = backend.part(AuthEndpoints.class).lastCode(PHONE);
        AuthByOtpResponse otp = auth.authByOtp(PHONE, otpToken, code, null, null).blockingGet();
        auth.createPin(PHONE, otp.otpOperationTicket, "1234", null).blockingAwait();
        AuthByPinResponse pin = auth.authByPin(PHONE, "1234", otp.sessionToken).blockingGet();
        auth.saveTokenData(TokenData.create(otp.sessionToken, pin.refreshToken, pin.accessToken, pin.expiresIn));
        UserVehicleShort car = new UserVehicleShort();
        car.setModelId("model-1");
        car.setYear(2020);
        Toothpick.openScope(app).getInstance(MainApi.class).addUserVehicle(car).blockingGet();
    }
}
