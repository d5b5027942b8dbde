/*
 * Binds dealer rows for a list. The adapter creates DealerViewHolder instances and, for each
 * dealer, fills in the name, address, distance, brand icons, photo and favorite icon. It also
 * wires taps on the row, the favorite icon and the distance to the action listener. The favorite
 * icon shows only if the user was logged in when the renderer was built, and the photo is
 * requested at the view's measured size.
 */
package com.prisator.dealers.renderers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteViewHolder;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import app.image.ImageLoader;
import com.prisator.mapbox.R;

public class HondaDealersViewRenderer extends DealerFavoriteAdapter {

    private final DealerFavoriteAdapter.DealerActionListener listener2;
    /**
     * Read once in the constructor; a later login or logout is not reflected until a new renderer
     * is created.
     */
    private final boolean showFavorites;

    public HondaDealersViewRenderer(Context context, UiMessenger messenger, DealerFavoriteAdapter
            .DealerActionListener listener) {
        super(context, messenger, listener);
        this.listener2 = listener;

        showFavorites = AppUtils.isUserLoggedIn(getContext());
    }



    @Override
    public void onBindView(final DealerShort dealer, DealerFavoriteViewHolder viewHolder) {
        // The cast holds because createViewHolder below returns DealerViewHolder.
        final DealerViewHolder holder = (DealerViewHolder) viewHolder;

        if (listener2 != null) {
            // The adapter position is read at tap time, not bind time, so the listener gets the
            // row's current position even after items above it move.
            holder.foregroundView.setOnClickListener(v -> listener2.onItemClick(dealer, holder.getAdapterPosition()));
            holder.favoriteView.setOnClickListener(v -> listener2.onFavoriteClick(dealer, holder.getAdapterPosition()));
            holder.distanceView.setOnClickListener(v -> listener2.onDistanceClick(dealer, holder.getAdapterPosition()));
        }

        if (dealer.getImage() != null && !AppUtils.isEmpty(dealer.getImage().getUrl())) {
            // Loading waits for the pre-draw pass so the measured width and height are known. The
            // listener removes itself first so it fires once per bind, and returning true lets the
            // frame draw.
            holder.dealerImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver
                    .OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.dealerImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoader.showImageAtSize(holder.dealerImageView, dealer.getImage().getUrl(), holder
                            .dealerImageView.getMeasuredWidth(), holder.dealerImageView.getMeasuredHeight
                            (), getContext().getResources().getDrawable(R.drawable.dealer_placeholder));
                    return true;
                }
            });
        } else {
            // Set explicitly so a recycled row does not keep the previous dealer's photo.
            holder.dealerImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dealer_placeholder));
        }

        bindBrands(dealer.getBrands(), holder);
        holder.nameView.setText(highlightMatch(formatName(dealer), searchText, getContext()
                .getResources().getColor(R.color.txt_brand)));
        holder.distanceView.setText(formatDistance(dealer));
        // Hidden when formatDistance produced null or an empty string.
        holder.distanceView.setVisibility(TextUtils.isEmpty(holder.distanceView.getText()) ? View.GONE : View.VISIBLE);
        holder.address.setText(dealer.getAddress());

        if (showFavorites) {
            holder.favoriteView.setVisibility(View.VISIBLE);
            holder.favoriteView.setImageResource(dealer.isFavorite() ? R.drawable.ic_favorite :
                    R.drawable.ic_not_favorite);
        } else {
            holder.favoriteView.setVisibility(View.GONE);
        }
    }

    @Override
    public DealerViewHolder createViewHolder(ViewGroup parent) {
        return new DealerViewHolder(parent);
    }
}
