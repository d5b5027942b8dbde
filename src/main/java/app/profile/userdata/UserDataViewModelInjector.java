package app.profile.userdata;

import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

public final class UserDataViewModelInjector implements e_2<UserDataViewModel> {

    @Override
    public void inject(UserDataViewModel instance, f_2 registry) {
        // analytics is set after construction, so it is only usable once this has run, not inside
        // the constructor.
        instance.analytics = registry.a(AnalyticsTracker.class);
    }
}
