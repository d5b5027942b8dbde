/*
 * Holds direct references to the child views of one dealer row, looked up once when the holder is
 * built, so the dealer list renderer can bind each dealer without searching the view tree again.
 */
package com.prisator.dealers.renderers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteViewHolder;
import com.prisator.mapbox.R;

public class DealerViewHolder extends DealerFavoriteViewHolder {

    public View foregroundView;
    public View timeWorkView;
    public ImageView dealerImageView;
    public TextView distanceView;
    public TextView nameView;
    public TextView address;
    public ImageView favoriteView;
    public ImageView brandFirstView;
    public ImageView brandSecondView;
    public ImageView brandThirdView;

    public DealerViewHolder(ViewGroup parent) {
        super(parent);

        // itemView is set by the superclass constructor, so every lookup has to come after
        // super(parent); an id missing from that layout leaves its field null.
        foregroundView = itemView.findViewById(R.id.foreground_view);
        timeWorkView = itemView.findViewById(R.id.time_work_view);
        dealerImageView = itemView.findViewById(R.id.img_dealer);
        distanceView = itemView.findViewById(R.id.txt_distance);
        nameView = itemView.findViewById(R.id.txt_name);
        address = itemView.findViewById(R.id.txt_address);
        favoriteView = itemView.findViewById(R.id.favorite_icon);
        brandFirstView = itemView.findViewById(R.id.img_brand_1);
        brandSecondView = itemView.findViewById(R.id.img_brand_2);
        brandThirdView = itemView.findViewById(R.id.img_brand_3);
    }
}
