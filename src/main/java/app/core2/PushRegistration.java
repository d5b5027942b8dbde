/*
 * Sends the stored push token to the backend to subscribe it, or asks the backend to drop a token,
 * only while the user is signed in. Calls run on the RxJava io scheduler and return immediately;
 * success or failure is only logged, so callers get no result.
 */
package app.core2;

import android.content.Context;

import app.core.MainApplication;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.PushSubscription;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class PushRegistration {
    public static void registerPushToken(Context context) {
        String token = AppPreferences.getGcmToken(context);
        Timber.d("Try to register " + token + " on server");
        // getGcmToken yields an empty string when no token was saved, so nothing is sent until
        // setGcmToken has stored one.
        if (!token.isEmpty()) {
            subscribeToken(token);
        }
    }

    public static void unsubscribeToken(String token) {
        if (UserStore.getInstance().isAuthenticated()) {
            // The backend call needs the current access token from AuthRepo, sent as a Bearer
            // header.
            String accessToken = toothpick.Toothpick.openScope(MainApplication.getApp()).getInstance(AuthRepo.class).getTokenData().accessToken;
            MainApplication.getApp().getApi().pushUnsubscribe(token, "Bearer " + accessToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(() -> Timber.d("Success token unregistration"),
                                    fail -> Timber.e("Failed token unregistration"));
        }
    }

    public static void subscribeToken(String token) {
        if (UserStore.getInstance().isAuthenticated()) {
            AppConfig cfg = toothpick.Toothpick.openScope(MainApplication.getApp()).getInstance(AppConfig.class);
            // Without an AppConfig the subscription is skipped silently.
            if (cfg != null) {
                MainApplication.getApp().getApi().pushSubscribe(new PushSubscription(cfg.BUNDLE_NAME, token))
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> Timber.d("Success token registration"),
                                        fail -> Timber.e("Failed token registration"));
            }
        }
    }
}
