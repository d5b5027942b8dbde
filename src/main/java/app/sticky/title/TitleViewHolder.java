/*
 * Holds a row's title TextView, found once when the holder is created; the field is
 * package-private so TitleAdapter can set its text.
 */
package app.sticky.title;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(ViewIds.title);
    }
}
