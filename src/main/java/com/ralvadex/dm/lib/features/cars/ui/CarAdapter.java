/*
 * Binds each VehicleItem to a car row: the item's UserVehicle supplies the name, the state text
 * with its icon and an optional thumbnail. The item's current flag picks the trailing icon and
 * decides what a tap does. Taps go to the CarActionListener given at construction, so the adapter
 * keeps no selection state of its own.
 */
package com.ralvadex.dm.lib.features.cars.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.resources.ColorResources;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class CarAdapter extends SingleTypeAdapter<VehicleItem, CarViewHolder> {

    private final CarActionListener listener;

    /**
     * onSelect fires only when the content of a row that is not current is tapped; onInfo fires
     * from the state icon of any row and from the content of the current row.
     */
    public interface CarActionListener {
        void onSelect(UserVehicle userVehicle);

        void onInfo(UserVehicle userVehicle);
    }

    public CarAdapter(Context context, CarActionListener listener) {
        super(VehicleItem.class, context);
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onBindView(VehicleItem item, CarViewHolder holder) {
        final UserVehicle userVehicle = item.getUserVehicle();
        
        int successColor = getContext().getResources().getColor(ColorResources.ic_success);

        holder.nameView.setText(userVehicle.getModel().getName());
        // The vehicle state supplies both the text resource and the icon resource; the icon is
        // drawn at its own size to the left of the text.
        holder.connectedView.setText(userVehicle.getUserVehicleState().getNameResId());
        Drawable d = AppCompatResources.getDrawable(getContext(), userVehicle.getUserVehicleState().getIconResId());
        holder.connectedView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        // Both click listeners are set in each branch, so a recycled holder never keeps lambdas
        // bound to an earlier vehicle.
        if (item.isCurrent()) {
            Drawable icon = AppCompatResources.getDrawable(getContext(), DrawableIds.ic_check);
            DrawableCompat.setTint(icon, successColor);
            holder.stateView.setImageDrawable(icon);
            holder.contentView.setOnClickListener(v -> listener.onInfo(userVehicle));
            holder.stateView.setOnClickListener(v -> listener.onInfo(userVehicle));
        } else {
            holder.stateView.setImageResource(DrawableIds.ic_info_outline_24dp);
            holder.contentView.setOnClickListener(v -> listener.onSelect(userVehicle));
            holder.stateView.setOnClickListener(v -> listener.onInfo(userVehicle));
        }

        // When there is no image the thumbnail is cleared, so a recycled row does not show
        // the previous car's picture.
        if (userVehicle.getImage() != null) {
            // The target size is derived from the icon_40 dimension through the two helpers and
            // passed to the loader together with a circular crop.
            Point size = AppUtils.dpPointToPx(getContext(), ResourceImageLoader.calculateSize(getContext(), 1.0, getContext().getResources().getDimensionPixelSize(DimenRes.icon_40)));
            ImageLoader.showUrl(holder.thumbnailView, userVehicle.getImage().getUrl(), size, new CircleCropTransform());
        } else {
            holder.thumbnailView.setImageDrawable(null);
        }
    }

    @Override
    public CarViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the parent so layout params apply, but leaves attaching the view to the
        // RecyclerView.
        return new CarViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_car, parent, false));
    }
}
