/*
 * Plain data holder for a push notification: int codes for the kinds of notification, grouped by
 * feature, and public fields for the common payload values. The constants and the fields are not
 * tied together in this class, and nothing here checks that type holds one of the codes. Every
 * code value is distinct, so a new one must take an unused number, such as 25–32, 40, 45–49,
 * 51–79, 100, 101 or 107.
 */
package com.ralvadex.dm.lib.commons.model;

import org.threeten.bp.LocalDateTime;

public class Payload
{


    /*=========================================================================
      System notification types
     ========================================================================*/
    public static final int TYPE_TO_CONFIRMATION = 1;
    /**
     * The first nine codes follow one pattern across three families: confirmation at 1, 4 and 7,
     * params change at 2, 5 and 8, and notification at 3, 6 and 9.
     */
    public static final int TYPE_TO_PARAMS_CHANGE = 2;
    public static final int TYPE_TO_NOTIFICATION = 3;
    public static final int TYPE_SO_CONFIRMATION = 4;
    public static final int TYPE_SO_PARAMS_CHANGE = 5;
    public static final int TYPE_SO_NOTIFICATION = 6;
    public static final int TYPE_TD_CONFIRMATION = 7;
    public static final int TYPE_TD_PARAMS_CHANGE = 8;
    public static final int TYPE_TD_NOTIFICATION = 9;

    /*=========================================================================
      DealerRequest answer notification types
     ========================================================================*/
    public static final int TYPE_PERSONAL_OFFER = 10;
    public static final int TYPE_GENERAL_OFFER = 11;
    public static final int TYPE_DEALER_ANSWER = 12;
    public static final int TYPE_MILEAGE_UPDATE = 13;

    /*=========================================================================
      SystemRequest notification types
     ========================================================================*/
    public static final int TYPE_INSURANCE_CONFIRMATION = 14;
    /**
     * Insurance, credit and call each take a confirmation and params change pair, 14–15, 16–17 and
     * 18–19; work order and season work follow at 20 and 21.
     */
    public static final int TYPE_INSURANCE_PARAMS_CHANGE = 15;
    public static final int TYPE_CREDIT_CONFIRMATION = 16;
    public static final int TYPE_CREDIT_PARAMS_CHANGE = 17;
    public static final int TYPE_CALL_CONFIRMATION = 18;
    public static final int TYPE_CALL_PARAMS_CHANGE = 19;
    public static final int TYPE_WORK_ORDER_PARAMS_CHANGE = 20;
    public static final int TYPE_SEASON_WORK_NOTIFICATION = 21;

    /*=========================================================================
      Spare parts ordering notifications
     ========================================================================*/
    public static final int TYPE_SPARE_PARTS_CONFIRMED = 22;
    public static final int TYPE_SPARE_PARTS_CHANGED = 23;

    /*=========================================================================
      Work order notification
     ========================================================================*/
    public static final int TYPE_EMPLOYEE_MESSAGE = 24;
    /*=========================================================================
      Feedback notification
     ========================================================================*/
    public static final int TYPE_EMPLOYEE_RATING = 41;
    /**
     * These three codes sit with the feedback code 41 and continue its run to 44, but without the
     * TYPE_ prefix.
     */
    public static final int PROOF_OF_OWNERSHIP_REQUIRED = 42;
    public static final int PROOF_OF_OWNERSHIP_CONFIRMED = 43;
    public static final int PROOF_OF_OWNERSHIP_FAILURE = 44;

    /*=========================================================================
      Alerts
     ========================================================================*/
    public static final int TYPE_TAX = 33;
    public static final int TYPE_FINE = 34;
    public static final int BONUS_POINTS = 35;
    /**
     * Listed with the alerts but numbered 50, apart from 33–35; the numbers 36–39 belong to the
     * guest block below.
     */
    public static final int DEALER_TECHNICAL_INSPECTION = 50;

    /*=========================================================================
      Guests alerts
     ========================================================================*/
    public static final int GUEST_ACCESS_GRANTED = 36;
    public static final int GUEST_ACCESS_REVOKED = 37;
    public static final int GUEST_ACCESS_GUEST_REMOVED = 38;
    public static final int GUEST_ACCESS_GUEST_CHANGE_PHONE = 39;

    /*=========================================================================
      Car keeping notifications
     ========================================================================*/
    public static final int REMOTE_PUNCH = 80;
    public static final int REMOTE_DOOR_OPEN = 81;
    public static final int VEHICLE_IS_ON_MOVE = 82;

    /**
     * The car keeping run continues without a gap from 80, through the diagnostics codes, to 99.
     */
    public static final int PAYMENT_IS_DUE = 83;
    public static final int LIGHTS_NOT_TURNED_OFF = 84;
    public static final int SPEED_ALERT = 85;
    public static final int DEVICE_LEFT_ALLOWED_AREA = 86;
    public static final int SERVICE_MODE = 87;
    public static final int NEED_TO_PASS_SERVICE = 88;
    public static final int SPEED_ALERT_VALET_MODE = 89;
    public static final int DEVICE_LEFT_ALLOWED_AREA_VALET_MODE = 90;
    public static final int TOWING_NOTIFICATION = 91;
    public static final int START_ENGINE_NOTIFICATION = 92;
    public static final int SOFTWARE_NEUTRAL_CHANGED = 93;
    public static final int TYPE_HEALTHCHECK_DEALER_OFFERS_DIAGNOSTICS = 94;
    public static final int TYPE_HEALTHCHECK_SERVER_OFFERS_DIAGNOSTICS = 95;
    public static final int TYPE_HEALTHCHECK_DIAGNOSTICS_SUCCESS = 96;
    public static final int TYPE_HEALTHCHECK_DIAGNOSTICS_FAILURE = 97;
    public static final int TYPE_HEALTHCHECK_SELF_DIAGNOSTICS_BAD_RESULT = 98;
    public static final int TYPE_DIRECT_PUSH = 99;


    /*=========================================================================
     Membership
    ========================================================================*/
    public static final int TRIAL_EXPIRES_SOON = 102;
    public static final int MEMBERSHIP_EXPIRES_SOON = 103;
    public static final int MEMBERSHIP_ACTIVATED = 104;
    public static final int MULTIPLE_MEMBERSHIP_PAYMENTS = 105;
    public static final int MEMBERSHIP_PAYMENT_FAILED = 106;

    /*=========================================================================
     PLA
    ========================================================================*/
    public static final int TYPE_PLA_DIRECT_PUSH = 108;
    /*=========================================================================
     Common fields
    ========================================================================*/
    public int type;
    /**
     * A LocalDateTime carries no offset or time zone of its own.
     */
    public LocalDateTime date;
    public String userId;
    public String userPhoneChangeId;
    public String gcmToken;
    public String id;
    public String alert;
    public String sound;
    /**
     * Like type, badge is a primitive that defaults to 0; for type, that default matches no code
     * defined above.
     */
    public int badge;
    public String refId;
    public String guestUserId;

    public String deviceNumber;
    public String requestId;
    public String notificationId;
    public String brandName;
    public String modelName;

    public String masterUserId;

}
