/*
 * Toothpick factory that builds DefaultFragmentProvider without reading anything from the scope.
 * Each call returns a new provider, and no scope annotations are reported.
 */
package app.guest.data;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultFragmentProviderFactory implements Factory<DefaultFragmentProvider> {
   @Override
   public DefaultFragmentProvider createInstance(Scope scope) {
     return new DefaultFragmentProvider();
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
