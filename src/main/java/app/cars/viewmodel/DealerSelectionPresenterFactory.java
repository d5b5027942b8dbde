package app.cars.viewmodel;

import app.attach.viewmodel.AttachViewModel;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds DealerSelectionPresenter from the scope, then sets its injected fields; with no scope
 * annotation, a new instance is made each time.
 */
public final class DealerSelectionPresenterFactory implements a_2<DealerSelectionPresenter> {
  private e_2<DealerSelectionPresenter> membersInjector =  new DealerSelectionPresenterMembersInjector();

  public DealerSelectionPresenterFactory() {
  }

  public DealerSelectionPresenter createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    DealerSelectionPresenter instance = new DealerSelectionPresenter(
       scope.a(BaseActivity.class),
       scope.a(ScreenPresenter.class),
       scope.a(DealerService2.class),
       scope.a(AttachViewModel.class),
       scope.a(CarDataSource.class),
       scope.a(NscIdProvider.class));
    // Sets analytics, uiMessenger and measurementConverter, which are not available inside the
    // constructor.
    membersInjector.inject(instance, scope);
    return instance;
  }

  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
