/*
 * Toothpick factory that creates a ChatFragment and fills its fields through ChatFragmentInjector
 * in the caller's scope. It reports no scope annotations, and each createInstance call builds a
 * new fragment.
 */
package app.chat.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChatFragmentFactory implements Factory<ChatFragment> {
   private MemberInjector<ChatFragment> injector = new ChatFragmentInjector();

   @Override
   public ChatFragment createInstance(Scope scope) {
     getTargetScope(scope);
     ChatFragment instance = new ChatFragment();
     injector.inject(instance, scope);
     return instance;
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
