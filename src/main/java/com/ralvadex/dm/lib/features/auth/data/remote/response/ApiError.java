/*
 * Describes one API failure as an ErrorCode plus lock details, a LockType and an integer lockTime.
 * ApiResponseException and ErrorResponse both carry it.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class ApiError {
    public final ErrorCode code;
    public final LockType lockType;
    public final int lockTime;

    /**
     * The unLockTime argument is stored in lockTime.
     */
    public ApiError(ErrorCode errorCode, LockType lockType, int unLockTime) {
        this.code = errorCode;
        this.lockType = lockType;
        this.lockTime = unLockTime;
    }

    @Override
    public String toString() {
        return "ApiError{" +
                "code=" + code +
                ", lockType=" + lockType +
                ", lockTime='" + lockTime + '\'' +
                '}';
    }
}
