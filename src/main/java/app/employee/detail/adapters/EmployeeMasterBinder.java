/*
 * Binds one staff member to a list row showing the name, position, photo and star rating. This
 * binder is built with a ListDataSource, unlike the other binders here.
 */
package app.employee.detail.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.resources.DrawableIds;
import app.image.ImageLoader;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public class EmployeeMasterBinder extends SingleTypeAdapter<EmployeeSearchItem, EmployeeMasterViewHolder> {

    public EmployeeMasterBinder(Context context, ListDataSource dataSource) {
        super(EmployeeSearchItem.class, context, dataSource);
    }

    @Override
    public void onBindView(EmployeeSearchItem item, EmployeeMasterViewHolder holder) {
        holder.nameView.setText(item.getName());
        holder.titleView.setText(item.getPosition());
        // With no thumbnail URL, no load is started and the profile placeholder is shown instead.
        if (item.getThumbnail() != null && !AppUtils.isEmpty(item.getThumbnail().getUrl())) {
            // The profile drawable is passed as the placeholder so the view shows something while
            // the image loads.
            ImageLoader.showImage(holder.photoView, item.getThumbnail().getUrl(), getContext().getResources().getDrawable(DrawableIds.ic_profile));
        } else {
            holder.photoView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_profile));
        }
        holder.ratingView.setRating(item.getRating());
        // The rating is always set, but it is visible only for employees whose department type is
        // SERVICEMANS.
        holder.ratingView.setVisibility(item.getDepartmentType() == Department.DepartmentType.SERVICEMANS ? View.VISIBLE : View.GONE);
    }

    @Override
    public EmployeeMasterViewHolder createViewHolder(ViewGroup parent) {
        return new EmployeeMasterViewHolder(parent);
    }
}
