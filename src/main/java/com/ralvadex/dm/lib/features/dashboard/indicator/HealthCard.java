package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.profile.UserStore;

/*
 * Represents the model for the health indicator.
 */
public class HealthCard extends BaseIndicator
{
	// Stores the current health report.
	private HealthReport report;

	/**
	 * Loading constructor.
	 */
	public HealthCard(Context context, UserStore userStore)
	{
		super(context);

		this.isLoading = true;
	}

	/**
	 * Return a Health card which represents the given health report.
	 * This also associates the card to the UI.
	 */
	public HealthCard(Context context, UserStore userStore, HealthReport report)
	{
		super(context);

		this.report = report;
		this.isLoading = false;
	}

	/**
	 * Gets the title of the indicator based on the current state of the report.
	 */
	public String getTitle()
	{
		// A null report means no report exists yet, and the card shows the generic health title.
		if (this.report == null)
			return text(ResourceIds.title_health_report);

		// Any state other than Complete, and a Complete report whose severity matches no case,
		// falls through to the processing title.
		switch (this.report.getState())
		{
			case Complete:
				switch (this.report.getSeverity())
				{
					case Ok:
						return text(ResourceIds.health_status_good);
					case Warning:
						return text(ResourceIds.health_status_warn);
					case Error:
						return text(ResourceIds.health_status_bad);
					case Unknown:
						return text(ResourceIds.health_status_unknown);
				}
		}

		return text(ResourceIds.health_status_processing);
	}

	/**
	 * Gets the subtitle of the indicator based on the current state of the report.
	 */
	public String getSubtitle()
	{
		if (this.report == null)
			return text(ResourceIds.health_check_status);

		switch (this.report.getState())
		{
			case Complete:
				// The report date is converted from local date-time to UTC before formatting,
				// which can shift the shown day near midnight.
				return DateTimeFormats.formatMediumDate(DateTimeFormats.toUtcFromLocalDateTime(this.report.getDate()));
		}

		return text(ResourceIds.health_check_message_processing);
	}


	/**
	 * Gets the health status icon based on the reports current state.
	 */
	public int getStatusIcon()
	{
		// This mirrors getTitle: no report gives the waiting icon, and incomplete or unmatched
		// reports give the processing icon.
		if (this.report == null)
			return DrawableIds.ic_health_waiting_small;

		switch (this.report.getState())
		{
			case Complete:
				switch (this.report.getSeverity())
				{
					case Ok:
						return DrawableIds.ic_health_status_good;
					case Warning:
						return DrawableIds.ic_health_status_warn;
					case Error:
						return DrawableIds.ic_health_status_bad;
					case Unknown:
						return DrawableIds.ic_health_status_unknown;
				}
		}

		return DrawableIds.ic_health_status_processing;
	}

	@Override
	public ScreenData getDetailScreen()
	{
		// A loading card has no detail screen. A loaded card without a report opens the general
		// health screen, otherwise the report screen for that report's id.
		if (this.isLoading)
			return null;

		if (this.report == null)
			return ServiceLocator.healthFeature.healthCheck();

		return ServiceLocator.healthFeature.healthCheckForReport(this.report.getId());
	}

	// Gets a string from the resources.
	private String text(int id)
	{
		return getContext().getString(id);
	}
}
