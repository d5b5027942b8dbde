/*
 * Creates RequestCreditProvider instances for Toothpick. Each call makes a new provider and fills
 * its fields through RequestCreditMembersInjector before returning it.
 */
package app.credit.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestCreditProviderFactory implements Factory<CreditModule.RequestCreditProvider> {
  private MemberInjector<CreditModule.RequestCreditProvider> injector;

  public RequestCreditProviderFactory() {
    this.injector = new RequestCreditMembersInjector();
  }

  public CreditModule.RequestCreditProvider createInstance(Scope scope) {
    // Dependencies are resolved in the requesting scope itself, since getTargetScope returns its
    // input unchanged.
    scope = this.getTargetScope(scope);
    CreditModule.RequestCreditProvider provider = new CreditModule.RequestCreditProvider();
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
