/*
 * Creates CreditSuccessProvider instances for Toothpick. Each call makes a new provider and fills
 * its fields through CreditSuccessMembersInjector before returning it.
 */
package app.credit.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditSuccessProviderFactory implements Factory<CreditModule.CreditSuccessProvider> {
  private MemberInjector<CreditModule.CreditSuccessProvider> injector;

  public CreditSuccessProviderFactory() {
    this.injector = new CreditSuccessMembersInjector();
  }

  public CreditModule.CreditSuccessProvider createInstance(Scope scope) {
    // Dependencies are resolved in the requesting scope itself, since getTargetScope returns its
    // input unchanged.
    scope = this.getTargetScope(scope);
    CreditModule.CreditSuccessProvider provider = new CreditModule.CreditSuccessProvider();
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
