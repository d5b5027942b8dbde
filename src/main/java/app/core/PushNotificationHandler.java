/*
 * Turns a push message's string map into a Payload, drops messages addressed to another signed-in
 * user, and posts one system notification per message whose tap opens a screen chosen by the
 * message type. onNotificationReceived is the entry point: it calls parsePayload, may refresh
 * service data, may rewrite calendar events for maintenance, service and test drive bookings, then
 * calls showNotification and logs an analytics event. showNotification builds a back stack rooted
 * at the dealer hub and adds type-specific screens. The shared notificationId counter serves as
 * both the notification id and the PendingIntent request code. Many steps make blocking repository
 * and API calls, so the calling thread waits on them.
 */
package app.core;

import android.Manifest.permission;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.analytics.AnalyticsTracker;
import app.core2.AppPreferences;
import app.di.ModuleMarker;
import app.guest.data.CarDataSource;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.services.presenter.ServicesPresenter;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.dashboard.DashboardFeatureToggle;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.DealerSpecialFeedItem;
import com.ralvadex.dm.lib.commons.model.Payload;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.cars.activities.CarProfileActivity;
import com.ralvadex.dm.lib.features.cars.model.UserPhoneChangeItem;
import com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity;
import com.ralvadex.dm.lib.features.credit.activities.CreditActivity;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.inbox.activities.InboxActivity;
import com.ralvadex.dm.lib.features.insurance.activities.InsuranceServiceActivity;
import com.ralvadex.dm.lib.features.maintenance.MaintenanceServiceActivity;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivity;
import com.ralvadex.dm.lib.features.news.ArticleActivity;
import com.ralvadex.dm.lib.features.news.model.FeedItemType;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.repair.RepairServiceActivity;
import com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity;
import com.ralvadex.dm.lib.features.services.model.BaseServiceRequest;
import com.ralvadex.dm.lib.features.services.model.TimeSlot;
import com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivity;
import com.ralvadex.dm.lib.features.testdrive.TestDriveServiceActivity;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZoneId;

/**
 * A single shared instance keeps one notificationId counter, so ids stay distinct across the
 * notifications this handler posts.
 */
@javax.inject.Singleton
public class PushNotificationHandler {

    /**
     * Serves as both the notification id and the PendingIntent request code, then is incremented
     * after each post. Starting at 88888, the first message gets 88888 and the next 88889. A new
     * notification therefore does not replace an earlier one, and FLAG_UPDATE_CURRENT does not
     * overwrite an earlier pending intent's extras.
     */
    private int notificationId;
    /**
     * Obtained once from the context in the constructor; used to post notifications, create the
     * channel and cancel all.
     */
    private NotificationManager notificationManager;
    private Context context;

    /**
     * The shown constructor does not set these collaborators, so each must be assigned before
     * onNotificationReceived runs. Several are used outside any try block, such as the feature
     * toggle checks and the analytics call, where a null would throw out of the handler.
     */
    AppConfig config;
    /**
     * Loads dealers and employees by id with blocking calls, both in the calendar step and in the
     * tap-target switch.
     */
    DealerService2 dealersRepository;
    /**
     * Provides the inbox message stream that the dealer-answer case waits on before opening chat.
     */
    MessageRepository authManager;
    /**
     * Refreshes the user and vehicles, and looks up vehicles and phone changes for guest-access
     * pushes.
     */
    UserStore userStore;
    /**
     * Source of the user's vehicles, searched for the first one with a device number on membership
     * pushes.
     */
    CarDataSource vehicleRepository;
    /**
     * Fetches the health report for a device number on diagnostics result pushes.
     */
    RccApi rccApi;
    AnalyticsTracker analytics;
    /**
     * Its refresh() is called for maintenance, service, test drive, insurance and spare parts
     * message types.
     */
    ServicesPresenter appComponent;

    /**
     * Stores the context, seeds the id counter and looks up the system NotificationManager; the
     * remaining fields are left null here.
     */
    PushNotificationHandler(@ModuleMarker Context context) {
        this.context = context;
        this.notificationId = 88888;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Handles one incoming message map. Parsing errors, such as a non-numeric type or date, are
     * logged and the message is dropped. Otherwise the order is: user check, service refresh,
     * calendar update, notification, then analytics. The notification is shown even if the refresh
     * or calendar steps fail.
     */
    public void onNotificationReceived(Map<String, String> data) {
        Payload payload = null;
        try {
            payload = parsePayload(data);
        } catch (Exception e) {
            timber.log.Timber.d("Exception during notification parsing: " + e.getMessage());
        }

        // A null payload means the map was null, lacked type or aps, or failed to parse.
        if (payload == null) {
            return;
        }
        // Check for current user
        if (!isCurrentUser(payload.userId)) {
            return;
        }

        timber.log.Timber.d("Notification processing: " + ( payload.id != null ? payload.id : "") + "; " + payload.type + "; " + payload.date + "; " + payload.alert + "; " + payload.badge + "; " + payload.sound);
        timber.log.Timber.d("Notification processing: %s", payload.deviceNumber);

        // Service-booking types trigger a data refresh; failures are only logged so the
        // notification still goes out, and other types skip this step.
        switch (payload.type) {
            case Payload.TYPE_TO_CONFIRMATION: // Maintenance
            case Payload.TYPE_TO_PARAMS_CHANGE: // Maintenance
            case Payload.TYPE_TO_NOTIFICATION: // Maintenance
            case Payload.TYPE_SO_CONFIRMATION: // SO
            case Payload.TYPE_SO_PARAMS_CHANGE: // SO
            case Payload.TYPE_SO_NOTIFICATION: // SO
            case Payload.TYPE_TD_CONFIRMATION: // TD
            case Payload.TYPE_TD_PARAMS_CHANGE: // TD
            case Payload.TYPE_TD_NOTIFICATION: // TD
            case Payload.TYPE_INSURANCE_CONFIRMATION: // Insurance
            case Payload.TYPE_INSURANCE_PARAMS_CHANGE: // Insurance
            case Payload.TYPE_SPARE_PARTS_CONFIRMED: // Spare parts
            case Payload.TYPE_SPARE_PARTS_CHANGED: // Spare parts
                try {
                    appComponent.refresh();
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }
                break;
        }

        // The uppercase application name becomes the notification title for every message type.
        String appname = context.getResources().getString(ResourceIds.app_name).toUpperCase();
        // Only confirmation and parameter-change pushes for maintenance, service and test drive
        // bookings touch the calendar; the matching NOTIFICATION types, insurance and spare parts
        // do not.
        if (payload.type == Payload.TYPE_TO_CONFIRMATION || payload.type == Payload.TYPE_TO_PARAMS_CHANGE ||
                payload.type == Payload.TYPE_SO_CONFIRMATION || payload.type == Payload.TYPE_SO_PARAMS_CHANGE ||
                payload.type == Payload.TYPE_TD_CONFIRMATION || payload.type == Payload.TYPE_TD_PARAMS_CHANGE) {

            // Both the booking id and the date are needed, since events are keyed by payload.id
            // and the date is the fallback time slot.
            if (payload.date != null && payload.id != null) {
                MainApi api = ((MainApplication)MainApplication.getStaticContext()).getApi();
                String calendarMessage, calendarTitle, dealerId = null;
                TimeSlot activeTimeslot = null;
                boolean isCancellation = false;
                BaseServiceRequest request = null;

                // Fetches the maintenance booking by id with a blocking call; a parameter-change
                // type marks the event as cancelled, so the old calendar entry is removed and none
                // is re-added. This fetch has its own try, so a failure here only leaves request
                // null.
                try {
                    if (payload.type == Payload.TYPE_TO_CONFIRMATION || payload.type == Payload.TYPE_TO_PARAMS_CHANGE) {
                        request = (BaseServiceRequest)api.getPlanServiceRequestRx(payload.id).blockingGet();
                        if (payload.type == Payload.TYPE_TO_PARAMS_CHANGE) isCancellation = true;
                    }
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }

                try {
                    if (payload.type == Payload.TYPE_SO_CONFIRMATION || payload.type == Payload.TYPE_SO_PARAMS_CHANGE) {
                        request = (BaseServiceRequest)api.getServiceRequest(payload.id).blockingGet();
                        if (payload.type == Payload.TYPE_SO_PARAMS_CHANGE) isCancellation = true;
                    }

                    if (payload.type == Payload.TYPE_TD_CONFIRMATION || payload.type == Payload.TYPE_TD_PARAMS_CHANGE) {
                        request = (BaseServiceRequest)api.getTestDriveRequest(payload.id).blockingGet();
                        if (payload.type == Payload.TYPE_TD_PARAMS_CHANGE) isCancellation = true;
                    }

                    // The booked slot and dealer id come from whichever request was loaded; if
                    // none loaded, dealerId stays null and no new event is created below.
                    if (request != null) {
                        activeTimeslot = request.getActiveTimeslot();
                        dealerId = request.getDealerId();
                    }
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }

                // Two reminder values handed to the calendar helper along with the new event.
                ArrayList<Integer> reminders = new ArrayList<>();
                reminders.add(1440);
                reminders.add(120);

                // Both write and read calendar permission must be granted; without either, the
                // calendar is left untouched and only the notification is shown.
                int calendarResults = androidx.core.content.ContextCompat.checkSelfPermission(MainApplication.getStaticContext(), permission.WRITE_CALENDAR);
                int calendarRead = androidx.core.content.ContextCompat.checkSelfPermission(MainApplication.getStaticContext(), permission.READ_CALENDAR);

                if (calendarResults == PackageManager.PERMISSION_GRANTED && calendarRead == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Events tied to this booking id are deleted first, so a confirmation
                        // replaces rather than duplicates an earlier entry, and a parameter change
                        // simply removes it.
                        AppUtils.deleteCalendarEvents(context, payload.id);
                    } catch (Exception e) {
                        timber.log.Timber.e(e, "DMNotificationManager : Error in dealer");
                    }

                    if (!isCancellation) {
                        String address = "", phone = "", name = "";
                        calendarTitle = payload.alert;

                        // An event is added only when a dealer id is known. The dealer's name,
                        // address and first phone fill the message, each defaulting to an empty
                        // string when absent.
                        if (dealerId != null) {
                            try {
                                // blockingFirst waits for the first dealer emission. Any failure
                                // here, including during event insertion, is logged and no event
                                // is written.
                                DealerShort dealerShort = dealersRepository.getDealerShort(dealerId).blockingFirst();

                                if (dealerShort.getName() != null) name = dealerShort.getName();
                                if (dealerShort.getAddress() != null) address = dealerShort.getAddress();
                                if (!CollectionUtils.isEmpty(dealerShort.getPhones()))
                                    phone = dealerShort.getPhones().get(0);
                                calendarMessage = context.getString(ResourceIds.request_notification_calendar_message, name, address, phone);
                                // Replaces the alert text with a fixed title for the booking kind.
                                calendarTitle = getCalendarEventTitle(payload, context.getResources());

                                // Without a booked slot, one is built from the push date so the
                                // event still has a time.
                                if (activeTimeslot == null) {
                                    activeTimeslot = new TimeSlot(payload.date);
                                }

                                AppUtils.addCalendarEvent(context, calendarTitle, calendarMessage, activeTimeslot, payload.id, reminders);
                            } catch (Exception e) {
                                timber.log.Timber.e(e, "DMNotificationManager : Error in dealer");
                            }
                        }
                    }
                }
            }
        }

        // Runs for every payload that passed the user check, whatever the calendar outcome.
        showNotification(appname, payload);
        analytics.logEvent(ResourceIds.PushNotificationReceived);
    }

    /**
     * Removes every notification this app has posted, not just those with ids from this handler's
     * counter.
     */
    public void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    /**
     * Returns null when the map is null or lacks either the type or the aps key; because && binds
     * tighter than ||, the three checks reduce to exactly that. Parsing failures in required
     * fields throw, and onNotificationReceived catches them.
     */
    private Payload parsePayload(Map<String, String> data) throws JSONException {
        if (data != null && !data.containsKey("type") || data == null || !data.containsKey("aps")) {
            return null;
        }

        Payload payload = new Payload();

        // Optional keys are copied as plain strings; absent keys leave the field at null or its
        // default.
        if (data.containsKey("id")) {
            payload.id = data.get("id");
        } else {
            payload.id = null;
        }

        // Throws NumberFormatException for a non-numeric type, which drops the whole message.
        payload.type = Integer.parseInt(data.get("type"));

        // The date arrives in epoch seconds and is multiplied by 1000 for ofEpochMilli, then read
        // as a UTC local date-time; for example, "60" becomes 60000 ms. A non-numeric value throws
        // and drops the message.
        if (data.containsKey("date")) {
            payload.date = org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(Long.parseLong(data.get("date")) * 1000), ZoneId.of("UTC"));
        } else {
            payload.date = null;
        }

        // aps is itself a JSON string, and malformed JSON throws JSONException. alert, badge and
        // sound are set only when present and not JSON null; optString and optInt return an empty
        // string or -1 when the value cannot be read as that type.
        JSONObject aps = new JSONObject(data.get("aps"));
        if (aps.has("alert") && !aps.isNull("alert")) {
            payload.alert = aps.optString("alert", "");
        }
        if (aps.has("badge") && !aps.isNull("badge")) {
            payload.badge = aps.optInt("badge", -1);
        }
        if (aps.has("sound") && !aps.isNull("sound")) {
            payload.sound = aps.optString("sound", "");
        }

        if (data.containsKey("token")) {
            payload.gcmToken = data.get("token");
        }

        if (data.containsKey("userId")) {
            payload.userId = data.get("userId");
        }

        if (data.containsKey("deviceNumber")) {
            payload.deviceNumber = data.get("deviceNumber");
        }

        if (data.containsKey("refId")) {
            payload.refId = data.get("refId");
        }

        if (data.containsKey("notificationId")) {
            payload.notificationId = data.get("notificationId");
        }

        if (data.containsKey("guestUserId")) {
            payload.guestUserId = data.get("guestUserId");
        }

        if (data.containsKey("userPhoneChangeId")) {
            payload.userPhoneChangeId = data.get("userPhoneChangeId");
        }

        if (data.containsKey("brandName")) {
            payload.brandName = data.get("brandName");
        }

        if (data.containsKey("modelName")) {
            payload.modelName = data.get("modelName");
        }

        if (data.containsKey("masterUserId")) {
            payload.masterUserId = data.get("masterUserId");
        }

        if (data.containsKey("requestId")) {
            payload.requestId = data.get("requestId");
        }

        return payload;
    }

    /**
     * Builds and posts the notification for one payload: the title, the alert as both expanded big
     * text and formatted collapsed text, and a tap action. The tap action is a task stack rooted
     * at the dealer hub. The type switch picks dataIntent and may push intermediate screens. Types
     * with no case, or with a disabled feature, leave dataIntent null, so the tap opens only what
     * was already pushed.
     */
    protected void showNotification(String title, Payload payload) {
        // On Android O and later this channel id is replaced by the one created below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_channel");

        builder.setSmallIcon(DrawableIds.ic_notification_icon);
        builder.setContentTitle(title);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(payload.alert);
        builder.setStyle(bigTextStyle);

        builder.setContentText(AppUtils.formatText(payload.alert));
        // Tapping dismisses the notification.
        builder.setAutoCancel(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The hub goes first so back navigation from any deeper screen ends at it.
        stackBuilder.addNextIntent(defaultIntent());

        Intent dataIntent = null;
        switch (payload.type) {
            // Offer pushes open the article screen for a feed item whose type depends on whether
            // the offer is general or personal; notificationId is forwarded in the screen
            // arguments.
            case Payload.TYPE_GENERAL_OFFER: // Dealer offers
            case Payload.TYPE_PERSONAL_OFFER: // User offers
                DealerSpecialFeedItem item = new DealerSpecialFeedItem();
                item.setId(payload.id);
                item.setType(payload.type == Payload.TYPE_GENERAL_OFFER ? FeedItemType.DEALER_OFFER : FeedItemType.USER_OFFER);
                ScreenData feedItemScreenData = ServiceLocator.newsFeature.newArticleArgs(item, null, payload.notificationId);
                dataIntent = new Intent(context, ArticleActivity.class).putExtras(feedItemScreenData.arguments);
                break;
            case Payload.TYPE_INSURANCE_CONFIRMATION: // Insurance
            case Payload.TYPE_INSURANCE_PARAMS_CHANGE: // Insurance
                // When the dealers feature or its insurance service is off, the case breaks early
                // and the tap opens only the hub. The loan, spare parts and employee cases follow
                // the same rule with their own toggles.
                if (!config.getDealersFeatureToggle().isEnabled()
                        || !config.getDealersFeatureToggle().getServicesToggle().getInsuranceFeature().isEnabled()) {
                    break;
                }
                dataIntent = new Intent(context, InsuranceServiceActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                break;
            case Payload.TYPE_DEALER_ANSWER: // Chat
                try {
                    // Waits for the message stream to complete, then loads the dealer by
                    // payload.id; any failure is logged and leaves only the hub on the stack.
                    authManager.getMessages().sourceObservable().blockingLast();

                    DealerShort dealerShort = dealersRepository.getDealer(payload.id).blockingFirst();
                    // The inbox screen is pushed whenever the inbox feature is on; the chat screen
                    // becomes the final target only if chat with dealers is also enabled.
                    if (config.getInboxFeatureToggle().isEnabled()) {
                        if (config.getInboxFeatureToggle().isShowChatWithDealer()) {
                            dataIntent = new Intent(context, DealerChatActivity.class).putExtras(
                                    ServiceLocator.dealersFeature.chatScreen(dealerShort, payload.notificationId).arguments);
                        }
                        stackBuilder.addNextIntent(new Intent(context, InboxActivity.class));
                    }
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }
                break;
            case Payload.TYPE_CREDIT_CONFIRMATION: // Loan
            case Payload.TYPE_CREDIT_PARAMS_CHANGE: // Loan
                if (!config.getDealersFeatureToggle().isEnabled()
                        || !config.getDealersFeatureToggle().getServicesToggle().getLoanFeature().isEnabled()) {
                    break;
                }

                dataIntent = new Intent(context, CreditActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                break;
            // These types get no specific screen, so tapping opens the hub.
            case Payload.TYPE_CALL_CONFIRMATION:
            case Payload.TYPE_CALL_PARAMS_CHANGE:
            case Payload.TYPE_WORK_ORDER_PARAMS_CHANGE:
                break;
            // Employee messages likewise open only the hub.
            case Payload.TYPE_EMPLOYEE_MESSAGE:
                break;
            // Telematics alerts open the history card, passing the device number and reference id
            // from the payload.
            case Payload.TOWING_NOTIFICATION:
            case Payload.SPEED_ALERT:
            case Payload.DEVICE_LEFT_ALLOWED_AREA:
            case Payload.REMOTE_PUNCH: {
                Intent intent = new Intent(context, HistoryCardActivity.class);
                intent.putExtra("deviceNumber", payload.deviceNumber);
                intent.putExtra("refId", payload.refId);
                dataIntent = intent;
                break;
            }
            case Payload.TYPE_SPARE_PARTS_CONFIRMED: // Spare parts
            case Payload.TYPE_SPARE_PARTS_CHANGED: // Spare parts
                if (!config.getDealersFeatureToggle().isEnabled()
                        || !config.getDealersFeatureToggle().getServicesToggle().getSparePartsFeature().isEnabled()) {
                    break;
                }

                dataIntent = new Intent(context, SparePartsActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                break;
            // Booking types open the matching service screen for payload.id, with service history
            // pushed beneath it, so back goes to history and then to the hub.
            case Payload.TYPE_TO_CONFIRMATION: // Maintenance
            case Payload.TYPE_TO_PARAMS_CHANGE: // Maintenance
            case Payload.TYPE_TO_NOTIFICATION: // Maintenance
                dataIntent = new Intent(context, MaintenanceServiceActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                stackBuilder.addNextIntent(new Intent(context, ServiceHistoryActivity.class));

                break;
            case Payload.TYPE_SO_CONFIRMATION: // SO
            case Payload.TYPE_SO_PARAMS_CHANGE: // SO
            case Payload.TYPE_SO_NOTIFICATION: // SO
                dataIntent = new Intent(context, RepairServiceActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                stackBuilder.addNextIntent(new Intent(context, ServiceHistoryActivity.class));

                break;
            case Payload.TYPE_TD_CONFIRMATION: // TD
            case Payload.TYPE_TD_PARAMS_CHANGE: // TD
            case Payload.TYPE_TD_NOTIFICATION: // TD
                dataIntent = new Intent(context, TestDriveServiceActivity.class);
                dataIntent.putExtra("KEY_SERVICE_ID", payload.id);
                stackBuilder.addNextIntent(new Intent(context, ServiceHistoryActivity.class));

                break;
            // Bonus points open a second hub intent on top of the root one.
            case Payload.BONUS_POINTS:
                dataIntent = defaultIntent();
                break;
            // Loads the rated employee and that employee's dealer, and pushes the dealer info
            // screen beneath the employee screen. If loading fails, the employee screen is still
            // the target but without employee arguments.
            case Payload.TYPE_EMPLOYEE_RATING: // Dealer employees
                if (!config.getDealersFeatureToggle().isEnabled()
                        || !config.getDealersFeatureToggle().getContactsToggle().getSection("employees").isEnabled()) {
                    break;
                }
                dataIntent = new Intent(context, EmployeesActivity.class);
                try {
                    EmployeeSearchItem employee = dealersRepository.getEmployee(payload.id).blockingGet();

                    dataIntent.putExtras(ServiceLocator.employeesFeature.employeeScreen(employee).arguments);

                    DealerShort dealer = dealersRepository
                            .getDealer(employee.getDealerId())
                            .blockingFirst();
                    Intent intent = new Intent(context, DealerInfoActivity.class);
                    intent.putExtra("DEALER", dealer);
                    stackBuilder.addNextIntent(intent);
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }
                break;
            // Ownership pushes open the hub; only the REQUIRED type adds
            // BUNDLE_FORCE_NOTIFICATION.
            case Payload.PROOF_OF_OWNERSHIP_REQUIRED:
            case Payload.PROOF_OF_OWNERSHIP_CONFIRMED:
            case Payload.PROOF_OF_OWNERSHIP_FAILURE: {
                dataIntent = defaultIntent();
                if (payload.type == Payload.PROOF_OF_OWNERSHIP_REQUIRED) {
                    dataIntent.putExtra("BUNDLE_FORCE_NOTIFICATION", true);
                }
                break;
            }
            // Direct inbox pushes open the inbox at the message id; NEW_TASK with CLEAR_TOP clears
            // any activities above an existing inbox instance in its task.
            case Payload.TYPE_DIRECT_PUSH: // Inbox
            case Payload.TYPE_PLA_DIRECT_PUSH: { // Inbox
                dataIntent = new Intent(context, InboxActivity.class);
                dataIntent.putExtra("KEY_INBOX_MESSAGE_ID", payload.id);
                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            }
            case Payload.TRIAL_EXPIRES_SOON: // Membership
            case Payload.MEMBERSHIP_EXPIRES_SOON: // Membership
            case Payload.MEMBERSHIP_ACTIVATED: // Membership
            case Payload.MULTIPLE_MEMBERSHIP_PAYMENTS: // Membership
            case Payload.MEMBERSHIP_PAYMENT_FAILED: { // Membership
                // firstOrError throws when no vehicle has a device number, and the catch then
                // targets the hub. On success the stack becomes hub, car profile, hub, then
                // membership details. A vehicle failing isNotNull leaves dataIntent null.
                try {
                    // First vehicle that has a device number
                    UserVehicle userVehicle = vehicleRepository.getUserVehicles()
                            .flatMapIterable(list -> list)
                            .filter(vehicle -> vehicle.getDeviceNumber() != null)
                            .firstOrError()
                            .blockingGet();
                    if (userVehicle != null && userVehicle.isNotNull()) {
                        dataIntent = new Intent(context, MembershipDetailsActivity.class)
                                .putExtra("BUNDLE_VEHICLE", userVehicle);
                        Intent carProfile = new Intent(context, CarProfileActivity.class)
                                .putExtra("car", userVehicle);
                        stackBuilder.addNextIntent(carProfile);
                        stackBuilder.addNextIntent(defaultIntent());
                    }
                } catch (Exception ex) {
                    dataIntent = defaultIntent();
                    timber.log.Timber.d(ex);
                }
                break;
            }
            // Health-check types act only when the dashboard health section is enabled. Dealer and
            // server offers open the request screen with the matching Source and
            // payload.requestId.
            case Payload.TYPE_HEALTHCHECK_DEALER_OFFERS_DIAGNOSTICS: // Dealer health request
                if (config.getDashboardFeatureToggle().getSection(DashboardFeatureToggle.SECTION_HEALTH_CHECK).isEnabled()) {
                    dataIntent = new Intent(context, HealthRequestActivity.class);
                    dataIntent.putExtras(ServiceLocator.healthFeature.healthRequest(Source.Dealer, payload.requestId).arguments);
                }
                break;
            case Payload.TYPE_HEALTHCHECK_SERVER_OFFERS_DIAGNOSTICS: // Regular health request
                if (config.getDashboardFeatureToggle().getSection(DashboardFeatureToggle.SECTION_HEALTH_CHECK).isEnabled()) {
                    dataIntent = new Intent(context, HealthRequestActivity.class);
                    dataIntent.putExtras(ServiceLocator.healthFeature.healthRequest(Source.Regular, payload.requestId).arguments);
                }
                break;
            // Opens the health screen for the device's report id when a report is fetched; a null
            // report or any failure falls back to the generic report screen. The two cases below
            // repeat this exact logic.
            case Payload.TYPE_HEALTHCHECK_DIAGNOSTICS_SUCCESS: // Health report
                if (config.getDashboardFeatureToggle().getSection(DashboardFeatureToggle.SECTION_HEALTH_CHECK).isEnabled()) {
                    dataIntent = new Intent(context, HealthActivity.class);
                    ScreenData screenData;
                    try {
                        HealthReport healthReport = rccApi.healthReport(payload.deviceNumber).blockingFirst();
                        if (healthReport != null) {
                            screenData = ServiceLocator.healthFeature.healthCheckForReport(healthReport.getId());
                        } else {
                            screenData = ServiceLocator.healthFeature.reportScreen();
                        }
                    } catch (Exception ex) {
                        screenData = ServiceLocator.healthFeature.reportScreen();
                    }
                    dataIntent.putExtras(screenData.arguments);
                }
                break;
            case Payload.TYPE_HEALTHCHECK_DIAGNOSTICS_FAILURE: // Health report
                if (config.getDashboardFeatureToggle().getSection(DashboardFeatureToggle.SECTION_HEALTH_CHECK).isEnabled()) {
                    dataIntent = new Intent(context, HealthActivity.class);
                    ScreenData screenData;
                    try {
                        HealthReport healthReport = rccApi.healthReport(payload.deviceNumber).blockingFirst();
                        if (healthReport != null) {
                            screenData = ServiceLocator.healthFeature.healthCheckForReport(healthReport.getId());
                        } else {
                            screenData = ServiceLocator.healthFeature.reportScreen();
                        }
                    } catch (Exception ex) {
                        screenData = ServiceLocator.healthFeature.reportScreen();
                    }
                    dataIntent.putExtras(screenData.arguments);
                }
                break;
            case Payload.TYPE_HEALTHCHECK_SELF_DIAGNOSTICS_BAD_RESULT: // Health report
                if (config.getDashboardFeatureToggle().getSection(DashboardFeatureToggle.SECTION_HEALTH_CHECK).isEnabled()) {
                    dataIntent = new Intent(context, HealthActivity.class);
                    ScreenData screenData;
                    try {
                        HealthReport healthReport = rccApi.healthReport(payload.deviceNumber).blockingFirst();
                        if (healthReport != null) {
                            screenData = ServiceLocator.healthFeature.healthCheckForReport(healthReport.getId());
                        } else {
                            screenData = ServiceLocator.healthFeature.reportScreen();
                        }
                    } catch (Exception ex) {
                        screenData = ServiceLocator.healthFeature.reportScreen();
                    }
                    dataIntent.putExtras(screenData.arguments);
                }
                break;
            case Payload.GUEST_ACCESS_GRANTED:
            case Payload.GUEST_ACCESS_REVOKED:
            case Payload.GUEST_ACCESS_GUEST_REMOVED:
            case Payload.GUEST_ACCESS_GUEST_CHANGE_PHONE: { // Phone is changed
                // Revoking access clears the stored telematics car before the user and vehicles
                // are refreshed.
                if (payload.type == Payload.GUEST_ACCESS_REVOKED) {
                    AppPreferences.clearTelematicsCar(context);
                }
                try {
                    // The blocking refresh finishes before findVehicleById runs, so the lookup
                    // sees updated data; a refresh failure is only logged.
                    userStore.awaitUserAndVehiclesRefresh().blockingAwait();
                } catch (Exception e) {
                    timber.log.Timber.d(e);
                }
                // Revoked access returns to the hub with the brand and model names. The other
                // guest types open the car profile for payload.id, adding the vehicle only if it
                // is found and passes isNotNull.
                switch (payload.type) {
                    case Payload.GUEST_ACCESS_REVOKED: {
                        dataIntent = defaultIntent();
                        dataIntent.putExtra("brand_name", payload.brandName);
                        dataIntent.putExtra("model_name", payload.modelName);
                        break;
                    }
                    case Payload.GUEST_ACCESS_GUEST_CHANGE_PHONE: // Phone is changed
                    case Payload.GUEST_ACCESS_GRANTED:
                    case Payload.GUEST_ACCESS_GUEST_REMOVED: {
                        dataIntent = new Intent(context, CarProfileActivity.class);
                        try {
                            UserVehicle userVehicle = userStore.findVehicleById(payload.id).blockingGet();
                            if (userVehicle != null && userVehicle.isNotNull()) {
                                dataIntent.putExtra("car", userVehicle);
                            }
                        } catch (Exception ex) {
                            timber.log.Timber.d(ex);
                        }
                        // A phone change also requests the change details and adds the new and old
                        // numbers; a failure only omits them.
                        if (payload.type == Payload.GUEST_ACCESS_GUEST_CHANGE_PHONE) {
                            try {
                                UserPhoneChangeItem phoneChangeItem = userStore.requestPhoneChange(payload.id, payload.guestUserId, payload.userPhoneChangeId).blockingGet();
                                dataIntent.putExtra("new_phone", phoneChangeItem.getNewPhone());
                                dataIntent.putExtra("old_phone", phoneChangeItem.getPreviousPhone());
                            } catch (Exception ex) {
                                timber.log.Timber.d(ex);
                            }
                        }
                        break;
                    }
                    default: {
                        dataIntent = defaultIntent();
                        break;
                    }
                }
                // Every guest-access target carries the message type under dialog_state and the
                // alert text under alert.
                dataIntent.putExtra("dialog_state", payload.type);
                dataIntent.putExtra("alert", payload.alert);

                break;
            }
        }

        // addNextIntentWithParentStack also inserts the target's manifest-declared parent
        // activities before it.
        if (dataIntent != null) {
            stackBuilder.addNextIntentWithParentStack(dataIntent);
        }

        // FLAG_UPDATE_CURRENT combined with a distinct request code per notification keeps each
        // tap action's extras separate.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setLights(Color.BLUE, 1000, 1000);
        // 1 is NotificationCompat.PRIORITY_HIGH, which applies before Android O; later versions
        // use the channel importance instead.
        builder.setPriority(1);
        // Android O and later require a channel. Creating one whose id already exists adds no
        // second channel, so this runs on every notification yet leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "my_channel";
            CharSequence name = "Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(mChannel.getId());
        }
        Notification notification = builder.build();
        // The sound default is OR'd into the built notification, keeping any defaults the builder
        // already set.
        notification.defaults |= Notification.DEFAULT_SOUND;

        // Posting before incrementing gives the next notification a new id.
        notificationManager.notify(notificationId, notification);
        notificationId++;
    }

    /**
     * The dealer hub is the root of every tap stack and the fallback target for several types.
     */
    protected Intent defaultIntent() {
        return new Intent(context, DealersHubActivity.class);
    }

    /**
     * A missing or empty userId counts as addressed to this device's user. Otherwise it must equal
     * the stored user id, ignoring case, and a missing stored id rejects the message.
     */
    private boolean isCurrentUser(String userId) {
        return userId == null || userId.isEmpty()
                || AppPreferences.getUserId(context) != null && AppPreferences.getUserId(context).equalsIgnoreCase(userId);
    }

    /**
     * Picks the calendar title string by booking family; any other type gets an empty title.
     */
    private String getCalendarEventTitle(Payload payload, Resources resources) {
        switch (payload.type) {
            case Payload.TYPE_TO_CONFIRMATION:
            case Payload.TYPE_TO_PARAMS_CHANGE:
            case Payload.TYPE_TO_NOTIFICATION:
                return resources.getString(ResourceIds.to_calendar_event_title);
            case Payload.TYPE_SO_CONFIRMATION:
            case Payload.TYPE_SO_PARAMS_CHANGE:
            case Payload.TYPE_SO_NOTIFICATION:
                return resources.getString(ResourceIds.so_calendar_event_title);
            case Payload.TYPE_TD_CONFIRMATION:
            case Payload.TYPE_TD_PARAMS_CHANGE:
            case Payload.TYPE_TD_NOTIFICATION:
                return resources.getString(ResourceIds.td_calendar_event_title);
            default:
                return "";
        }
    }
}
