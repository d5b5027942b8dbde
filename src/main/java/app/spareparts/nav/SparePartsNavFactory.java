package app.spareparts.nav;

import m.a_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * The navigator is bound to the BaseActivity resolved from the scope, and a new one is created on
 * every call.
 */
public final class SparePartsNavFactory implements a_2<SparePartsNavigator> {
  @Override public SparePartsNavigator createInstance(f_2 scope) {
    f_2 targetScope = scope;
    targetScope = getTargetScope(targetScope);
    BaseActivity baseActivity = targetScope.a(BaseActivity.class);
    return new SparePartsNavigator(baseActivity);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
