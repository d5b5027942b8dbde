/*
 * Stateless static helpers; most take a Context only to reach resources, system services or to
 * start activities. Every activity start goes through startNew, which adds the new-task flag when
 * the context is not an Activity. The only shared state is the calendar record: addCalendarEvent
 * stores each inserted event id under a service id in private preferences, and
 * deleteCalendarEvents later reads those ids, deletes the events and forgets them through
 * removeService.
 */
package app.text.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.services.model.TimeSlot;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.threeten.bp.ZoneId;

/**
 * Static helpers shared by the app's screens: text checks, units of the screen, intents to the
 * phone, mail, maps and store apps, sharing, calendar entries of booked services, encoding.
 */
public final class AppUtils {

    /** getNetworkType: no connection. */
    public static final int NETWORK_NONE = 0;
    /** getNetworkType: Wi-Fi. */
    public static final int NETWORK_WIFI = 1;
    /** getNetworkType: any other connection (mobile, ethernet ...). */
    public static final int NETWORK_OTHER = 2;

    /**
     * Private preferences file mapping each service id to the set of calendar event ids, as
     * strings, written for it.
     */
    private static final String CALENDAR_PREFS = "calendar_events";

    private AppUtils() {
    }

    // ---- text

    public static boolean isEmpty(CharSequence text) {
        // Unlike hasValue, a text of spaces counts as not empty.
        return text == null || text.length() == 0;
    }

    /** True when the text holds something other than white space. */
    public static boolean hasValue(CharSequence text) {
        // trim removes every character up to U+0020, so tabs and line breaks count as blank too.
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean hasText(CharSequence text) {
        return hasValue(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static <T> List<T> removeNulls(List<T> items) {
        // Always a new list in the original order; a null list gives an empty one, never null.
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static boolean isValidEmail(CharSequence email) {
        // The pattern has to match the whole untrimmed text; hasValue only rules out null and
        // blank input first.
        return hasValue(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(CharSequence url) {
        return hasValue(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** Text with HTML markup (bold, line breaks) as styled text, e.g. for notifications. */
    public static CharSequence formatText(String text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Input filter that drops emoji and other symbol characters from typed text. */
    public static InputFilter createInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Chars are tested one at a time, so both halves of every surrogate pair go: all
                // characters outside the Basic Multilingual Plane, emoji among them, plus BMP
                // characters of type OTHER_SYMBOL.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            // Under the InputFilter contract null accepts the typed range as it is, while a String
            // replaces it; e.g. typing "a", an emoji and "b" inserts "ab".
            return changed ? kept.toString() : null;
        };
    }

    public static String base64Encode(String text) {
        // UTF-8 bytes encoded without line breaks; null stays null.
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Accepts the encoded text with or without the JSON string quotes around it. */
    public static Bitmap base64ToBitmap(String encoded) {
        if (encoded == null) {
            return null;
        }
        String text = encoded;
        // Removes one pair of surrounding quotes; the length check keeps a lone quote from being
        // taken as both the opening and the closing one.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1);
        }
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException; bytes
        // that are no image make decodeByteArray return null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ---- screen

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 16 dp at density 2.625 is 42 px and 1 dp at 1.5 is 2
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Point dpPointToPx(Context context, Point dp) {
        return new Point(dpToPx(context, dp.x), dpToPx(context, dp.y));
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isRtl(Context context) {
        // Follows the layout direction of Locale.getDefault().
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // ---- time and place

    /** Days from today to the next first day of the week of the current locale. */
    public static int getDaysUntilNextWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers the days 1 (Sunday) to 7 (Saturday). With weeks starting Monday (2), on
        // a Wednesday (4): 2 - 4 = -2, plus 7 gives 5; on the start day itself the result is 0.
        int days = calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK);
        return days < 0 ? days + 7 : days;
    }

    /** The device's current offset from UTC in whole hours. */
    public static int getTimeZoneOffsetHours() {
        // Offset at this moment, so daylight saving is included; integer division truncates toward
        // zero, e.g. +05:30 gives 5 and -03:30 gives -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000;
    }

    /** Distance in metres between two points on the earth (haversine). */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        // Mean earth radius; with it one degree of latitude comes to about 111,195 m.
        double earthRadius = 6_371_000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String buildMapsUrl(double latitude, double longitude) {
        // Locale.US keeps a point as the decimal separator in every locale; %f prints six
        // decimals, e.g. q=1.500000,-2.250000.
        return String.format(Locale.US, "https://maps.google.com/maps?q=%f,%f", latitude, longitude);
    }

    // ---- app and device

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package manager cannot find this package.
            return null;
        }
    }

    public static String getPlayStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUserLoggedIn(Context context) {
        return UserStore.getInstance().isAuthenticated();
    }

    /** One of NETWORK_NONE, NETWORK_WIFI, NETWORK_OTHER. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No ConnectivityManager, no active network and a network not yet connected all count as
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Every type other than Wi-Fi, mobile or not, is NETWORK_OTHER.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_OTHER;
    }

    // ---- intents

    /** Opens the link, or the app's store page when there is none; the web store if no market app. */
    public static void openUrlOrMarket(Context context, String link) {
        String target = hasValue(link) ? link : "market://details?id=" + context.getPackageName();
        try {
            startNew(context, new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the first URI, whether the given link or the market one;
            // if the web URL has no handler either, that exception propagates.
            startNew(context, new Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreUrl(context))));
        }
    }

    /** Opens the dialer with the number; afterDial runs once the dialer was started. */
    public static void dialPhone(Context context, String phone, Runnable afterDial) {
        if (!hasValue(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer and places no call; the number is trimmed before it
        // goes into the tel URI.
        startNew(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone.trim(), null)));
        // Runs right after startActivity returns, not once the dialer shows, and is skipped when
        // startNew throws.
        if (afterDial != null) {
            afterDial.run();
        }
    }

    public static void composeEmail(Context context, String email, String subject) {
        sendEmail(context, email, subject, null);
    }

    public static void sendEmail(Context context, String email, String subject, String body) {
        // The address goes both into the mailto URI and into EXTRA_EMAIL; the chooser is titled
        // with the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startNew(context, Intent.createChooser(intent, subject));
    }

    public static void shareTextWithSubject(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startNew(context, Intent.createChooser(intent, subject));
    }

    /** Shares the picture with the text; the picture goes through the media store. */
    public static void shareImage(Context context, Bitmap bitmap, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // insertImage stores the bitmap as a new picture in the shared media store, titled with
        // the app name and described by the text, and returns its URI string or null on failure.
        String path = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, getAppName(context), text);
        if (path != null) {
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        } else {
            // With no stored picture the share falls back to plain text.
            intent.setType("text/plain");
        }
        startNew(context, Intent.createChooser(intent, getAppName(context)));
    }

    private static void startNew(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            // startActivity from a non-Activity context throws without FLAG_ACTIVITY_NEW_TASK;
            // Activities start inside their own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- calendar entries of booked services

    /**
     * Puts the booked time slot into the user's first calendar, with reminders (minutes before),
     * and remembers the event under the service id for deleteCalendarEvents. Without calendar
     * access nothing is written.
     */
    public static void addCalendarEvent(Context context, String title, String message, TimeSlot timeSlot,
                                        String serviceId, List<Integer> reminders) {
        // No slot or no start time: nothing is written.
        if (timeSlot == null || timeSlot.StartDate == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            // -1 when the provider lists no calendar.
            long calendarId = firstCalendarId(resolver);
            if (calendarId < 0) {
                return;
            }
            ZoneId zone = ZoneId.systemDefault();
            // The slot times are wall times read in the device's zone.
            long start = timeSlot.StartDate.atZone(zone).toInstant().toEpochMilli();
            long end = timeSlot.EndDate != null ? timeSlot.EndDate.atZone(zone).toInstant().toEpochMilli()
                    : start + 3_600_000L;
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, message);
            values.put(CalendarContract.Events.DTSTART, start);
            values.put(CalendarContract.Events.DTEND, end);
            // The calendar provider requires an event time zone on insert.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri event = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (event == null) {
                return;
            }
            // The new event's id is the last path segment of the returned URI.
            long eventId = Long.parseLong(event.getLastPathSegment());
            if (reminders != null) {
                for (Integer minutes : reminders) {
                    ContentValues reminder = new ContentValues();
                    reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                    // Minutes before the start, shown as an alert.
                    reminder.put(CalendarContract.Reminders.MINUTES, minutes);
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                }
            }
            SharedPreferences prefs = context.getSharedPreferences(CALENDAR_PREFS, Context.MODE_PRIVATE);
            // Copies the stored set because the set from getStringSet must not be changed in
            // place; ids accumulate, so one service can hold several events.
            Set<String> ids = new HashSet<>(prefs.getStringSet(serviceId, new HashSet<>()));
            ids.add(String.valueOf(eventId));
            prefs.edit().putStringSet(serviceId, ids).apply();
        } catch (SecurityException | IllegalArgumentException e) {
            timber.log.Timber.w(e);
        }
    }

    /** Removes the calendar events written for the service. */
    public static void deleteCalendarEvents(Context context, String serviceId) {
        SharedPreferences prefs = context.getSharedPreferences(CALENDAR_PREFS, Context.MODE_PRIVATE);
        // The set is only read here, so it is iterated without a copy; an unknown service gives an
        // empty set.
        Set<String> ids = prefs.getStringSet(serviceId, new HashSet<>());
        try {
            for (String id : ids) {
                // Each event is deleted through its own URI, events/<id>.
                context.getContentResolver().delete(
                        Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, id), null, null);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            timber.log.Timber.w(e);
        }
        // Runs even after a failed delete, so the ids are forgotten either way.
        removeService(context, serviceId);
    }

    /** Forgets the calendar events remembered for the service without touching the calendar. */
    public static void removeService(Context context, String serviceId) {
        // apply changes the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(CALENDAR_PREFS, Context.MODE_PRIVATE).edit().remove(serviceId).apply();
    }

    private static long firstCalendarId(ContentResolver resolver) {
        // try-with-resources closes the cursor and skips the close when query returned null.
        try (android.database.Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // No filter or sort order is given, so the first calendar is whichever row the
                // provider returns first.
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}
