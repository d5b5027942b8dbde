/*
 * Binds short dealer records into list rows showing a photo, the name, up to three brand logos,
 * the distance, the opening status and a favorite icon. onBindView builds each piece through a
 * protected helper (name, distance, work hours, brand URL, search highlight), so a subclass can
 * change one piece without rewriting the whole bind. Row, favorite and distance taps all go to one
 * listener, which is also a list data source. Search text set from outside takes effect only when
 * rows are next bound.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.image.ImageLoader;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import java.util.List;

public class DealerFavoriteAdapter extends SingleTypeAdapter<DealerShort, DealerFavoriteViewHolder> {

    /**
     * onItemClick comes from ListDataSource; this interface adds the favorite and distance
     * callbacks. Each callback gets the model and the holder's adapter position read at click
     * time.
     */
    public interface DealerActionListener<T extends ModelAbstract> extends ListDataSource<T>{
        void onFavoriteClick(T model, int position);
        void onDistanceClick(T model, int position);
    }

    private final DealerActionListener listener;
    private final UiMessenger formatter;
    /**
     * Text highlighted in dealer names. Null or empty turns highlighting off.
     */
    protected String searchText;

    public DealerFavoriteAdapter(Context context, UiMessenger formatter, DealerActionListener listener) {
        super(DealerShort.class, context);
        this.listener = listener;
        this.formatter = formatter;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Colors the first case-insensitive occurrence of match. For example, text "North Motors" with
     * match "mot" gets a span from 6 to 9, the end being the start plus match.length(). When match
     * is empty or not found, the text is returned without spans.
     */
    protected SpannableStringBuilder highlightMatch(CharSequence text, String match, int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(match) && text.toString().toLowerCase().contains(match.toLowerCase())) {
            int i = text.toString().toLowerCase().indexOf(match.toLowerCase());
            if (i >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    @Override
    public DealerFavoriteViewHolder createViewHolder(ViewGroup parent) {
        return new DealerFavoriteViewHolder(parent);
    }

    /**
     * Trims the name and removes one trailing period. "Central Auto." becomes "Central Auto", and
     * a name ending in two periods keeps one.
     */
    protected String formatName(DealerShort model){
        String name = model.getName().trim();
        if(name.endsWith(".")){
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * Returns null when the dealer has no distance, which makes onBindView hide the distance view.
     */
    protected String formatDistance(DealerShort model){
        if(model.getDistance() != null){
            return formatter.formatDistance(model.getDistance());
        }
        return null;
    }

    /**
     * The status is computed against the current time at bind time, so it changes only when the
     * row is bound again.
     */
    protected SpannableString formatWorkHours(DealerShort dealerShort) {
        return WorkHoursFormatter.buildOpeningStatus(org.threeten.bp.ZonedDateTime.now(), getContext().getResources(), dealerShort);
    }

    @Override
    public void onBindView(@NonNull DealerShort model, @NonNull DealerFavoriteViewHolder holder) {
        // When the listener is null, no click handlers are set. Positions are read inside the
        // lambdas, so a click reports where the row sits at click time, not at bind time.
        if(listener != null) {
            holder.foregroundView.setOnClickListener(view -> listener.onItemClick(model, holder.getAdapterPosition()));
            holder.favoriteView.setOnClickListener(view -> listener.onFavoriteClick(model, holder.getAdapterPosition()));
            holder.distanceView.setOnClickListener(view -> listener.onDistanceClick(model, holder.getAdapterPosition()));
        }
        // The image is loaded only when a URL is present; otherwise the image view is not touched
        // in this bind.
        if(model.getImage() != null && !AppUtils.isEmpty(model.getImage().getUrl())){
            ImageLoader
                    .showImageAtSize(holder.dealerImageView, model.getImage().getUrl(),
                            this.getContext()
                                    .getResources()
                                    .getDrawable(DrawableIds.dealer_placeholder));
        }

        bindBrands(model.getBrands(), holder);

        holder.nameView.setText(highlightMatch(formatName(model), searchText,
                this.getContext().getResources().getColor(ColorResources.txt_brand)));

        holder.distanceView.setText(formatDistance(model));
        // The view is hidden when formatDistance returned null or an empty string.
        holder.distanceView.setVisibility(TextUtils.isEmpty(holder.distanceView.getText()) ? View.GONE : View.VISIBLE);
        holder.timeView.setText(formatWorkHours(model));
        holder.favoriteView.setImageResource(model.isFavorite() ? DrawableIds.ic_favorite : DrawableIds.ic_not_favorite);
    }

    /**
     * Fills the three logo slots from the first three brands in order. A slot with no URL is
     * hidden, and brands after the third are not shown.
     */
    protected void bindBrands(List<Brand> brands, DealerFavoriteViewHolder holder){
        String brandUrl = getBrandImageUrl(brands, 0);
        holder.brandFirstView.setVisibility(TextUtils.isEmpty(brandUrl) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(brandUrl)){
            ImageLoader.showUrl(holder.brandFirstView, brandUrl);
        }
        brandUrl = getBrandImageUrl(brands, 1);
        holder.brandSecondView.setVisibility(TextUtils.isEmpty(brandUrl) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(brandUrl)){
            ImageLoader.showUrl(holder.brandSecondView, brandUrl);
        }
        brandUrl = getBrandImageUrl(brands, 2);
        holder.brandThirdView.setVisibility(TextUtils.isEmpty(brandUrl) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(brandUrl)){
            ImageLoader.showUrl(holder.brandThirdView, brandUrl);
        }
    }

    /**
     * Returns null when the list is null or too short, or when the brand or its image is null. For
     * example, with two brands, position 2 gives null and the third slot is hidden.
     */
    protected String getBrandImageUrl(List<Brand> brands, int position){
        String url = null;
        if(brands != null && (brands == null || brands.size() > position)){
            Brand brand = brands.get(position);
            if(brand == null || brand.getBrandImage() == null){
                return null;
            }
            url = brand.getBrandImage().getUrl();
        }
        return url;
    }
}
