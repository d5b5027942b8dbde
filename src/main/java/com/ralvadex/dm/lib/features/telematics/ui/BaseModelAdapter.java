/*
 * Generic RecyclerView adapter base that binds one model type to its view holders through
 * SingleTypeAdapter and can carry a feed data source for subclasses. It also provides a static
 * helper that turns a Duration into short localized text made of two units (or one for under an
 * hour), with unit labels taken from string resources.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.telematics.feed.FeedDataSource;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import org.threeten.bp.Duration;

import java.util.Locale;

public abstract class BaseModelAdapter<M extends ModelAbstract,
        VH extends RecyclerView.ViewHolder>
        extends SingleTypeAdapter<M, VH> {

    /**
     * Set only by the three-argument constructor and left null by the two-argument one, so
     * subclasses must not assume it is present.
     */
    protected FeedDataSource displayOptions;

    public BaseModelAdapter(Class<M> type, Context context) {
        super(type, context);
    }

    public BaseModelAdapter(Class<M> type, FeedDataSource instance, Context context) {
        super(type, context);
        this.displayOptions = instance;
    }

    public static String formatDuration(Context context, Duration duration) {
        String result;

        // Shows the two largest units: for 27 h 20 min, toDays() is 1 and toHours() % 24 is 3, so
        // the text is 1 and 3 with the day and hour labels.
        if (duration.toDays() >= 1) {
            result = String.format(Locale.getDefault(), "%d %s %d %s",
                    duration.toDays(),
                    context.getString(ResourceIds.duration_d),
                    duration.toHours() % 24,
                    context.getString(ResourceIds.duration_h));
        } else if (duration.toHours() % 24 >= 1) {
            // Reached only when the duration is under a day, so toHours() is already below 24; for
            // 2 h 5 min the text is 2 and 5 with the hour and minute labels.
            result = String.format(Locale.getDefault(), "%d %s %d %s",
                    duration.toHours(),
                    context.getString(ResourceIds.duration_h),
                    duration.toMinutes() % 60,
                    context.getString(ResourceIds.duration_min));
        } else {
            // Under one hour only minutes remain, and seconds are dropped: 45 min 30 s shows 45.
            result = String.format(Locale.getDefault(), "%d %s",
                    duration.toMinutes() % 60,
                    context.getString(ResourceIds.duration_min));
        }
        return result;
    }
}
