package app.photo.module;

import app.photo.provider.PhotoFileProvider;
import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Provides PhotoFileProvider which resolves a photo taken with camera or picked
 * from gallery
 */

public class ImagePickerModule extends ActivityModule {
  public ImagePickerModule(BaseActivity baseActivity) {
    super(baseActivity);
    // Makes PhotoFileProvider injectable for the BaseActivity this module is built with.
    bind(PhotoFileProvider.class).singletonInScope();
  }
}
