/*
 * Names the failure kinds an ApiError can carry: ticket, phone, user, PIN, session, refresh token
 * and OTP problems, and locks.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public enum ErrorCode {

    IncorrectOperationTicket,

    PhoneExists,

    VinIncorrect,

    Locked,

    RefreshTokenIncorrect,

    PinNotSet,

    PinIncorrect,
    SessionTokenIncorrect,
    OtpNoValue,
    OtpObsolete,
    OtpTooManyAttempt,

    OtpIncorrect,

    UserExists,

    PhoneMustBeDifferent,

    DifferentCountryRegion,

    ProviderDisabled
}
