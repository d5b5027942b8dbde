/*
 * Shows a health report's state as an icon, a status title and either a date or a progress
 * message, with an optional dealer panel below. onBindView uses a looping animated icon for
 * processing reports on API 23 and above and otherwise asks iconFor, then fills the text from
 * statusTextRes and dateText. The panel appears only when the constructor's showDealer flag is set
 * and a completed report has a severity other than Ok. Views come from HealthStateViewHolder,
 * inflated from item_health_state.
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

import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.ReportState;
import com.ralvadex.dm.lib.features.health.models.Severity;

public class HealthStateAdapter extends SingleTypeAdapter<HealthReport, HealthStateViewHolder> {
    private Consumer<HealthReport> listener;
    private boolean showDealer;

    public HealthStateAdapter(Context context, Consumer<HealthReport> listener, boolean showDealer) {
        super(HealthReport.class, context);
        this.listener = listener;
        this.showDealer = showDealer;
    }

    @Override
    public void onBindView(HealthReport item, HealthStateViewHolder holder) {
        // Same looping animation as in HealthReportAdapter: the drawable restarts itself from
        // onAnimationEnd, and the callback API needs API 23.
        if (item.getState() == ReportState.Processing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) getContext().getDrawable(DrawableIds.ic_health_status_processing);
            holder.statusIcon.setImageDrawable(animatedDrawable);
            animatedDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    animatedDrawable.start();
                }
            });
            animatedDrawable.start();
        } else {
            holder.statusIcon.setImageDrawable(iconFor(item));
        }

        holder.titleView.setText(statusTextRes(item));
        holder.subtitleView.setText(dateText(item));

        holder.dealerPanel.setVisibility(shouldShowDealer(item) ? View.VISIBLE : View.GONE);
        // The listener receives null here rather than the report, so a consumer must accept a null
        // argument.
        holder.dealerButton.setOnClickListener(view -> listener.accept(null));
    }

    @Override
    public HealthStateViewHolder createViewHolder(ViewGroup parent) {
        return new HealthStateViewHolder(LayoutInflater.from(getContext())
                .inflate(LayoutIds.item_health_state, parent, false));
    }

    /**
     * A completed report shows its date; every other state shows the processing message instead.
     */
    private String dateText(HealthReport item) {
        switch (item.getState()) {
            case Complete:
                return DateTimeFormats.formatMediumDate(DateTimeFormats.toUtcFromLocalDateTime(item.getDate()));
            default:
                return getContext().getString(ResourceIds.health_check_message_processing);
        }
    }

    /**
     * Non-Complete states, and any severity beyond the four named ones, map to the processing
     * text. Example: Complete with Error returns health_status_bad, while Processing returns
     * health_status_processing whatever its severity.
     */
    private int statusTextRes(HealthReport report) {
        switch (report.getState()) {
            case Complete:
                switch (report.getSeverity()) {
                    case Ok:
                        return ResourceIds.health_status_good;
                    case Warning:
                        return ResourceIds.health_status_warn;
                    case Error:
                        return ResourceIds.health_status_bad;
                    case Unknown:
                        return ResourceIds.health_status_unknown;
                    default:
                        return ResourceIds.health_status_processing;
                }
            default:
                return ResourceIds.health_status_processing;
        }
    }

    /**
     * Example: with showDealer true, a Complete report with Warning shows the panel, while the
     * same report still Processing, or rated Ok, hides it.
     */
    private boolean shouldShowDealer(HealthReport item) {
        return showDealer &&
                item.getState() == ReportState.Complete &&
                item.getSeverity() != Severity.Ok;
    }

    /**
     * Used for every state whenever the animated branch is skipped, so on older API levels a
     * processing report gets the static processing drawable here. A Complete report with a
     * severity outside the four cases keeps the unknown icon set first.
     */
    private Drawable iconFor(HealthReport item) {
        int icon = DrawableIds.ic_health_status_unknown;
        switch (item.getState()) {
            case Complete:
                switch (item.getSeverity()) {
                    case Ok:
                        icon = DrawableIds.ic_health_status_good;
                        break;
                    case Warning:
                        icon = DrawableIds.ic_health_status_warn;
                        break;
                    case Error:
                        icon = DrawableIds.ic_health_status_bad;
                        break;
                    case Unknown:
                        icon = DrawableIds.ic_health_status_unknown;
                        break;
                }
                break;
            default:
                icon = DrawableIds.ic_health_status_processing;
        }
        return ContextCompat.getDrawable(getContext(), icon);
    }
}
