/*
 * Carries the follow-up steps the API attaches to authByOtp and authByPin responses: four boolean
 * flags and a PinMode. Each field is final and set once by the constructor, so a received instance
 * cannot change.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class AuthActions {
    public final boolean setFirstName;
    public final boolean setSurname;
    public final boolean evinceVIN;
    public final boolean haltRegistration;
    /**
     * Selects among the three PinMode values for the next PIN step.
     */
    public final PinMode pinMode;

    public AuthActions(boolean setFirstName, boolean setSurname, boolean evinceVIN, boolean haltRegistration, PinMode pinMode) {
        this.setFirstName = setFirstName;
        this.setSurname = setSurname;
        this.evinceVIN = evinceVIN;
        this.haltRegistration = haltRegistration;
        this.pinMode = pinMode;
    }

    @Override
    public String toString() {
        return "AuthActions{" +
                "setFirstName=" + setFirstName +
                ", setSurname=" + setSurname +
                ", evinceVIN=" + evinceVIN +
                ", haltRegistration=" + haltRegistration +
                ", pinMode=" + pinMode +
                '}';
    }
}
