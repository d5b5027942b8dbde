/*
 * Creates a new CreditResultFragment on each Toothpick request and injects its base fragment
 * fields and view model through CreditResultInjector, using the incoming scope unchanged. Neither
 * flag is set, so no instance is cached.
 */
package credit.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditResultFactory implements Factory<CreditResultFragment> {

   private MemberInjector<CreditResultFragment> memberInjector = new CreditResultInjector();

   @Override
   public CreditResultFragment createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);
      CreditResultFragment target = new CreditResultFragment();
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
