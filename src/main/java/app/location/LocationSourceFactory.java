package app.location;

import android.content.Context;

import m.a_2;
import m.f_2;

public final class LocationSourceFactory implements a_2<DefaultLocationSource> {
  @Override
  public DefaultLocationSource createInstance(f_2 toScope) {
    f_2 scope = getTargetScope(toScope);
    // The qualifier string must stay equal to the @c.c.a.a.u.m.a annotation on
    // DefaultLocationSource's constructor.
    Context context = scope.a(Context.class, "c.c.a.a.u.m.a");
    return new DefaultLocationSource(context);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {return scope;}

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

  @Override
  public boolean hasScopeAnnotation() { return false; }
}
