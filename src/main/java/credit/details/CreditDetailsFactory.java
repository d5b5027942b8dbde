/*
 * Creates a new CreditDetailsFragment on each Toothpick request and injects its base fragment
 * fields and view model through CreditDetailsInjector, using the incoming scope unchanged. Neither
 * flag is set, so no instance is cached.
 */
package credit.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditDetailsFactory implements Factory<CreditDetailsFragment> {

   private MemberInjector<CreditDetailsFragment> memberInjector = new CreditDetailsInjector();

   @Override
   public CreditDetailsFragment createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);
      CreditDetailsFragment target = new CreditDetailsFragment();
      memberInjector.inject(target, targetScope);
      return target;
   }

   @Override
   public Scope getTargetScope(Scope scope) {
      return scope;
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
