/*
 * Fills the employee header row with the photo, name and position, and colors five stars according
 * to the rating. Star n gets the warning color when the rating is at least n and the disabled
 * color otherwise.
 */
package app.employee.detail.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.image.ImageLoader;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public class EmployeeInfoBinder extends SingleTypeAdapter<EmployeeSearchItem, EmployeeInfoViewHolder> {

    public EmployeeInfoBinder(Context context) {
        super(EmployeeSearchItem.class, context);
    }

    @Override
    public void onBindView(EmployeeSearchItem item, EmployeeInfoViewHolder holder) {
        // When there is no thumbnail URL, no load starts and no placeholder is set, so the photo
        // view is left as it was.
        if (item.getThumbnail() != null && !TextUtils.isEmpty(item.getThumbnail().getUrl())) {
            ImageLoader.showImage(holder.photoView, item.getThumbnail().getUrl(), null);
        }
        holder.nameView.setText(item.getName());
        holder.positionView.setText(item.getPosition());
        // For example, a rating of 3 colors stars 1 to 3 with the warning color and stars 4 and 5
        // with the disabled color. A rating of 0 leaves all five stars disabled.
        holder.ratingStar1.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 1 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar2.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 2 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar3.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 3 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar4.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 4 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar5.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 5 ? ColorResources.ic_warning : ColorResources.ic_disabled));
    }

    @Override
    public EmployeeInfoViewHolder createViewHolder(ViewGroup parent) {
        return new EmployeeInfoViewHolder(parent);
    }
}
