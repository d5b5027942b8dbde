/*
 * Field injector that Toothpick runs on a MainApplication after construction, assigning seven
 * dependencies looked up in the given scope. It sits in the same package because those fields are
 * package-private or protected.
 */
package app.core;

import app.analytics.AnalyticsTracker;
import app.core2.AppSession;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApplicationMembersInjector implements MemberInjector<MainApplication> {
  @Override
  public void inject(MainApplication target, Scope scope) {
    target.sessionManager = scope.getInstance(AppSession.class);
    target.notificationHandler = scope.getInstance(PushNotificationHandler.class);
    target.picasso = scope.getInstance(Picasso.class);
    // Named lookup: only the OkHttpClient bound under "full_client" is taken here, not an unnamed
    // binding.
    target.fullClient = scope.getInstance(okhttp3.OkHttpClient.class, "full_client");
    target.userStore = scope.getInstance(UserStore.class);
    target.apiRemoto = scope.getInstance(RccApi.class);
    target.analytics = scope.getInstance(AnalyticsTracker.class);
  }
}
