/*
 * Builds ContextResources by constructor injection. It takes the Context bound under the
 * ModuleMarker name from the requesting scope and passes it to the constructor; no members
 * injector runs.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.Scope;

public final class AppResourcesFactory implements Factory<ContextResources> {
  @Override
  public ContextResources createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This name string matches the binding name that AppModule sets for its Context.
    android.content.Context scopedBindingContext1 = scope.getInstance(android.content.Context.class, "app.di.ModuleMarker");
    ContextResources target = new ContextResources(scopedBindingContext1);
    return target;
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
