/*
 * Shows a dealer's weekly schedule as rows of day name and opening hours. Text color marks today
 * and closed days. The adapter can carry a text size, which is passed into each new holder.
 * Binding is left to the holder, which formats the hours with the shared time formatter and the
 * dealer work-hours helper.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.item.SingleTypeAdapter;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;

public class WorkDayAdapter extends SingleTypeAdapter<WorkDay, WorkDayAdapter.WorkDayViewHolder> {

    /**
     * -1 means no override, so holders keep the layout's text size.
     */
    int textSize = -1;

    public WorkDayAdapter(Context context, int textSize) {
        super(WorkDay.class, context);
        this.textSize = textSize;
    }

    public WorkDayAdapter(Context context) {
        super(WorkDay.class, context);
    }

    @Override
    public void onBindView(@NonNull WorkDay model, @NonNull WorkDayViewHolder holder) {
        holder.bind(model);
    }

    @Override
    public WorkDayViewHolder createViewHolder(ViewGroup parent) {
        // The size is applied once, when the holder is created; rebinding the holder to other days
        // does not change it.
        return new WorkDayViewHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_work_day_dealer, parent, false), textSize);
    }

    public static class WorkDayViewHolder extends RecyclerView.ViewHolder{

        private TextView dayNameView;
        private TextView workHoursView;

        public WorkDayViewHolder(View itemView, int textSize) {
            super(itemView);
            dayNameView = itemView.findViewById(ViewIds.day_name);
            workHoursView = itemView.findViewById(ViewIds.work_hours);
            // The value is read as scaled pixels, the unit TextView.setTextSize(float) uses.
            if(textSize != -1){
                dayNameView.setTextSize(textSize);
                workHoursView.setTextSize(textSize);
            }
        }

        public void bind(WorkDay model){
            // A null day is skipped without changing the views.
            if (model != null){
                dayNameView.setText(WorkHoursFormatter.getFullDayName(model.dayOfWeek));
                // Today's name uses the success color and every other day uses the primary color.
                dayNameView.setTextColor(WorkHoursFormatter.isToday(model.dayOfWeek) ?
                        dayNameView.getContext().getResources().getColor(ColorResources.txt_success) :
                        dayNameView.getContext().getResources().getColor(ColorResources.txt_primary));
                // Hours are built only when both start and end times exist; their formatted values
                // fill the two arguments of the period string. If either is missing, the value
                // stays null and the day-off text is shown.
                String workHours = model.startTime != null && model.endTime != null ?
                        workHoursView.getContext().getString(ResourceIds.period,
                                DateTimeFormats.formatTimeOfDay(model.startTime),
                                DateTimeFormats.formatTimeOfDay(model.endTime)) : null;
                workHoursView.setText(TextUtils.isEmpty(workHours) ?
                        workHoursView.getContext().getString(ResourceIds.dealer_work_day_off) : workHours);
                // The closed-day check comes first, so a closed day that is today still shows the
                // alert color.
                workHoursView.setTextColor(WorkHoursFormatter.isClosedDay(model)  ?
                        workHoursView.getContext().getResources().getColor(ColorResources.txt_alert) :
                        (WorkHoursFormatter.isToday(model.dayOfWeek) ?
                                workHoursView.getContext().getResources().getColor(ColorResources.txt_success) :
                                workHoursView.getContext().getResources().getColor(ColorResources.txt_primary)));
            }
        }
    }
}
