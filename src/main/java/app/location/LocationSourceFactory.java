/*
 * Toothpick factory that builds a new DefaultLocationSource on every createInstance call, taking
 * the Context bound under the qualifier name from the scope it is given; it reports no scope or
 * singleton annotation.
 */
package app.location;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class LocationSourceFactory implements Factory<DefaultLocationSource> {
  @Override
  public DefaultLocationSource createInstance(Scope toScope) {
    Scope scope = getTargetScope(toScope);
    // The qualifier string must stay equal to the @app.di.ModuleMarker annotation on
    // DefaultLocationSource's constructor.
    Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
    return new DefaultLocationSource(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;}

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

  @Override
  public boolean hasScopeAnnotation() { return false; }
}
