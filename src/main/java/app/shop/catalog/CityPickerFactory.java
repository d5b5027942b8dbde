/*
 * Toothpick factory that builds a CityPicker from the scope's BaseActivity and then runs
 * CityPickerInjector to fill its presenter field. The picker is complete only when createInstance
 * returns. It reports neither a scope annotation nor a singleton flag, so each request yields a
 * new picker.
 */
package app.shop.catalog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityPickerFactory implements Factory<CityPicker> {
  private MemberInjector<CityPicker> injector = new CityPickerInjector();

  @Override
  public CityPicker createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    CityPicker instance = new CityPicker(activity);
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
