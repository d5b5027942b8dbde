/*
 * Toothpick factory that builds a new PhotoFileProvider on every createInstance call from the
 * BaseActivity and ImageProcessor found in the scope it is given; it reports no scope or singleton
 * annotation.
 */
package app.photo.provider;

import app.ui.image.ImageProcessor;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoFileProviderFactory implements Factory<PhotoFileProvider> {
  @Override
  public PhotoFileProvider createInstance(Scope toScope) {
    Scope scope = getTargetScope(toScope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    ImageProcessor fileStorage = scope.getInstance(ImageProcessor.class);
    return new PhotoFileProvider(activity, fileStorage);
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;}

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

  @Override
  public boolean hasScopeAnnotation() { return false; }
}
