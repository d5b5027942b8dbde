/*
 * Creates SelectBrandProvider instances for Toothpick. Each call makes a new provider and fills
 * its fields through SelectBrandMembersInjector before returning it.
 */
package app.credit.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectBrandProviderFactory implements Factory<CreditModule.SelectBrandProvider> {
  private MemberInjector<CreditModule.SelectBrandProvider> injector;

  public SelectBrandProviderFactory() {
    this.injector = new SelectBrandMembersInjector();
  }

  public CreditModule.SelectBrandProvider createInstance(Scope scope) {
    // Dependencies are resolved in the requesting scope itself, since getTargetScope returns its
    // input unchanged.
    scope = this.getTargetScope(scope);
    CreditModule.SelectBrandProvider provider = new CreditModule.SelectBrandProvider();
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
