/*
 * Shows a row of dot images that marks which ViewPager page is current. The view inflates its own
 * layout, and setViewPager registers it as a page change listener. After that, rebuildIndicators
 * creates one dot per adapter page, onPageSelected repaints the dots, and clicking a dot moves the
 * pager to that dot's page. Scroll and selection callbacks are passed on to an optional listener
 * set with setOnPageChangeListener. rebuildIndicators has to run after the pager has an adapter,
 * and again whenever the page count changes.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.text.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private LinearLayout indicatorContainer;
    /**
     * Dots in page order; each entry's index is the page it stands for.
     */
    private List<ImageView> indicators;
    private Context context;

    public SimpleViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating into this view attaches the layout's children here; the container and the list
        // are created only when the inflater service is available.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(LayoutIds.view_pager_indicator, this);
            indicatorContainer = findViewById(ViewIds.pager_indicator_container);
            indicators = new ArrayList<>();
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Repaints the dots: the one at index gets the active drawable and the others get the normal
     * one; for example, index 2 with 4 pages lights only the third dot.
     */
    public void setCurrentItem(int index) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                ImageView iv = indicators.get(i);
                if (iv != null) {
                    if (i == index) {
                        iv.setImageResource(DrawableIds.bulb_active);
                    } else {
                        iv.setImageResource(DrawableIds.bulb_normal);
                    }
                }
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Without this registration onPageSelected is never called and the dots stop following
        // swipes.
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Recreates one indicator per page of the pager's adapter.
     */
    public void rebuildIndicators() {

        if (viewPager != null && viewPager.getAdapter() != null) {

            indicatorContainer.removeAllViews();
            // Clears the old dots from both the layout and the list, so a changed page count
            // leaves no stale entries.
            indicators.removeAll(indicators);

            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                ImageView iv = new ImageView(context);
                iv.setPadding(AppUtils.dpToPx(getContext(), 4), 0, AppUtils.dpToPx(getContext(), 4), 0);

                if (i == viewPager.getCurrentItem()) {
                    iv.setImageResource(DrawableIds.bulb_active);
                }else {
                    iv.setImageResource(DrawableIds.bulb_normal);
                }

                // The page index travels in the tag, so the one shared click listener knows which
                // page to open.
                iv.setTag(i);
                iv.setOnClickListener(itemClickListener);
                indicators.add(iv);

                // Each dot takes a 16 by 8 dp box, and its 4 dp side padding lies inside that box.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.dpToPx(getContext(), 16), AppUtils
                                .dpToPx(getContext(), 8));
                indicatorContainer.addView(iv, lp);

            }
        }
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            viewPager.setCurrentItem(pos);
        }
    };

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dots are updated before the external listener is told about the new page.
        setCurrentItem(position);

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
