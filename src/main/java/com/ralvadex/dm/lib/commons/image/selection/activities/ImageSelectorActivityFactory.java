/*
 * Toothpick factory that builds an ImageSelectorActivity with its constructor, then fills its
 * fields through ImageSelectorActivityInjector. That injector fills the base activity fields
 * before the PhotoFileProvider. The factory binds no scope of its own: the target scope is
 * whichever scope asked, and it reports no singleton or scope annotation.
 */
package com.ralvadex.dm.lib.commons.image.selection.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class which creates ImageSelectorActivity instances
 */
public final class ImageSelectorActivityFactory implements Factory<ImageSelectorActivity>{

   // component Injector
   private MemberInjector<ImageSelectorActivity> injector = new ImageSelectorActivityInjector();

   @Override
   public Scope getTargetScope(Scope currentScope) {
      return  currentScope;
   }

   @Override
   public ImageSelectorActivity createInstance(Scope targetScope) {
      Scope factoryScope = getTargetScope(targetScope);
      ImageSelectorActivity componentInstance = new ImageSelectorActivity();
      injector.inject(componentInstance, factoryScope);
      return componentInstance;
   }

   @Override
   public boolean hasProvidesSingletonInScopeAnnotation() {
      return false;
   }

   @Override
   public boolean hasScopeAnnotation() {
      return false;
   }


}
