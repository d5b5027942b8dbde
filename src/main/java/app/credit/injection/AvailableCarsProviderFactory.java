/*
 * Creates AvailableCarsProvider instances for Toothpick. Each call makes a new provider and has
 * the injector fill its fields from the requesting scope, so the provider is ready for get().
 */
package app.credit.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AvailableCarsProviderFactory implements Factory<CreditModule.AvailableCarsProvider> {
  private MemberInjector<CreditModule.AvailableCarsProvider> injector;

  public AvailableCarsProviderFactory() {
    this.injector = new AvailableCarsMembersInjector();
  }

  public CreditModule.AvailableCarsProvider createInstance(Scope scope) {
    // Dependencies are resolved in the requesting scope itself, since getTargetScope returns its
    // input unchanged.
    scope = this.getTargetScope(scope);
    CreditModule.AvailableCarsProvider provider = new CreditModule.AvailableCarsProvider();
    this.injector.inject(provider, scope);
    return provider;
  }

  public Scope getTargetScope(Scope input) {
    return input;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
