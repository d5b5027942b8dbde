package app.booking.select;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates ServicesListPresenter in the given scope each time, with no singleton and no scope
 * annotation.
 */
public final class ServiceResultInjectorProvider implements a_2<ServicesListPresenter> {
  private e_2<ServicesListPresenter> presenter$$MembersInjector = new ServiceResultMembersInjector();

  @Override
  public ServicesListPresenter createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
      // The constructor takes the scope's BaseActivity, and the remaining fields are filled in by
      // the members injector.
      ServicesListPresenter instance = new ServicesListPresenter(targetScope.a(BaseActivity.class));
    presenter$$MembersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
