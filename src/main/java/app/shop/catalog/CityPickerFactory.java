package app.shop.catalog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a CityPicker for the activity in the scope and then injects cityStore.
 */
public final class CityPickerFactory implements a_2<CityPicker> {
  private e_2<CityPicker> injector = new CityPickerInjector();

  @Override
  public CityPicker createInstance(f_2 scope) {
    // Has no effect, since getTargetScope returns the scope it was given.
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    CityPicker instance = new CityPicker(activity);
    // cityStore is set only here, after construction, so the CityPicker constructor cannot touch
    // it.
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
