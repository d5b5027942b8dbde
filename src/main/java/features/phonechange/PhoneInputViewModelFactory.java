/*
 * Builds a PhoneInputViewModel from five scope lookups: activity, NscRepository, presenter, the
 * phone change service and the code request service. It then runs the members injector for the
 * analytics tracker and app config. Those two fields are set only after the constructor returns,
 * so nothing the constructor runs can use them.
 */
package features.phonechange;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import app.navigation.ScreenPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneInputViewModelFactory implements Factory<PhoneInputViewModel> {
  private MemberInjector<PhoneInputViewModel> membersInjector =
      new PhoneInputViewModelMembersInjector();

  @Override
  public PhoneInputViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PhoneInputViewModel instance = new PhoneInputViewModel(scope.getInstance(BaseActivity.class), scope.getInstance(NscRepository.class), scope.getInstance(ScreenPresenter.class), scope.getInstance(PhoneChangeService.class), scope.getInstance(PhoneRequestService.class));
    // Field injection must follow construction, so it happens here, before the instance is
    // returned.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
