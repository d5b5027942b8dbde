package app.chat.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a ChatFragment and injects its fields from the given scope; a new instance each time.
 */
public final class ChatFragmentFactory implements a_2<ChatFragment> {
   private e_2<ChatFragment> injector = new ChatFragmentInjector();

   @Override
   public ChatFragment createInstance(f_2 scope) {
     getTargetScope(scope);
     ChatFragment instance = new ChatFragment();
     injector.inject(instance, scope);
     return instance;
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
