/*
 * Static helpers that turn an image URL, File, AttachedPhoto or ImageInfo into a Picasso request
 * and load it into an ImageView. Most URL paths go through buildRequest, which uses sizedUrl and
 * appendSize to add width and height query parameters when a size is given. Each caller then adds
 * its own placeholder, transformation, fit, centerCrop or cache policy before into. File paths
 * load the File directly, without URL sizing.
 */
package app.image;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Wrapper to Picasso
 */

public class ImageLoader {

  /**
   * In showInfo, aspect ratios at or below this value are treated as unusable, so the URL is
   * loaded without size parameters.
   */
  public static final Float ASPECT_RATIO_THRESHOLD = 0.1f;

  public static void showUrl(@NonNull ImageView imageView, String url) {
    // Null or empty URLs leave the view untouched instead of starting a request.
    if (!TextUtils.isEmpty(url)) {
      Picasso.get().load(url).into(imageView);
    }
  }

  public static void showUrl(@NonNull ImageView imageView, String url, Point size) {
    buildRequest(url, size).into(imageView);
  }

  public static void showUrl(ImageView imageView, String url, Point size, Callback callback) {
    buildRequest(url, size).into(imageView, callback);
  }

  public static void showUrl(@NonNull ImageView imageView, String url, Point size, Callback callback, @DrawableRes int placeholder) {
    RequestCreator request = buildRequest(url, size);
    request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), placeholder));
    request.into(imageView, callback);
  }

  public static void showUrl(@NonNull ImageView imageView, String url, Point size,
                             Transformation transformation) {
    RequestCreator request = buildRequest(url, size);
    request.transform(transformation);
    request.into(imageView);
  }

  public static void showPhoto(ImageView imageView, AttachedPhoto photo,
                               Point size) {
    // A local file wins over a remote image; when neither is set, nothing is loaded.
    if (photo.getFile() != null) {
      showFile(imageView, photo.getFile(), size);
    } else if (photo.getImage() != null) {
      showUrl(imageView, photo.getImage().url, size);
    }
  }

  public static void showUrl(@NonNull ImageView imageView, String url, Point size,
                             Transformation transformation, Drawable placeholderDrawable) {
    RequestCreator request = buildRequest(url, size);
    request.placeholder(placeholderDrawable);
    request.transform(transformation);
    request.into(imageView);
  }

  public static void showFile(@NonNull ImageView imageView, File file, Point size) {
    RequestCreator request = Picasso.get().load(file);
    // Picasso needs a target size for centerCrop, supplied here by resize; without it the request
    // would fail when into runs.
    request.centerCrop();
    request.resize(size.x, size.y);
    request.into(imageView);
  }

  public static void showFile(@NonNull ImageView imageView, File file, Callback callback) {
    Picasso.get().load(file).into(imageView, callback);
  }

  public static void showImage(@NonNull ImageView imageView, String url, Drawable placeholderDrawable) {
    // The view's current width and height go into the URL; a view not yet laid out reports 0,
    // giving width=0&height=0.
    RequestCreator request = buildRequest(url, new Point(imageView.getWidth(), imageView.getHeight()));

    if (placeholderDrawable != null) {
      request.placeholder(placeholderDrawable);
    }

    request.transform(new CircleCropTransform());
    request.into(imageView);
  }

  public static void showImageAtSize(@NonNull ImageView imageView, String url, Drawable placeholderDrawable) {
    RequestCreator request = buildRequest(url, new Point(imageView.getWidth(), imageView.getHeight()));
    request.placeholder(placeholderDrawable);
    // fit makes Picasso wait for the view to be measured and decode to its bounds, separately from
    // the size already written into the URL.
    request.fit();
    request.into(imageView);
  }

  public static void showImageAtSize(@NonNull ImageView imageView, String url, int width, int height, Drawable placeholderDrawable) {
    RequestCreator request = buildRequest(url, new Point(width, height));
    request.placeholder(placeholderDrawable);
    request.fit();
    request.into(imageView);
  }

  public static void showImageNoCache(@NonNull ImageView imageView, String url, Drawable placeholderDrawable) {
    RequestCreator request = buildRequest(url, new Point(imageView.getWidth(), imageView.getHeight()));
    // Skips both reading and writing Picasso's memory cache and bypasses the network cache, so a
    // changed image at the same URL is fetched again.
    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
    request.networkPolicy(NetworkPolicy.NO_CACHE);
    request.transform(new CircleCropTransform());
    request.placeholder(placeholderDrawable);
    request.into(imageView);
  }

  public static void showInfo(@NonNull ImageView imageView, ImageInfo imageInfo) {
    showInfo(imageView, imageInfo, null);
  }


  public static void showInfo(@NonNull ImageView imageView, ImageInfo imageInfo, Drawable placeholderDrawable) {
    if (imageInfo.getUrl() != null) {
      Point imageSize = null;
      // Example: a ratio of 1.5 exceeds 0.1, so scaledSize gives a size that is appended to the
      // URL; a null ratio or one of 0.05 leaves imageSize null and the URL unchanged.
      if (imageInfo.getAspectRatio() != null
          && imageInfo.getAspectRatio() > ASPECT_RATIO_THRESHOLD) {
        imageSize = ResourceImageLoader.scaledSize(imageView.getContext(),
            imageInfo.getAspectRatio());
      }
      RequestCreator request = buildRequest(imageInfo.getUrl(), imageSize);
      request.fit();
      request.centerCrop();
      if (placeholderDrawable != null) {
        request.placeholder(placeholderDrawable);
      }
      request.into(imageView);
    } else if (placeholderDrawable != null) {
      imageView.setImageDrawable(placeholderDrawable);
    }
  }

  public static RequestCreator buildRequest(String url, Point size) {
    url = sizedUrl(url, size);
    return Picasso.get().load(url);
  }

  public static String sizedUrl(String url, Point size) {
    // A null size returns the URL unchanged.
    return size != null ? appendSize(url, size.x, size.y) : url;
  }

  public static String appendSize(String url, int w, int h) {
    // A null URL stays null rather than becoming the text "null?width=...".
    if (url == null) return null;

    StringBuilder sb = new StringBuilder();
    // Example: "img.png" with w=200, h=100 becomes "img.png?width=200&height=100".
    sb.append(url).append("?").append("width=").append(String.valueOf(w))
        .append("&").append("height=").append(String.valueOf(h));
    return sb.toString();
  }
}
