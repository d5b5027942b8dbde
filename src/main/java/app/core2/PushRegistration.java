package app.core2;

import android.content.Context;

import app.core.MainApplication;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.PushSubscription;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.profile.UserStore;

import e.a.e0.b_2;

import l.a.a_2;

public class PushRegistration {
    /**
     * Sends the stored push token to the server. An empty stored token, meaning none has been
     * saved yet, sends nothing.
     */
    public static void registerPushToken(Context context) {
        String token = AppPreferences.getGcmToken(context);
        // This log line includes the token value.
        a_2.a("Try to register " + token + " on server");
        if (!token.isEmpty()) {
            subscribeToken(token);
        }
    }

    /**
     * Skipped when the user is not signed in, since the call needs the stored access token as a
     * Bearer header.
     */
    public static void unsubscribeToken(String token) {
        if (UserStore.getInstance().isAuthenticated()) {
            String accessToken = m.j_2.b(MainApplication.getApp()).a(AuthRepo.class).getTokenData().accessToken;
            MainApplication.getApp().getApi().pushUnsubscribe(token, "Bearer " + accessToken)
                            .b(b_2.b())
                            .a(e.a.w.c.a_2.a())
                            .a(() -> a_2.a("Success token unregistration"),
                                    fail -> a_2.b("Failed token unregistration"));
        }
    }

    /**
     * Subscribes only for a signed-in user with an available AppConfig. The bundle name tells the
     * server which app the token belongs to.
     */
    public static void subscribeToken(String token) {
        if (UserStore.getInstance().isAuthenticated()) {
            AppConfig cfg = m.j_2.b(MainApplication.getApp()).a(AppConfig.class);
            if (cfg != null) {
                MainApplication.getApp().getApi().pushSubscribe(new PushSubscription(cfg.BUNDLE_NAME, token))
                                .b(b_2.b())
                                .a(() -> a_2.a("Success token registration"),
                                        fail -> a_2.b("Failed token registration"));
            }
        }
    }
}
