/*
 * Lists health reports, each row showing a status icon, a status line and the report date, and
 * hands a tapped report to the listener given at construction. onBindView first picks an icon and
 * a status string from the report's state and, for completed reports, from its severity. On API 23
 * and above a processing report instead gets an animated drawable that restarts itself whenever it
 * ends. Older versions and all other states show the static icon, and createViewHolder inflates
 * item_health_report for the holder to cache.
 */
package app.health.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.ReportState;

public class HealthReportAdapter extends SingleTypeAdapter<HealthReport, HealthReportAdapter.HealthReportViewHolder> {
    /**
     * Receives the report bound to a tapped row.
     */
    private Consumer<HealthReport> listener;

    class HealthReportViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView statusIcon;
        final AppCompatTextView titleView;
        final AppCompatTextView subtitleView;

        HealthReportViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(ViewIds.img_status);
            titleView = view.findViewById(ViewIds.txt_title);
            subtitleView = view.findViewById(ViewIds.txt_subtitle);
        }
    }

    public HealthReportAdapter(Context context, Consumer<HealthReport> listener) {
        super(HealthReport.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(HealthReport item, HealthReportViewHolder holder) {
        int iconRes;
        int statusResId;

        // Only Complete reports look at severity; for example, Complete with Warning gives the
        // warn icon and text. Processing has its own pair, and any other state or unmatched
        // severity falls back to unknown. Every branch assigns both locals, which Java requires
        // before they are read below.
        switch (item.getState()) {
            case Complete:
                switch (item.getSeverity()) {
                    case Ok:
                        iconRes = DrawableIds.ic_health_status_good;
                        statusResId = ResourceIds.health_status_good;
                        break;
                    case Warning:
                        iconRes = DrawableIds.ic_health_status_warn;
                        statusResId = ResourceIds.health_status_warn;
                        break;
                    case Error:
                        iconRes = DrawableIds.ic_health_status_bad;
                        statusResId = ResourceIds.health_status_bad;
                        break;
                    default:
                        iconRes = DrawableIds.ic_health_status_unknown;
                        statusResId = ResourceIds.health_status_unknown;
                        break;
                }
                break;
            case Processing:
                iconRes = DrawableIds.ic_health_check_processing;
                statusResId = ResourceIds.health_status_processing;
                break;
            default:
                iconRes = DrawableIds.ic_health_status_unknown;
                statusResId = ResourceIds.health_status_unknown;
                break;
        }

        //if processing, we start a nice animation
        if (item.getState() == ReportState.Processing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // In this branch the animated drawable takes the place of iconRes, and the cast
            // requires that resource to be an animated vector.
            AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) getContext().getDrawable(DrawableIds.ic_health_status_processing);
            holder.statusIcon.setImageDrawable(animatedDrawable);
            // Restarting from onAnimationEnd loops the animation indefinitely;
            // registerAnimationCallback exists only from API 23, hence the version check above.
            animatedDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    animatedDrawable.start();
                }
            });
            animatedDrawable.start();
        } else {
            final Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            holder.statusIcon.setImageDrawable(icon);
        }

        // statusResId is a string resource id, so setText looks the text up from resources.
        holder.subtitleView.setText(statusResId);

        String title = DateTimeFormats.formatMediumDate(DateTimeFormats.toUtcFromLocalDateTime(item.getDate()));
        holder.titleView.setText(title);

        // The click listener is reset on each bind so a recycled row reports its current item, not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.accept(item));
    }

    @Override
    public HealthReportViewHolder createViewHolder(ViewGroup parent) {
        return new HealthReportViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutIds.item_health_report, parent, false));
    }
}
