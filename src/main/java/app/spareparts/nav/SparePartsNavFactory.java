/*
 * Builds a SparePartsNavigator for Toothpick from the BaseActivity bound in the given scope, which
 * getTargetScope passes through unchanged. A new navigator is made on each call, and no
 * annotations are reported.
 */
package app.spareparts.nav;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class SparePartsNavFactory implements Factory<SparePartsNavigator> {
  @Override public SparePartsNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    return new SparePartsNavigator(baseActivity);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
