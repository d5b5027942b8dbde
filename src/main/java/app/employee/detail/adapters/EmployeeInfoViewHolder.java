/*
 * Inflates the employee info layout and looks up its photo, name, position and five rating star
 * views. The binder treats ratingStar1 through ratingStar5 as the thresholds 1 through 5.
 */
package app.employee.detail.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class EmployeeInfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * These initializers run after the super constructor has set itemView, so findViewById
     * searches the inflated row. The cast fails if a view has a different type.
     */
    public final ImageView photoView = (ImageView) itemView.findViewById(ViewIds.img_photo);
    public final TextView nameView = (TextView) itemView.findViewById(ViewIds.txt_name);
    public final TextView positionView = (TextView) itemView.findViewById(ViewIds.txt_position);
    public final ImageView ratingStar1 = (ImageView) itemView.findViewById(ViewIds.img_rating_1);
    public final ImageView ratingStar2 = (ImageView) itemView.findViewById(ViewIds.img_rating_2);
    public final ImageView ratingStar3 = (ImageView) itemView.findViewById(ViewIds.img_rating_3);
    public final ImageView ratingStar4 = (ImageView) itemView.findViewById(ViewIds.img_rating_4);
    public final ImageView ratingStar5 = (ImageView) itemView.findViewById(ViewIds.img_rating_5);

    public EmployeeInfoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_employee_info, parent, false));
    }
}
