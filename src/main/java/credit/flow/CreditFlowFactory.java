/*
 * Builds a CreditFlowFragment for Toothpick by taking the BaseActivity from the incoming scope and
 * passing it to the constructor; no member injector is used, and both flags are false, so no
 * instance is cached.
 */
package credit.flow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class CreditFlowFactory implements Factory<CreditFlowFragment> {

   @Override
   public CreditFlowFragment createInstance(Scope scope) {
      Scope targetScope = getTargetScope(scope);
      BaseActivity activity=targetScope.getInstance(BaseActivity.class) ;
      return new CreditFlowFragment(activity);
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
