/*
 * Holds an immutable set of session, refresh and access tokens together with the moment they
 * expire, which is computed when the set is built. Callers build instances through create or use
 * NULL, then check completeness with areTokensNonNull and freshness with isTokenExpired.
 */
package com.ralvadex.dm.lib.features.auth.data.local;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class TokenData implements Serializable {
    /**
     * Shared empty value with every field null; it reports no tokens present and never counts as
     * expired.
     */
    public static final TokenData NULL = new TokenData(null, null, null, null);

    public final String sessionToken;
    public final String refreshToken;
    public final String accessToken;
    public final ZonedDateTime tokenExpirationDate;

    private TokenData(String sessionToken, String refreshToken, String accessToken, ZonedDateTime tokenExpirationDate) {
        this.sessionToken = sessionToken;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.tokenExpirationDate = tokenExpirationDate;
    }

    public static TokenData create(String sessionToken, String refreshToken,
                                   String accessToken, int expiressIn) {
        // The expiry is the current time in the system zone plus expiressIn minutes, so a value of
        // 30 at 10:00 gives 10:30.
        return new TokenData(sessionToken, refreshToken, accessToken, LocalDateTime.now().atZone(ZoneId.systemDefault()).plusMinutes(expiressIn));
    }

    public boolean areTokensNonNull() {
        return sessionToken != null && accessToken != null && refreshToken != null;
    }

    public boolean isTokenExpired() {
        // Returns false when no expiry date is set, as in NULL.
        return tokenExpirationDate != null && ZonedDateTime.now().isAfter(tokenExpirationDate);
    }

    @Override
    public String toString() {
        return "TokenData{" +
                "sessionToken='" + sessionToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", tokenExpirationDate=" + tokenExpirationDate +
                '}';
    }
}
