package app.photo.provider;

import android.content.Intent;

import app.ui.image.ImageProcessor;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;

/**
 * Class that helps to get file from intent but with "take photo" or "select from gallery" in mind
 * <p>
 * If the intent carries no data, resolveFile returns the photo taken with camera into the cached file.
 * Otherwise resolveFile returns the photo selected from gallery.
 */
public class PhotoFileProvider extends BaseViewModel {
  private File cachedFile;
  private ImageProcessor fileStorage;

  public PhotoFileProvider(BaseActivity activity, ImageProcessor fileStorage) {
    super(activity);
    this.fileStorage = fileStorage;
  }

  /**
   * No intent, or an intent without a data Uri, is read as a camera result, so the camera must
   * have written to getCachedFile().
   */
  public Single<File> resolveFile(Intent data) {
    if (data == null || data.getData() == null) {
      // if we have no data then resolve photo taking from camera
      try {
        return fileStorage.compressFileAsync(getCachedFile());
      } catch (IOException e) {
        return Single.error(e);
      }
    } else {
      // else import photo picked from gallery
      return fileStorage.compressUriAsync(data.getData());
    }
  }


  /**
   * Created lazily once and then reused, so the camera launch and resolveFile must go through the
   * same instance to see the same file.
   */
  public File getCachedFile() throws IOException {
    if (cachedFile == null) {
      cachedFile = fileStorage.createCacheFile();
    }
    return cachedFile;
  }
}
