/*
 * Creates CreditPaymentProvider instances for Toothpick. Each call makes a new provider and fills
 * its router and context through CreditPaymentMembersInjector before returning it.
 */
package app.credit.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditPaymentProviderFactory implements Factory<CreditModule.CreditPaymentProvider> {
  private MemberInjector<CreditModule.CreditPaymentProvider> injector;

  public CreditPaymentProviderFactory() {
    this.injector = new CreditPaymentMembersInjector();
  }

  public CreditModule.CreditPaymentProvider createInstance(Scope scope) {
    // Dependencies are resolved in the requesting scope itself, since getTargetScope returns its
    // input unchanged.
    scope = this.getTargetScope(scope);
    CreditModule.CreditPaymentProvider provider = new CreditModule.CreditPaymentProvider();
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
