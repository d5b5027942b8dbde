package app.cars.viewmodel;

import app.core.session.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds DealerListViewModel by pulling each constructor argument from the scope, then fills the
 * injected fields.
 */
public final class DealerListViewModelFactory implements a_2<DealerListViewModel> {
  private e_2<DealerListViewModel> membersInjector =  new DealerListMembersInjector();

  public DealerListViewModelFactory() {
  }

  public DealerListViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    DealerListViewModel instance = new DealerListViewModel(
       scope.a(BaseActivity.class),
       scope.a(DealersRepository.class),
       scope.a(CarDataSource.class),
       scope.a(AuthSession.class),
       scope.a(ScreenPresenter.class),
       scope.a(NscIdProvider.class));
    // Must run after construction so that presenter is set before any fetch reads it.
    membersInjector.inject(instance, scope);
    return instance;
  }

  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    // No scope annotation, so a new instance is created for every request.
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
