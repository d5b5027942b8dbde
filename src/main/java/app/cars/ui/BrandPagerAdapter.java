/*
 * Feeds a ViewPager with one page per brand, each page an inflated logo layout whose image view is
 * filled from that brand's image through ImageLoader. The pager calls instantiateItem to build and
 * attach a page, isViewFromObject to match a view to the returned key, and destroyItem to detach
 * it; the page view itself serves as that key.
 */
package app.cars.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.image.ImageLoader;

import com.ralvadex.dm.lib.features.cars.model.Brand;

import java.util.List;

public class BrandPagerAdapter extends PagerAdapter {

    protected List<Brand> brands;
    protected LayoutInflater inflater;

    public BrandPagerAdapter(Context context, List<Brand> brands) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.brands = brands;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the addView call below is what attaches the page, and it does
        // so once.
        View contentView = inflater.inflate(LayoutIds.item_car_brand_logo, container, false);
        ImageView logo = contentView.findViewById(ViewIds.brand_logo);
        container.addView(contentView);

        ImageLoader.showInfo(logo, brands.get(position).getImage());
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return brands.size();
    }
}
