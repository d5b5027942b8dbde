/*
 * Inflates the rating comment layout and looks up the reviewer's photo, name, date, comment and
 * five star views. RatingHistoryBinder fills them in, treating star n as lit when the rating is at
 * least n.
 */
package app.employee.detail.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class RatingCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after the super constructor, so itemView is inflated before each
     * findViewById call. A view whose type differs from its cast throws ClassCastException.
     */
    public final ImageView photoView = (ImageView) itemView.findViewById(ViewIds.img_photo);
    public final TextView nameView = (TextView) itemView.findViewById(ViewIds.txt_name);
    public final TextView dateView = (TextView) itemView.findViewById(ViewIds.txt_date);
    public final TextView commentView = (TextView) itemView.findViewById(ViewIds.txt_comment);
    public final ImageView ratingStar1 = (ImageView) itemView.findViewById(ViewIds.img_rating_1);
    public final ImageView ratingStar2 = (ImageView) itemView.findViewById(ViewIds.img_rating_2);
    public final ImageView ratingStar3 = (ImageView) itemView.findViewById(ViewIds.img_rating_3);
    public final ImageView ratingStar4 = (ImageView) itemView.findViewById(ViewIds.img_rating_4);
    public final ImageView ratingStar5 = (ImageView) itemView.findViewById(ViewIds.img_rating_5);

    public RatingCommentViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_employee_rate_comment, parent, false));
    }
}
