/*
 * Toothpick factory that builds MainApplication through its no-argument constructor and then fills
 * its fields with ApplicationMembersInjector. Everything resolves from the scope it is handed,
 * since getTargetScope returns that scope unchanged. It reports neither a scope nor a singleton
 * annotation.
 */
package app.core;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApplicationFactory implements Factory<MainApplication> {
  private MemberInjector<MainApplication> injector = new ApplicationMembersInjector();
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public MainApplication createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainApplication mainApplication = new MainApplication();
    injector.inject(mainApplication, targetScope);
    return mainApplication;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
