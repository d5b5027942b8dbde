/*
 * Toothpick factory for DealerListViewModel. It resolves the activity, dealers repository, car
 * data source, auth session, screen presenter and NSC id provider from the scope in constructor
 * order, then runs DealerListMembersInjector to set the presenter.
 */
package app.cars.viewmodel;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerListViewModelFactory implements Factory<DealerListViewModel> {
  private MemberInjector<DealerListViewModel> membersInjector =  new DealerListMembersInjector();

  public DealerListViewModelFactory() {
  }

  public DealerListViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DealerListViewModel instance = new DealerListViewModel(
       scope.getInstance(BaseActivity.class),
       scope.getInstance(DealersRepository.class),
       scope.getInstance(CarDataSource.class),
       scope.getInstance(AuthSession.class),
       scope.getInstance(ScreenPresenter.class),
       scope.getInstance(NscIdProvider.class));
    // Injection follows construction, so the presenter is absent while the constructor runs.
    membersInjector.inject(instance, scope);
    return instance;
  }

  /**
   * The caller's scope is used as is, and with both flags false each request builds a new view
   * model.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
