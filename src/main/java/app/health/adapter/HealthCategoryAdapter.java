/*
 * Binds each HealthCategoryData to a row showing a category icon, a date and a colored issues
 * line. The base adapter calls createViewHolder to inflate the row and cache its three views in a
 * HealthCategoryViewHolder. onBindView then fills those views from the item's report category and
 * time. The icon and the text color come from two private lookups, one keyed by category name and
 * one by severity, and both resolve resources through the adapter's context.
 */
package app.health.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.health.models.HealthCategoryData;
import com.ralvadex.dm.lib.features.health.models.Severity;

public class HealthCategoryAdapter extends SingleTypeAdapter<HealthCategoryData, HealthCategoryAdapter.HealthCategoryViewHolder> {

    public HealthCategoryAdapter(Context context) {
        super(HealthCategoryData.class, context);
    }

    @Override
    public void onBindView(HealthCategoryData item, HealthCategoryViewHolder holder) {
        holder.iconView.setImageDrawable(iconForCategory(item.getReportCategory().getName()));
        // The item's time passes through toUtcFromLocalDateTime before formatMediumDate renders it
        // for the row.
        holder.dateView.setText(DateTimeFormats.formatMediumDate(DateTimeFormats.toUtcFromLocalDateTime(item.getTime())));
        holder.issuesView.setTextColor(colorForSeverity(item.getReportCategory().getSeverity()));
        // Only Severity.Ok counts as no issues; Warning, Error or any other severity shows the
        // issues-found text.
        holder.issuesView.setText(item.getReportCategory().getSeverity() != Severity.Ok ?
                getContext().getString(ResourceIds.health_issues_found) :
                getContext().getString(ResourceIds.health_no_issues_found));
    }

    @Override
    public HealthCategoryViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_health_category_title, parent, false);
        return new HealthCategoryViewHolder(view);
    }

    class HealthCategoryViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView iconView;
        final AppCompatTextView dateView;
        final AppCompatTextView issuesView;

        HealthCategoryViewHolder(View view) {
            super(view);
            iconView = view.findViewById(ViewIds.imgCategory);
            dateView = view.findViewById(ViewIds.date);
            issuesView = view.findViewById(ViewIds.issues);
        }
    }

    /**
     * Maps a category name, compared case-insensitively, to a drawable. A name outside the eight
     * listed cases keeps the generic health-check icon set first. The name must be non-null.
     * Example: "Engine" lowercases to "engine" and selects ic_cat_engine.
     */
    private Drawable iconForCategory(String name) {
        int icon = DrawableIds.ic_health_check_first_big;
        switch (name.toLowerCase()) {
            case "transmission":
                icon = DrawableIds.ic_cat_transmission;
                break;
            case "fuel":
                icon = DrawableIds.ic_cat_fuel;
                break;
            case "engine":
                icon = DrawableIds.ic_cat_engine;
                break;
            case "electrical":
                icon = DrawableIds.ic_cat_electrical;
                break;
            case "mechanical":
                // The mechanical category reuses the spare-parts icon rather than an ic_cat_
                // drawable.
                icon = DrawableIds.ic_req_spare_parts_big;
                break;
            case "alternator":
                icon = DrawableIds.ic_cat_alternator;
                break;
            case "coolant":
                icon = DrawableIds.ic_cat_coolant;
                break;
            case "battery":
                icon = DrawableIds.ic_cat_battery;
                break;
        }
        return ContextCompat.getDrawable(getContext(), icon);
    }

    /**
     * Warning and Error get their own text colors; Ok and every other value fall through to the
     * success color. The severity must be non-null, since switching on null throws.
     */
    private Integer colorForSeverity(Severity sev) {
        switch (sev) {
            case Warning:
                return ContextCompat.getColor(getContext(), ColorResources.txt_warning);
            case Error:
                return ContextCompat.getColor(getContext(), ColorResources.txt_alert);
            case Ok:
            default:
                return ContextCompat.getColor(getContext(), ColorResources.txt_success);
        }
    }
}
