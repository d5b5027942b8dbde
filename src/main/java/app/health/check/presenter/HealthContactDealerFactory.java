/*
 * Toothpick factory that creates HealthContactDealerViewModel. It pulls six constructor
 * dependencies from the given scope, then hands the new instance to
 * HealthContactDealerMembersInjector to fill its navigator and analytics fields. Both scope flags
 * are false and getTargetScope returns the scope unchanged, so every request builds a fresh
 * instance in the caller's scope.
 */
package app.health.check.presenter;

import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthContactDealerFactory implements Factory<HealthContactDealerViewModel> {
  private MemberInjector<HealthContactDealerViewModel> membersInjector =
      new HealthContactDealerMembersInjector();

  @Override
  public HealthContactDealerViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    HealthContactDealerViewModel instance = new HealthContactDealerViewModel(scope.getInstance(BaseActivity.class), scope.getInstance(UiMessenger.class), scope.getInstance(UserStore.class), scope.getInstance(AuthSession.class), scope.getInstance(DealerService2.class), scope.getInstance(CarDataSource.class));
    // Field injection runs only after the constructor returns, so code reached from the
    // constructor sees navigator and analytics as null.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
