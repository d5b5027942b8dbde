/*
 * Static get and set helpers over one private SharedPreferences file whose name comes from
 * prefsName, holding session tokens, profile fields, the chosen vehicle and telematics car, news
 * and dealer filters, notification dates and location-permission flags. Each call opens the file
 * through the given Context (allowLocationPermissionRequest uses the application instead), then
 * reads or changes one or a few keys and finishes the edit at once, so the class itself keeps no
 * state. Most writes use apply, which returns before the disk write; a few use commit, which
 * blocks until it is done. clearAll wipes the listed keys in one edit, and the nested Builder
 * hands setup values to PrefsUtil.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.MainApplication;

import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.Instant;

public class AppPreferences {

    /**
     * These strings are the stored key names, so changing one makes values saved under the old
     * name unreachable; clearAll refers to the constants, so it follows a rename.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_LAST_FIRST_NAME = "last_first_name";

    public static final String KEY_LAST_SECOND_NAME = "last_second_name";
    public static final String KEY_USER_PROFILE_UPDATED = "user_profile_updated";
    public static final String KEY_USER_VEHICLES_UPDATED = "user_vehicles_updated";

    public static final String KEY_APP_EXIT_TIME = "app_exit_time";

    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_AUTH_SESSION_TOKEN = "auth_session_token";
    public static final String KEY_AUTH_REFRESH_TOKEN = "auth_refresh_token";
    public static final String KEY_AUTH_ACCESS_TOKEN = "auth_access_token";
    public static final String KEY_AUTH_TOKEN_EXPIRES_IN = "auth_token_expires_in";
    public static final String KEY_BRANDS_SELECTED = "brands_selected";
    public static final String KEY_DEALERS_SELECTED = "dealers_selected";
    public static final String KEY_NEWS_PROVIDERS_DISABLED = "news_providers_disabled";

    public static final String KEY_USER_ID = "user_id";

    public static final String KEY_TELEMATICS_CAR_ID = "telematics_car_id";
    /**
     * Holds a boolean, written by saveTelematicsCar and removed together with the car id by
     * clearTelematicsCar.
     */
    public static final String KEY_TELEMATICS_CAR_RCC = "telematics_car_rcc_availability";
    public static final String KEY_USER_CURRENTVEHICLE = "current_user_vehicle_id";

    public static final String KEY_USER_NATIONALSALECAMPAIGN = "national_sale_company";

    /**
     * False until allowLocationPermissionRequest sets it; while false,
     * isLocationOnDealerScreenEnabled ignores the stored dealer-screen choice.
     */
    public static final String KEY_LOCATION_CAN_ASK = "can_ask_location_permission";
    public static final String KEY_LOCATION_ON_DEALERSCREEN = "location_on_dealer_screen";
    public static final String KEY_LOCATION_ON_EVVODEX = "location_on_evvodex_screen";

    /**
     * Built from the application's package name, not from the Context callers pass, so every
     * method hits the same file; e.g. package com.example.app gives com.example.app-prefs2.
     */
    public static String prefsName() {
        return MainApplication.getApp().getPackageName() + "-prefs2";
    }

    /**
     * Private, read and written only through getGcmToken and setGcmToken, and not listed in
     * clearAll, so the push token survives clearAll.
     */
    private static final String KEY_GCM_TOKEN = "gcm_token";

    /**
     * Removes only the keys listed here, in one edit; keys written elsewhere in this class, such
     * as the push token, dealer filter JSON, history filter, notification dates, feed image size,
     * the hidden-message flag and user_has_vehicles, stay in place.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.remove(KEY_PHONE);
        e.remove(KEY_LAST_FIRST_NAME);
        e.remove(KEY_LAST_SECOND_NAME);
        e.remove(KEY_USER_PROFILE_UPDATED);
        e.remove(KEY_USER_VEHICLES_UPDATED);
        e.remove(KEY_APP_EXIT_TIME);
        e.remove("auth_skipped");
        e.remove(KEY_AUTH_TOKEN);
        e.remove(KEY_AUTH_SESSION_TOKEN);
        e.remove(KEY_AUTH_REFRESH_TOKEN);
        e.remove(KEY_AUTH_ACCESS_TOKEN);
        e.remove(KEY_AUTH_TOKEN_EXPIRES_IN);
        e.remove(KEY_BRANDS_SELECTED);
        e.remove(KEY_DEALERS_SELECTED);
        e.remove(KEY_NEWS_PROVIDERS_DISABLED);
        e.remove(KEY_USER_ID);
        e.remove(KEY_TELEMATICS_CAR_ID);
        e.remove(KEY_TELEMATICS_CAR_RCC);
        e.remove(KEY_USER_CURRENTVEHICLE);
        e.remove(KEY_USER_NATIONALSALECAMPAIGN);
        e.remove(KEY_LOCATION_CAN_ASK);
        e.remove(KEY_LOCATION_ON_DEALERSCREEN);
        e.remove(KEY_LOCATION_ON_EVVODEX);
        // apply updates the in-memory copy at once and writes to disk in the background, so reads
        // right after clearAll already see the keys gone.
        e.apply();
    }

    public static void setCurrentVehicleId(Context context, String vehicleId) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        // SharedPreferences treats a null value like remove, so a null vehicleId makes
        // getCurrentVehicleId return null afterwards.
        e.putString(KEY_USER_CURRENTVEHICLE, vehicleId);
        e.apply();
    }

    public static void setFirstName(Context context, String name) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_LAST_FIRST_NAME, name);
        // commit writes synchronously and blocks the calling thread until the file is written; its
        // boolean result is not checked.
        e.commit();
    }

    public static void setGcmToken(Context context, String value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_GCM_TOKEN, value);
        e.commit();
    }

    public static void setAuthRefreshToken(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_AUTH_REFRESH_TOKEN, value).apply();
    }

    public static void setLastSecondName(Context context, String name) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_LAST_SECOND_NAME, name);
        e.commit();
    }

    public static void setAuthSessionToken(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_AUTH_SESSION_TOKEN, value).apply();
    }

    public static void setUserId(Context context, String id) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_USER_ID, id);
        e.apply();
    }

    public static void setPhone(Context context, String phone) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_PHONE, phone);
        e.commit();
    }

    /**
     * Returns true whenever the can-ask flag is false; only after allowLocationPermissionRequest
     * does the stored choice count, defaulting to false. Example: flag false gives true; flag true
     * with nothing stored gives false.
     */
    public static boolean isLocationOnDealerScreenEnabled(Context context) {
        if (canAskLocationPermission(context))
            return context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).getBoolean(KEY_LOCATION_ON_DEALERSCREEN, false);
        else
            return true;
    }

    /**
     * Boxed result of getBooleanPref on user_has_vehicles, false when nothing was stored.
     */
    public static Boolean hasVehicles(Context context) {
        return getBooleanPref(context, "user_has_vehicles");
    }

    /**
     * Returns {width, height}; each entry is -1 when that size was never saved by
     * setCorrectFeedImageSize.
     */
    public static int[] getCorrectFeedImageSize(Context context) {
        int[] r = new int[2];
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        r[0] = prefs.getInt("correct_feed_image_width", -1);
        r[1] = prefs.getInt("correct_feed_image_height", -1);
        return r;
    }


    public static String getCurrentVehicleId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // The contains check makes the result null when the key is absent; getFirstName,
        // getLastSecondName, getUserId, getPhone and getAuthAccessToken follow the same pattern.
        return prefs.contains(KEY_USER_CURRENTVEHICLE) ? prefs.getString(KEY_USER_CURRENTVEHICLE, null) : null;
    }

    public static String getFirstName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.contains(KEY_LAST_FIRST_NAME) ? prefs.getString(KEY_LAST_FIRST_NAME, null) : null;
    }

    public static String getGcmToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Returns an empty string rather than null when no token is stored; registerPushToken
        // sends nothing in that case.
        return prefs.getString(KEY_GCM_TOKEN, "");
    }

    public static Set<String> getDisabledNewsProviders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Gives a new empty set when nothing is stored; Android's docs say the set returned for a
        // stored value must not be modified, so change it through setDisabledNewsProviders with a
        // new set.
        return prefs.getStringSet(KEY_NEWS_PROVIDERS_DISABLED, new HashSet<>());
    }

    public static String getLastSecondName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.contains(KEY_LAST_SECOND_NAME) ? prefs.getString(KEY_LAST_SECOND_NAME, null) : null;
    }

    public static String getTelematicsCarId(Context context) {
        // Defaults to an empty string, unlike the null that getUserId and getCurrentVehicleId give
        // for a missing key.
        return context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).getString(KEY_TELEMATICS_CAR_ID, "");
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.contains(KEY_USER_ID) ? prefs.getString(KEY_USER_ID, null) : null;
    }

    public static String getPhone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.contains(KEY_PHONE) ? prefs.getString(KEY_PHONE, null) : null;
    }

    public static void clearTelematicsCar(Context context) {
        // Both telematics keys are removed in one edit, so they disappear together.
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.remove(KEY_TELEMATICS_CAR_ID);
        e.remove(KEY_TELEMATICS_CAR_RCC);
        e.apply();
    }

    /**
     * Generic long setter for any key, read back with getLong.
     */
    public static void setLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    public static void setDealersFilterJson(Context context, String json) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        // A null json removes the key, so getDealersFilterJson then returns null.
        if (json == null) {
            e.remove("dealers_filter_json");
        } else {
            e.putString("dealers_filter_json", json);
        }
        e.apply();
    }

    public static String getAuthAccessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        String token = prefs.contains(KEY_AUTH_ACCESS_TOKEN) ? prefs.getString(KEY_AUTH_ACCESS_TOKEN, null) : null;
        return token;
    }

    public static String getDealersFilterJson(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        String json = prefs.contains("dealers_filter_json") ? prefs.getString("dealers_filter_json", null) : null;
        return json;
    }

    public static boolean isLocationTrackingMessageHidden(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.getBoolean("hide_location_tracking_message", false);
    }

    public static HistoryFilter getHistoryFilter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Gson returns null for a null string, so a missing filter yields a new default
        // HistoryFilter and the result is never null; malformed JSON throws from fromJson and is
        // not caught here.
        String json = prefs.getString("history_filter", null);
        HistoryFilter historyFilter = new Gson().fromJson(json, HistoryFilter.class);
        return historyFilter == null ? new HistoryFilter() : historyFilter;
    }

    public static Instant getMembershipNotificationDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Stored as Instant.toString text (ISO-8601) by setMembershipNotificationDate; a missing
        // or empty value gives null, while text Instant.parse cannot read throws.
        return prefs.contains("membership_notification_date") && !TextUtils.isEmpty(prefs.getString("membership_notification_date", "")) ? Instant.parse(prefs.getString("membership_notification_date", "")) : null;
    }

    public static Instant getPooNotificationDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Same read rule as getMembershipNotificationDate, for the key setPooNotificationDate
        // writes.
        return prefs.contains("poo_notification_date") && !TextUtils.isEmpty(prefs.getString("poo_notification_date", "")) ? Instant.parse(prefs.getString("poo_notification_date", "")) : null;
    }

    public static String getAuthRefreshToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Null when no refresh token is stored.
        return prefs.getString(KEY_AUTH_REFRESH_TOKEN, null);
    }

    public static String getAuthSessionToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        return prefs.getString(KEY_AUTH_SESSION_TOKEN, null);
    }

    public static Boolean getBooleanPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Defaults to false for a missing key; a key holding another type makes getBoolean throw
        // ClassCastException.
        return prefs.getBoolean(key, false);
    }

    public static void setLocationOnDealerScreen(Context context, boolean isEnabled) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_LOCATION_ON_DEALERSCREEN, isEnabled).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, Long or) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // or is unboxed for getLong, so it must be non-null; it is returned when the key is
        // missing.
        return prefs.getLong(key, or);
    }

    public static void setDisabledNewsProviders(Context context, Set<String> value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        // The old set is removed and applied first; the same editor then stores the new set only
        // if it is non-null and non-empty, so null or an empty set leaves the key absent and
        // getDisabledNewsProviders returns an empty set.
        e.remove(KEY_NEWS_PROVIDERS_DISABLED);
        e.apply();

        if (value != null && !value.isEmpty()) {
            e.putStringSet(KEY_NEWS_PROVIDERS_DISABLED, value);
            e.apply();
        }
    }

    public static void setHasVehicles(Context context, boolean value) {
        // Stored under user_has_vehicles through setBoolean and read back by hasVehicles.
        setBoolean(context, "user_has_vehicles", value);
    }

    public static void saveTelematicsCar(Context context, String carId, String rccAvailability, boolean value) {
        // Writes carId and the boolean value under the RCC key in one apply, so both change
        // together.
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putString(KEY_TELEMATICS_CAR_ID, carId);
        e.putBoolean(KEY_TELEMATICS_CAR_RCC, value);
        e.apply();
    }

    public static void setAuthAccessToken(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_AUTH_ACCESS_TOKEN, value).apply();
    }

    public static void setCorrectFeedImageSize(Context context, int[] sizes) {
        // sizes needs at least two entries, width at index 0 and height at 1, matching the order
        // getCorrectFeedImageSize returns.
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        e.putInt("correct_feed_image_width", sizes[0]);
        e.putInt("correct_feed_image_height", sizes[1]);
        e.apply();
    }

    public static void allowLocationPermissionRequest() {
        // Uses the application rather than a Context argument; nothing here sets the flag back to
        // false, only clearAll removes it.
        MainApplication.getApp().getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit().putBoolean(KEY_LOCATION_CAN_ASK, true).apply();
    }

    public static void setHistoryFilter(Context context, HistoryFilter filter) {
        // A null filter writes nothing, so the previously saved filter stays and getHistoryFilter
        // keeps returning it.
        final String json = filter != null ? new Gson().toJson(filter) : null;
        if (filter != null) {
            final SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
            prefs.edit().putString("history_filter", json).apply();
        }
    }

    public static void setPooNotificationDate(Context context, Instant date) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        // date must be non-null; its ISO-8601 toString form is what getPooNotificationDate parses
        // back.
        e.putString("poo_notification_date", date.toString());
        e.apply();
    }

    public static boolean canAskLocationPermission(Context context) {
        // False until allowLocationPermissionRequest has run, and again after clearAll.
        return context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).getBoolean(KEY_LOCATION_CAN_ASK, false);
    }

    public static void setMembershipNotificationDate(Context context, Instant date) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE).edit();
        // date must be non-null; read back by getMembershipNotificationDate.
        e.putString("membership_notification_date", date.toString());
        e.apply();
    }

    public static void setLocationTrackingMessageHidden(Context context, boolean isHidden) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
        // Stores the flag that isLocationTrackingMessageHidden reads, false by default.
        prefs.edit().putBoolean("hide_location_tracking_message", isHidden).apply();
    }

    /**
     * Sets up the general preferences file that PrefsUtil serves: the default preferences of the
     * app when useDefault is set, else the file of the given name.
     */
    public static class Builder {
        private Context context;
        /**
         * MODE_PRIVATE unless setMode changes it.
         */
        private int mode = Context.MODE_PRIVATE;
        private String name;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUseDefault(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        /**
         * Passes the fields to PrefsUtil.init as they are; anything never set goes as null
         * (context, name) or false (useDefault).
         */
        public void build() {
            PrefsUtil.init(context, name, mode, useDefault);
        }
    }
}
