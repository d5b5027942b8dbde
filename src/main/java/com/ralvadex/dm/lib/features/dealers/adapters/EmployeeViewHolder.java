/*
 * Holds the photo, name and title views of one employee row. The layout is inflated unattached,
 * because RecyclerView adds rows itself. The row root is also exposed as itemView_photo, which the
 * search adapter uses as the tap target.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class EmployeeViewHolder extends RecyclerView.ViewHolder{

    public ImageView photoView;
    public TextView nameView;
    public TextView titleView;
    public View itemView_photo;

    public EmployeeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_employee, parent, false));
        itemView_photo = itemView;
        photoView = itemView.findViewById(ViewIds.img_photo);
        nameView = itemView.findViewById(ViewIds.txt_name);
        titleView = itemView.findViewById(ViewIds.txt_title);
        itemView.findViewById(ViewIds.divider);
    }
}
