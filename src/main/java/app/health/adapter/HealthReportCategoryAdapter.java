/*
 * Severity drives the status icon: Ok, Warning and Error use static category icons, while Unknown
 * shows a spinning CircularProgressDrawable in the brand color. createViewHolder inflates
 * item_health_category, and the holder caches the icon and title views that onBindView fills each
 * time a row is bound.
 */
package app.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.health.models.HealthReportCategory;

/**
 * Shows one row per category with a status icon and title; a tap on a row hands its category to
 * the listener.
 */
public class HealthReportCategoryAdapter extends SingleTypeAdapter<HealthReportCategory, HealthReportCategoryAdapter.HealthReportCategoryViewHolder> {

    /**
     * Called with the bound category when its row is tapped; fixed for the adapter's lifetime.
     */
    private final Consumer<HealthReportCategory> listener;

    public HealthReportCategoryAdapter(Context context, Consumer<HealthReportCategory> listener) {
        super(HealthReportCategory.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(HealthReportCategory item, HealthReportCategoryViewHolder holder) {
        switch (item.getSeverity()) {
            case Ok:
                holder.statusIcon.setImageResource(DrawableIds.ic_health_category_good);
                break;
            case Warning:
                holder.statusIcon.setImageResource(DrawableIds.ic_health_category_warn);
                break;
            case Error:
                holder.statusIcon.setImageResource(DrawableIds.ic_health_category_bad);
                break;
            case Unknown:
                // A fresh progress drawable is created on each bind, and it spins only after
                // start() is called once it is set on the view.
                CircularProgressDrawable cpd = new CircularProgressDrawable(getContext());
                // The color scheme takes an array of resolved color ints; with a single brand
                // color the spinner does not cycle colors.
                cpd.setColorSchemeColors(new int[]{ContextCompat.getColor(getContext(), ColorResources.ic_brand)});
                holder.statusIcon.setImageDrawable(cpd);
                cpd.start();
                break;
        }

        holder.titleView.setText(item.getTitle());
        // Rebinding replaces the click listener, so a recycled row passes its current category.
        holder.itemView.setOnClickListener(view -> listener.accept(item));
    }

    @Override
    public HealthReportCategoryViewHolder createViewHolder(ViewGroup parent) {
        View viewHolder = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_health_category, parent, false);
        return new HealthReportCategoryViewHolder(viewHolder);
    }


    /**
     * Static, so it holds no reference to the adapter; the two views are looked up once per
     * inflated row.
     */
    static class HealthReportCategoryViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView statusIcon;
        final AppCompatTextView titleView;

        HealthReportCategoryViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(ViewIds.img_state);
            titleView = view.findViewById(ViewIds.txt_name);
        }
    }
}
