/*
 * A ViewPager adapter with one page per ImageInfo. Each page is a new ImageViewWithOverlay filled
 * through ImageLoader.showInfo with the optional placeholder, and tapping it opens
 * PhotoViewerActivity at that page's index with the whole list.
 */
package app.photo.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader;

import com.ralvadex.dm.lib.commons.image.ui.ImageViewWithOverlay;
import com.ralvadex.dm.lib.commons.image.view.activities.PhotoViewerActivity;
import com.ralvadex.dm.lib.commons.model.ImageInfo;

import java.io.Serializable;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

  protected Context context;
  protected List<ImageInfo> images = null;
  private Drawable placeholder;

  public PhotoPagerAdapter(Context context, List<ImageInfo> images) {
    this(context, images, (Drawable) null);
  }

  public PhotoPagerAdapter(Context context, List<ImageInfo> images, Drawable placeholder) {
    this.context = context;
    this.images = images;
    this.placeholder = placeholder;
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The page view itself is the key object returned by instantiateItem, so equality with it is
    // enough.
    return view.equals(object);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the view added in instantiateItem so that pages scrolled away do not stay attached.
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    final ImageViewWithOverlay imageView = new ImageViewWithOverlay(context);
    container.addView(imageView);
    imageView.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP);

    imageView.setOnClickListener((v) -> openViewer(images, position));

    // A null placeholder with no URL leaves the page blank.
    ImageLoader.showInfo(imageView.getMainImageView(), images.get(position), placeholder);
    return imageView;
  }

  private void openViewer(List<ImageInfo> photos, int startIndex) {
    Intent intent = new Intent(context, PhotoViewerActivity.class);
    // The list is passed as Serializable; a List implementation that is not Serializable would
    // throw ClassCastException here.
    intent.putExtra("photos", (Serializable) photos);
    intent.putExtra("start_index", startIndex);
    context.startActivity(intent);
  }
}
