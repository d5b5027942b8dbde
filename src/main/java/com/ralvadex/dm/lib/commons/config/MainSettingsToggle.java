/*
 * Groups four MainSettingsStruct values, one per kind of user, and returns the one that matches a
 * UserStore.UserState. Each field starts null, so getMainSettingsForUserState returns null for any
 * state whose struct was never set. The string constants name settings entries, and no method in
 * this class reads them.
 */
package com.ralvadex.dm.lib.commons.config;

import com.ralvadex.dm.lib.features.profile.UserStore;

public class MainSettingsToggle {
    public static final String MY_COUNTRY = "myCountry";
    public static final String NOTIFICATIONS = "notifications";
    public static final String PRIVACY = "privacy";
    public static final String FEEDBACK = "feedback";
    public static final String PROFILE = "profile";
    public static final String CAR_SETTINGS = "carSettings";
    public static final String FAVORITE_DEALER = "favoriteDealer";
    public static final String MEMBERSHIPS = "memberships";
    public static final String CHANGE_PIN = "change_pin";
    public static final String REGISTER = "register";

    /**
     * A list of settings-sections for any user
     */
    private MainSettingsStruct anyUser;

    /**
     * A list of settings-sections for a verified user
     */
    private MainSettingsStruct verifiedUser;
    /**
     * A list of settings-sections for a user with telematics only
     */
    private MainSettingsStruct userWithTelematics;

    /**
     * A list of settings-sections for a user with telematics and RCC
     */
    private MainSettingsStruct userWithTelematicsPlusRcc;

    public MainSettingsStruct getAnyUser() {
        return anyUser;
    }

    /**
     * userState must be non-null, because a switch on a null enum throws NullPointerException.
     * COMPLETED shares the verified user's settings, while UNDEFINED and any unlisted state fall
     * back to anyUser. For example, TELEMATICS_RCC returns userWithTelematicsPlusRcc.
     */
    public MainSettingsStruct getMainSettingsForUserState(UserStore.UserState userState) {
        switch (userState) {
            case ANY:
                return getAnyUser();
            case VERIFIED:
            case COMPLETED:
                return getVerifiedUser();
            case TELEMATICS_ONLY:
                return getUserWithTelematics();
            case TELEMATICS_RCC:
                return getUserWithTelematicsPlusRcc();
            case UNDEFINED:
            default:
                return getAnyUser();
        }

    }

    public MainSettingsStruct getUserWithTelematics() {
        return userWithTelematics;
    }

    public MainSettingsStruct getUserWithTelematicsPlusRcc() {
        return userWithTelematicsPlusRcc;
    }

    public MainSettingsStruct getVerifiedUser() {
        return verifiedUser;
    }

    public void setAnyUser(MainSettingsStruct anyUser) {
        this.anyUser = anyUser;
    }

    public void setUserWithTelematics(MainSettingsStruct userWithTelematics) {
        this.userWithTelematics = userWithTelematics;
    }

    public void setUserWithTelematicsPlusRcc(MainSettingsStruct userWithTelematicsPlusRcc) {
        this.userWithTelematicsPlusRcc = userWithTelematicsPlusRcc;
    }

    public void setVerifiedUser(MainSettingsStruct verifiedUser) {
        this.verifiedUser = verifiedUser;
    }
}
