/*
 * Builds a ViewPager in code on an empty layout. Its adapter creates one ImageView per page on
 * demand and removes it when the pager drops the page. The pager then jumps to the start page
 * without animation. A missing photos extra gives an empty list, so the pager has no pages.
 */
package com.ralvadex.dm.lib.commons.image.view.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoader;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the photos given in the "photos" extra (a list of ImageInfo), opened at
 * the "start_index" page. Entries without a URL show an empty page.
 */
public class PhotoViewerActivity extends BaseActivity {

    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_START_INDEX = "start_index";

    private ViewPager pager;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean isSessionExempt() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageInfo> photos = (List<ImageInfo>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        final List<ImageInfo> items = photos != null ? photos : new ArrayList<>();

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageInfo photo = items.get(position);
                // A null entry or a null or empty URL leaves the ImageView blank rather than
                // calling the loader.
                if (photo != null && photo.url != null && !photo.url.isEmpty()) {
                    ImageLoader.showUrl(imageView, photo.url);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView in instantiateItem for pages the pager no longer keeps.
                container.removeView((View) object);
            }
        });
        // The pager goes into the content container of the empty layout and fills it.
        ViewGroup content = findViewById(ViewIds.content);
        content.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int start = getIntent().getIntExtra(EXTRA_START_INDEX, 0);
        // An out-of-range index is ignored: with 3 photos, a start of 3 or -1 leaves the pager on
        // page 0.
        if (start >= 0 && start < items.size()) {
            pager.setCurrentItem(start, false);
        }
    }

    /**
     * Reads the pager, so it is only usable after onCreate has run.
     */
    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }
}
