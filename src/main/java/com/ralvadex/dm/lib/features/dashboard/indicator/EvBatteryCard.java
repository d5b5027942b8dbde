/*
 * Models the EV battery level dashboard indicator, which returns fixed list and box icons, fixed
 * titles and a formatted voltage value. The sensors factory returns null when both the voltage
 * level info and the raw voltage are missing, so callers must handle a missing card. Otherwise the
 * data constructor builds a VoltageInfo through DeviceFormatter and formats its value with the
 * messenger. The context-only factory gives a loading card whose value stays null.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import devicestate.ui.DeviceFormatter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.CarIndicator;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.telematics.models.VoltageInfo;

/*
 * Represents the model for the ev battery level percents
 */
public class EvBatteryCard extends DashboardIndicator
{
	public String value;

	@Override
	public int getIconListRes()
	{
		return DrawableIds.ic_evbatterylevelpercents_list;
	}

	@Override
	public int getIconBoxRes()
	{
		return DrawableIds.ic_evbatterylevelpercents_box;
	}

	@Override
	public int getListTitleRes()
	{
		return ResourceIds.ev_battery_level_percents_indicator_name_list;
	}

	@Override
	public int getBoxTitleRes()
	{
		return ResourceIds.ev_battery_level_percents_indicator_name_box;
	}

	@Override
	public String getValue()
	{
		return this.value;
	}

	public static EvBatteryCard create(Context context, UiMessenger uiMessenger, DeviceSensors sensors, CarIndicator carIndicator)
	{
		// The card is skipped only when both sources are null; either one alone is enough to build
		// it.
		if(sensors.getVoltageLevelInfo()==null && sensors.getVoltage()==null)
			return null;

		return new EvBatteryCard(context, uiMessenger, sensors, carIndicator);
	}

	/**
	 * Creates a card in the loading state.
	 */
	public static EvBatteryCard create(Context context)
	{
		return new EvBatteryCard(context);
	}

	/**
	 * Loading constructor.
	 */
	public EvBatteryCard(Context context)
	{
		super(context);
		this.isLoading = true;
	}

	/**
	 * Return a EvBatteryCard card which represents the given vehicle Data.
	 * This also associates the card to the UI.
	 */
	public EvBatteryCard(Context context, UiMessenger uiMessenger, DeviceSensors sensors, CarIndicator carIndicator)
	{
		// The base constructor receives the messenger, the car indicator and the sensors, while
		// the loading constructor passes only the context.
		super(context, uiMessenger, carIndicator, sensors);

		VoltageInfo voltageInfo = DeviceFormatter.buildVoltageInfo(sensors);
		float voltage = voltageInfo.getValue() != null ? voltageInfo.getValue() : 0f;
		float maxVoltage = voltageInfo.getMax();
		float minVoltage = voltageInfo.getMin();
		this.value = uiMessenger.formatVoltage(voltageInfo.getValue());

		this.isLoading = false;
	}

}
