package app.shop.catalog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a ModelPickerPresenter with the scope's activity, then injects activity2 and
 * carSelection.
 */
public final class ScreenFactory implements a_2<ModelPickerPresenter> {
  private e_2<ModelPickerPresenter> injector = new ScreenInjector();

  @Override
  public ModelPickerPresenter createInstance(f_2 scope) {
    // Result ignored; the scope is returned unchanged.
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    ModelPickerPresenter instance = new ModelPickerPresenter(activity);
    injector.inject(instance, scope);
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
