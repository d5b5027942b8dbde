/*
 * Holds the error body returned for a conflicting activation: a code, a support code, a lock time,
 * a message and a lock end time. The private constructor lets Gson run the field initializers, so
 * keys that are missing keep UNDEFINED and -1. The public constructor builds an error in code.
 * isLock and isUnlock compare the lock end time with the current clock each time they are called.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class ActivationConflictError extends ModelAbstract {
    /**
     * Reads either "code" or "Code". UNDEFINED stays when neither key is present.
     */
    @SerializedName(value = "code", alternate = "Code")
    private Code code = Code.UNDEFINED;

    /**
     * Reads either "lockedUntil" or "lockedUntill". It stays null when both are missing, and
     * isLock treats null as not locked.
     */
    @SerializedName(value = "lockedUntil", alternate = "lockedUntill")
    @Deprecated
    private LocalDateTime lockedUntill;

    /**
     * Both ints stay -1 when their keys are missing from the response.
     */
    @SerializedName("lockTime")
    private int lockTime = -1;

    @SerializedName("supportCode")
    private int supportCode = -1;

    @SerializedName(value = "message", alternate = "Message")
    private String message;

    /**
     * Used by Gson so that field initializers run for keys missing from the response.
     */
    private ActivationConflictError() {
    }

    /**
     * Builds an error without lock data, so lockTime keeps -1 and isLock returns false.
     */
    public ActivationConflictError(String message, Code code, int supportCode) {
        this.message = message;
        this.code = code;
        this.supportCode = supportCode;
    }

    public Code getCode() {
        return code;
    }

    public int getLockTime() {
        return lockTime;
    }

    public LocalDateTime getLockedUntill() {
        return lockedUntill;
    }

    public String getMessage() {
        return message;
    }

    public int getSupportCode() {
        return supportCode;
    }

    /**
     * True while the lock end is now or later. An end five minutes ahead gives true, and null
     * gives false.
     */
    public boolean isLock() {
        return lockedUntill != null && !lockedUntill.isBefore(LocalDateTime.now());
    }

    /**
     * The exact negation of isLock: a null end or a past end gives true.
     */
    public boolean isUnlock() {
        return lockedUntill == null || lockedUntill.isBefore(LocalDateTime.now());
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    public void setSupportCode(int supportCode) {
        this.supportCode = supportCode;
    }

    public enum Code {
        @SerializedName("TooManyAttempt") TOO_MANY_ATTEMPT,
        @SerializedName("ActivationTimeout") ACTIVATION_TIMEOUT,
        @SerializedName("ActivationCannotBeContinued") ACTIVATION_CANNOT_BE_CONTINUED,
        @SerializedName("AlreadyActivated") ALREADY_ACTIVATED,
        @SerializedName("DeviceAlreadyActivated") DEVICE_ALREADY_ACTIVATED,
        @SerializedName("DeviceOffline") DEVICE_OFFLINE,
        @SerializedName("DuplicateDevice") DUPLICATE_DEVICE,
        @SerializedName("DuplicateDeviceByVin") DUPLICATE_DEVICE_BY_VIN,
        @SerializedName("DuplicateDeviceActiveAndInactive") DUPLICATE_DEVICE_ACTIVATE_INACTIVATE,
        @SerializedName("DuplicateVin") DUPLICATE_VIN,
        @SerializedName("HashCollision") HASH_COLLISION,
        @SerializedName("RetryActivationAttempt") RETRY_ACTIVATION_ATTEMPT,
        @SerializedName("UserAlreadyHasDevice") USER_ALREADY_HAS_DEVICE,
        @SerializedName("VehicleNotFound") VEHICLE_NOT_FOUND,
        @SerializedName("VinRequired") VIN_REQUIRED,
        @SerializedName("VinConflict") VIN_CONFLICT,

        UNDEFINED
    }
}
