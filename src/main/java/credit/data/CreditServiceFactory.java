/*
 * Builds CreditServiceImpl for the Toothpick container: each call creates a new object and fills
 * its fields through CreditServiceInjector from the incoming scope unchanged. Both annotation
 * flags are false, so no instance is kept as a scoped singleton.
 */
package credit.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditServiceFactory implements Factory<CreditServiceImpl> {

   private MemberInjector<CreditServiceImpl> memberInjector = new CreditServiceInjector();

   @Override
   public CreditServiceImpl createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);
      CreditServiceImpl target = new CreditServiceImpl();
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
