/*
 * Supplies the only member the view model does not take through its constructor, its analytics
 * tracker, from the scope.
 */
package app.profile.userdata;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDataViewModelInjector implements MemberInjector<UserDataViewModel> {

    @Override
    public void inject(UserDataViewModel instance, Scope registry) {
        instance.analytics = registry.getInstance(AnalyticsTracker.class);
    }
}
