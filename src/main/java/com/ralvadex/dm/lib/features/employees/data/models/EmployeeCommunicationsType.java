/*
 * Holds two independent on/off flags on top of the ModelAbstract base, one for calls and one for
 * email. Both are false until their setters run, and nothing here links one flag to the other.
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class EmployeeCommunicationsType extends ModelAbstract {
    private boolean isCallEnabled;
    private boolean isEmailEnabled;

    public boolean isCallEnabled() {
        return isCallEnabled;
    }

    public boolean isEmailEnabled() {
        return isEmailEnabled;
    }

    public void setCallEnabled(boolean callEnabled) {
        isCallEnabled = callEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        isEmailEnabled = emailEnabled;
    }
}
