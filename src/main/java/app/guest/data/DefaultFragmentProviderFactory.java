package app.guest.data;

import m.a_2;
import m.f_2;

/**
 * Creates a new provider on every request; no scope or singleton annotation applies.
 */
public final class DefaultFragmentProviderFactory implements a_2<DefaultFragmentProvider> {
   @Override
   public DefaultFragmentProvider createInstance(f_2 scope) {
     return new DefaultFragmentProvider();
   }

   @Override
   public f_2 getTargetScope(f_2 scope) {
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
