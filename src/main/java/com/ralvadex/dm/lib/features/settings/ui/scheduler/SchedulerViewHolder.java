/*
 * Wraps a row view and keeps its SchedulerExpandableLayout, found once here, so SchedulerAdapter
 * can bind the time, the days and the callbacks into it.
 */
package com.ralvadex.dm.lib.features.settings.ui.scheduler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class SchedulerViewHolder extends RecyclerView.ViewHolder {

	final SchedulerExpandableLayout expandableLayout;

	SchedulerViewHolder(View view) {
		super(view);

		expandableLayout = view.findViewById(ViewIds.expandableLayout);
	}
}
