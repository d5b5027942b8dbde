/*
 * Sets UserStore's analyticsTracker and fingerprintManager fields from the given scope.
 * UserStoreFactory calls it right after constructing the store.
 */
package com.ralvadex.dm.lib.features.profile;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import app.analytics.AnalyticsTracker;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserStoreInjector implements MemberInjector<UserStore> {

    @Override
    public void inject(UserStore target, Scope scope) {
        target.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
        target.fingerprintManager = scope.getInstance(FingerprintHelper.class);
    }
}
