package com.ralvadex.dm.lib.commons.image.selection.activities;

import app.photo.provider.PhotoFileProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class which injects required members for ImageSelectorActivity.
 */
public  final class ImageSelectorActivityInjector implements MemberInjector<ImageSelectorActivity> {

   // provides injector for base class fields.
   private MemberInjector activityInjector = new com.ralvadex.dm.lib.commons.activities.ActivityInjector();

   @Override
   public void inject(ImageSelectorActivity componentInstance, Scope scope) {

      // Base class fields are injected first, so inherited dependencies are set up before the
      // activity's own.
      activityInjector.inject(componentInstance, scope);

      // injects the activity's own fields.
      componentInstance.imagePicker = scope.getInstance(PhotoFileProvider.class);

   }

}
