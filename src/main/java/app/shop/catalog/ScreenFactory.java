/*
 * Builds a ModelPickerPresenter from the scope's BaseActivity, then runs ScreenInjector. The
 * injector sets the presenter's activity field again from the same scope and also fills its
 * StockSearchPresenter field. No scope or singleton flag is reported, so each call returns a new
 * presenter.
 */
package app.shop.catalog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScreenFactory implements Factory<ModelPickerPresenter> {
  private MemberInjector<ModelPickerPresenter> injector = new ScreenInjector();

  @Override
  public ModelPickerPresenter createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
