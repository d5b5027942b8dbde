/*
 * Creates AddCarViewModel for Toothpick by passing six scope lookups to its constructor. It then
 * fills analytics, uiMessenger and measurementConverter through
 * DealerSelectionPresenterMembersInjector.
 */
package app.cars.viewmodel;

import app.attach.viewmodel.AttachViewModel;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds AddCarViewModel from the scope, then sets its injected fields; with no scope
 * annotation, a new instance is made each time.
 */
public final class DealerSelectionPresenterFactory implements Factory<AddCarViewModel> {
  private MemberInjector<AddCarViewModel> membersInjector =  new DealerSelectionPresenterMembersInjector();

  public DealerSelectionPresenterFactory() {
  }

  public AddCarViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookups must stay in the constructor's parameter order: activity, screen presenter,
    // DealerService2, AttachViewModel, car data source, NSC id provider.
    AddCarViewModel instance = new AddCarViewModel(
       scope.getInstance(BaseActivity.class),
       scope.getInstance(ScreenPresenter.class),
       scope.getInstance(DealerService2.class),
       scope.getInstance(AttachViewModel.class),
       scope.getInstance(CarDataSource.class),
       scope.getInstance(NscIdProvider.class));
    // The three injected fields are therefore still null inside AddCarViewModel's constructor.
    membersInjector.inject(instance, scope);
    return instance;
  }

  /**
   * Identity: the instance is resolved in whatever scope the caller passed in.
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
