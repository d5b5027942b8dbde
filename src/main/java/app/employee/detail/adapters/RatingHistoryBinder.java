/*
 * Binds one rating history entry to a comment row: the reviewer's photo and name, the creation
 * date, an optional comment and five stars. Missing user data falls back to an empty name, and a
 * missing photo URL skips the image load. The star coloring uses the same per-star threshold as
 * the employee header.
 */
package app.employee.detail.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.image.ImageLoader;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.employees.data.models.RatingHistory;

public class RatingHistoryBinder extends SingleTypeAdapter<RatingHistory, RatingCommentViewHolder> {

    public RatingHistoryBinder(Context context) {
        super(RatingHistory.class, context);
    }

    @Override
    public void onBindView(RatingHistory item, RatingCommentViewHolder holder) {
        // Each link is checked before loading the photo, and the name line below checks the user
        // as well.
        if (item.getUser() != null && item.getUser().getPhoto() != null && !TextUtils.isEmpty(item.getUser().getPhoto().url)) {
            // The profile drawable is used as the placeholder while the photo loads.
            ImageLoader.showImage(holder.photoView, item.getUser().getPhoto().url, getContext().getResources().getDrawable(DrawableIds.ic_profile));
        }
        holder.nameView.setText(item.getUser() != null ? item.getUser().getName() : "");
        // The creation value is cast to a ThreeTenBP TemporalAccessor before formatting. If it is
        // any other type at runtime, binding throws ClassCastException.
        holder.dateView.setText(DateTimeFormats.formatMedium((org.threeten.bp.temporal.TemporalAccessor) item.getCreated()));
        // An empty comment hides the view, so rows without text collapse to the name, date and
        // stars.
        holder.commentView.setVisibility(TextUtils.isEmpty(item.getComment()) ? View.GONE : View.VISIBLE);
        holder.commentView.setText(item.getComment());
        // For example, a rating of 5 colors all five stars with the warning color, a rating of 2
        // colors only stars 1 and 2, and a rating of 0 leaves all five disabled.
        holder.ratingStar1.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 1 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar2.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 2 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar3.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 3 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar4.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 4 ? ColorResources.ic_warning : ColorResources.ic_disabled));
        holder.ratingStar5.setColorFilter(ContextCompat.getColor(getContext(), item.getRating() >= 5 ? ColorResources.ic_warning : ColorResources.ic_disabled));
    }

    @Override
    public RatingCommentViewHolder createViewHolder(ViewGroup parent) {
        return new RatingCommentViewHolder(parent);
    }
}
