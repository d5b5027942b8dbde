package app.photo.provider;

import app.ui.image.ImageProcessor;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds a fresh PhotoFileProvider on each call. Both annotation flags report false, and the given
 * scope is used unchanged.
 */
public final class PhotoFileProviderFactory implements a_2<PhotoFileProvider> {
  @Override
  public PhotoFileProvider createInstance(f_2 toScope) {
    f_2 scope = getTargetScope(toScope);
    BaseActivity activity = scope.a(BaseActivity.class);
    ImageProcessor fileStorage = scope.a(ImageProcessor.class);
    return new PhotoFileProvider(activity, fileStorage);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {return scope;}

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

  @Override
  public boolean hasScopeAnnotation() { return false; }
}
