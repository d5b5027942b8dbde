/*
 * Turns one configured dashboard indicator into what the screen shows: it reads the matching
 * reading from a DeviceSensors snapshot and produces a localized value string, a title string
 * resource, box and list icon drawables, and an optional detail screen. The full constructor fixes
 * the type from the CarIndicator, and every display method switches on that type. The
 * sensor-backed create factory calls getValue once and returns no indicator when that yields null.
 * Most icons are found at runtime by building a drawable name from the lowercased type name plus a
 * state suffix and a layout suffix, with generic drawables as the last fallback. The one-argument
 * constructor builds a loading placeholder that has no type, info or sensors.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.text.util.NumberFormats;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.CarIndicator;
import com.ralvadex.dm.lib.features.dashboard.DashboardIndicatorType;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;

/**
 * Works on a single indicator type. The context and isLoading fields it uses are not declared
 * here, so they come from BaseIndicator.
 */
public class DashboardIndicator extends BaseIndicator {

    /**
     * Snapshot of vehicle readings. Every value and icon method reads it on each call, so results
     * follow whatever data the object currently holds.
     */
    protected DeviceSensors sensors;

    protected CarIndicator info;
    /**
     * Copied from info.getName() in the full constructor. Every switch in this class dispatches on
     * this field, not on info.
     */
    protected DashboardIndicatorType type;

    /**
     * Supplies the unit-aware formatting (temperature, voltage, distance, speed and so on) for the
     * numeric cases in getValue.
     */
    protected UiMessenger formatter;


    /**
     * Placeholder form: formatter, info, type and sensors stay null. Calling any type-based method
     * on it would switch on a null enum and throw NullPointerException.
     */
    public DashboardIndicator(Context context) {
        super(context);

        isLoading = true;
    }

    /**
     * info must be non-null because its name is read straight away. The sensors object is kept as
     * given and is not checked here.
     */
    public DashboardIndicator(Context context, UiMessenger formatter, CarIndicator info, DeviceSensors sensors) {
        super(context);

        this.formatter = formatter;

        this.info = info;
        this.type = info.getName();

        this.sensors = sensors;

        isLoading = false;
    }

    /**
     * Builds only the loading placeholder; use the four-argument create for an indicator that
     * shows data.
     */
    public static DashboardIndicator create(Context context) {
        return new DashboardIndicator(context);
    }

    // Returns null when the sensors provide no value for this indicator
    public static DashboardIndicator create(Context context, UiMessenger formatter, DeviceSensors sensors, CarIndicator info) {
        // getValue runs once here as a probe. A type with no case in getValue, or with a missing
        // reading, therefore never produces an indicator.
        DashboardIndicator indicator = new DashboardIndicator(context, formatter, info, sensors);
        if (indicator.getValue() != null)
            return indicator;
        else
            return null;
    }

    /**
     * The name has the form ic_<lowercased type>_on|_off<layout>. For example engineOn with isOn
     * true and layout _box gives ic_engineon_on_box. A null isOn counts as off.
     */
    protected int getOnOffDrawable(DashboardIndicatorType type, Boolean isOn, String layout) {
        String name = "ic_" + type.name().toLowerCase() + (isOn != null && isOn ? "_on" : "_off") + layout;

        // getIdentifier returns 0 when no drawable of that name exists in the app package, which
        // triggers the generic fallback on the next line.
        int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res == 0) res = getGenericDrawable(layout);
        return res;
    }

    /**
     * Same scheme as getOnOffDrawable but with a _bad or _good suffix. For example
     * oilPressureTrouble with true and _list gives ic_oilpressuretrouble_bad_list. A null
     * isTrouble counts as good.
     */
    protected int getTroubleDrawable(DashboardIndicatorType type, Boolean isTrouble, String layout) {
        String name = "ic_" + type.name().toLowerCase() + (isTrouble != null && isTrouble ? "_bad" : "_good") + layout;

        int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res == 0) res = getGenericDrawable(layout);
        return res;
    }

    /**
     * Maps a plain boolean to the shared on/off value strings. Callers must null-check their
     * Boolean first, because unboxing null would throw.
     */
    protected static int getOnOffValueRes(boolean value) {
        return value ?
                ResourceIds.dashboard_indicator_on_value :
                ResourceIds.dashboard_indicator_off_value;
    }

    /**
     * Only the exact string _box selects the box drawable. _list, any other string and null all
     * get the list drawable, and the equals call on the literal avoids an NPE when layout is null.
     */
    protected int getGenericDrawable(String layout) {
        if ("_box".equals(layout))
            return DrawableIds.ic_generic_box;
        else
            return DrawableIds.ic_generic_list;
    }

    /**
     * These four wrappers fix the layout suffix so the box and list icon methods can share the
     * name-building logic.
     */
    protected int getBoxOnOffRes(DashboardIndicatorType type, Boolean isOn) {
        return getOnOffDrawable(type, isOn, "_box");
    }

    protected int getBoxTroubleRes(DashboardIndicatorType type, Boolean isTrouble) {
        return getTroubleDrawable(type, isTrouble, "_box");
    }

    protected int getListOnOffRes(DashboardIndicatorType type, Boolean isOn) {
        return getOnOffDrawable(type, isOn, "_list");
    }

    protected int getListTroubleRes(DashboardIndicatorType type, Boolean isTrouble) {
        return getTroubleDrawable(type, isTrouble, "_list");
    }

    /**
     * Most types share their title with getListTitleRes; a few have separate _box resources, for
     * example fuelConsumption, the trip mileages and unitTemperature. Types with no case fall to
     * the generic name.
     */
    public int getBoxTitleRes() {
        switch (type) {
            case engineOn: return ResourceIds.engine_indicator_name;
            case ignitionOn: return ResourceIds.ignition_on_indicator_name;
            case maintenanceRequired: return ResourceIds.maintenance_required_indicator_name;
            case speed: return ResourceIds.speed_indicator_name;
            case outsideTemperature: return ResourceIds.outside_temperature_indicator_name;
            case voltage: return ResourceIds.indicator_battery;
            case fuelLevelLiters: return ResourceIds.fuel_level_indicator_name;
            case fuelLevel: return ResourceIds.fuel_level_percent_indicator_name;
            case fuelLevelCruisingRange: return ResourceIds.fuel_distance_indicator_name;
            case fuelConsumption: return ResourceIds.fuel_consumption_indicator_name_box;
            case mileage: return ResourceIds.mileage_indicator_name;
            case mileageTripA: return ResourceIds.mileage_trip_a_indicator_name_box;
            case mileageTripB: return ResourceIds.mileage_trip_b_indicator_name_box;
            case evBatteryLevelPercents: return ResourceIds.ev_battery_level_percents_indicator_name_box;
            case evBatteryCruisingRange: return ResourceIds.ev_battery_cruising_range_indicator_name;
            case evBatteryIsCharging: return ResourceIds.ev_battery_is_charging_indicator_name;
            case evBatteryVoltage: return ResourceIds.ev_battery_voltage_indicator_name;
            case evBatteryCapacity: return ResourceIds.ev_battery_capacity_indicator_name;
            case evBatteryTemperature: return ResourceIds.ev_battery_temperature_indicator_name_box;
            case handbrakeIsSet: return ResourceIds.handbrake_is_set_indicator_name;
            case oilPressureTrouble: return ResourceIds.oil_pressure_trouble_indicator_name;
            case brakeFluidTrouble: return ResourceIds.brake_fluid_indicator_name;
            case engineTemperatureTrouble: return ResourceIds.engine_temperature_trouble_indicator_name_box;
            case evBatteryTroubles: return ResourceIds.ev_battery_troubles_indicator_name_box;
            case batteryTrouble: return ResourceIds.voltage_indicator_name;
            case airbagTrouble: return ResourceIds.airbag_trouble_indicator_name;
            case airbagCutoff: return ResourceIds.airbag_indicator_name_box;
            case absEspIsDisabled: return ResourceIds.abs_esp_indicator_name;
            case tractionControlTrouble: return ResourceIds.traction_control_trouble_indicator_name_box;
            case gearboxTemperatureTrouble: return ResourceIds.gearbox_temperature_trouble_indicator_name_box;
            case headlightsTrouble: return ResourceIds.headlights_trouble_indicator_name;
            case washerFluidAlert: return ResourceIds.washer_fluid_indicator_name;
            case tireStatus: return ResourceIds.tire_pressure_indicator_name;
            case evPowerDownAlert: return ResourceIds.ev_power_down_alert_indicator_name;
            case unitTemperature: return ResourceIds.unit_temperature_indicator_name_box;
            case checkEngineTrouble: return ResourceIds.check_engine_trouble_indicator_name;
            case oilReplaceDistance: return ResourceIds.engine_oil_change_indicator_name;
            default: return ResourceIds.generic_indicator_name;
        }
    }

    /**
     * Resolution happens in up to three stages: an optional custom icon named ic_<type>_box, then
     * a state-dependent icon for the types in the switch, then the same ic_<type>_box lookup with
     * the generic box as the final fallback.
     */
    public int getIconBoxRes() {
        String name = "ic_" + type.name().toLowerCase() + "_box";

        // A type-specific drawable takes precedence when the indicator allows a custom icon
        if (info.getBoxCustomIcon()) {
            int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (res != 0) return res;
        }

        // Only status and flag types have cases here. Numeric types such as speed or mileage skip
        // the switch and use the name lookup below.
        switch (type) {
            case engineOn: return getBoxOnOffRes(type, sensors.getEngineOn());
            case ignitionOn: return getBoxOnOffRes(type, sensors.getIgnitionOn());
            case handbrakeIsSet: return getBoxOnOffRes(type, sensors.getHandbrake());
            // A missing battery info object or a null charging flag both become false, so the off
            // icon is chosen instead of passing null on.
            case evBatteryIsCharging: return getBoxOnOffRes(type, sensors.getEvBatteryInfo() != null && Boolean.TRUE.equals(sensors.getEvBatteryInfo().getCharging()));
            case airbagCutoff: return getBoxOnOffRes(type, sensors.getAirbagCutoff());
            // The icon state is inverted relative to the sensor. Disabled false gives the on icon,
            // while disabled true or null gives the off icon.
            case absEspIsDisabled: return getBoxOnOffRes(type, Boolean.FALSE.equals(sensors.getAbsEspIsDisabled()));
            case oilPressureTrouble: return getBoxTroubleRes(type, sensors.getOilPressureTrouble());
            case brakeFluidTrouble: return getBoxTroubleRes(type, sensors.getBrakesFluidTrouble());
            case engineTemperatureTrouble: return getBoxTroubleRes(type, sensors.getEngineTemperatureTrouble());
            // Any non-zero trouble flag value selects the bad icon. For example flags 4 give bad,
            // and flags 0, null flags or no battery info give good.
            case evBatteryTroubles: return getBoxTroubleRes(type, sensors.getEvBatteryInfo() != null && sensors.getEvBatteryInfo().getTroubleFlags() != null && sensors.getEvBatteryInfo().getTroubleFlags() != 0);
            case batteryTrouble: return getBoxTroubleRes(type, sensors.getBatteryTrouble());
            case airbagTrouble: return getBoxTroubleRes(type, sensors.getAirbagTrouble());
            case tractionControlTrouble: return getBoxTroubleRes(type, sensors.getTractionControlTrouble());
            // The overall tire status is grouped into two icons: LOW, ALERT and FAULT show the bad
            // icon, and NORMAL and UNKNOWN show the good icon.
            case tireStatus:
                // If there is no tire pressure data or no overall status, the box view shows the
                // good tire icon.
                if (sensors.getTirePressure() == null || sensors.getTirePressure().getOverallStatus() == null) return DrawableIds.ic_tirestatus_good_box;
                switch (sensors.getTirePressure().getOverallStatus()) {
                    case LOW:
                    case ALERT:
                    case FAULT:
                        return DrawableIds.ic_tirestatus_bad_box;
                    case NORMAL:
                    case UNKNOWN:
                        return DrawableIds.ic_tirestatus_good_box;
                    default:
                        return getBoxOnOffRes(type, sensors.getEngineOn());
                }
            case gearboxTemperatureTrouble: return getBoxTroubleRes(type, sensors.getGearboxTemperatureTrouble());
            case headlightsTrouble: return getBoxTroubleRes(type, sensors.getHeadlightsTrouble());
            case washerFluidAlert: return getBoxTroubleRes(type, sensors.getWasherFluidAlert());
            case evPowerDownAlert: return getBoxTroubleRes(type, sensors.getEvPowerDownAlert());
            case checkEngineTrouble: return getBoxTroubleRes(type, sensors.getCheckEngineTrouble());
            case maintenanceRequired: return getBoxTroubleRes(type, sensors.getMaintenanceRequired());
        }

        // Reached by types with no case in the switch. For example speed looks up ic_speed_box and
        // falls back to ic_generic_box when that drawable is absent.
        int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res == 0) res = DrawableIds.ic_generic_box;
        return res;
    }

    /**
     * Weather, fuel, battery and cabin temperature open the indicator screen (codes 0 to 3, as
     * IndicatorTitleViewModel reads them); other types have no detail screen.
     */
    @Override
    public app.navigation.ScreenData getDetailScreen() {
        // Only these four types lead to a screen: outsideTemperature 0, fuelLevelLiters 1,
        // evBatteryCapacity 2 and unitTemperature 3. Related types such as fuelLevel or
        // evBatteryTemperature return null.
        if (type == DashboardIndicatorType.outsideTemperature) {
            return app.navigation.ServiceLocator.dashboardFeature.indicatorScreen(0);
        } else if (type == DashboardIndicatorType.fuelLevelLiters) {
            return app.navigation.ServiceLocator.dashboardFeature.indicatorScreen(1);
        } else if (type == DashboardIndicatorType.evBatteryCapacity) {
            return app.navigation.ServiceLocator.dashboardFeature.indicatorScreen(2);
        } else if (type == DashboardIndicatorType.unitTemperature) {
            return app.navigation.ServiceLocator.dashboardFeature.indicatorScreen(3);
        }
        return null;
    }

    public DashboardIndicatorType getType() {
        return type;
    }

    /**
     * Returns null whenever the reading for the type is absent, which is what create relies on to
     * drop indicators. Flag types map to localized status words, and numeric types are formatted
     * through the formatter.
     */
    public String getValue() {
        switch (type) {
            // The null check must come first, because getOnOffValueRes takes a primitive boolean
            // and unboxing a null Boolean would throw.
            case engineOn: return sensors.getEngineOn() == null ? null : context.getString(getOnOffValueRes(sensors.getEngineOn()));
            case ignitionOn: return sensors.getIgnitionOn() == null ? null : context.getString(getOnOffValueRes(sensors.getIgnitionOn()));
            case handbrakeIsSet: return sensors.getHandbrake() == null ? null : context.getString(getOnOffValueRes(sensors.getHandbrake()));
            case evBatteryIsCharging: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getCharging() == null ? null : context.getString(getOnOffValueRes(sensors.getEvBatteryInfo().getCharging()));
            // The text is the same fixed string whichever way the flag is set; the flag's value
            // only affects the icon.
            case airbagCutoff: return sensors.getAirbagCutoff() == null ? null : context.getString(ResourceIds.passenger_airbag);
            // The value is negated so the display reads on when the system is not disabled. For
            // example disabled false gives the on text.
            case absEspIsDisabled: return sensors.getAbsEspIsDisabled() == null ? null : context.getString(getOnOffValueRes(!sensors.getAbsEspIsDisabled()));
            // Each trouble flag picks its own wording for true: oil pressure says check, brake
            // fluid says low, engine temperature says high. False gives normal or ok depending on
            // the type.
            case oilPressureTrouble:
                if (sensors.getOilPressureTrouble() == null) return null;
                return context.getString(sensors.getOilPressureTrouble() ? ResourceIds.dashboard_indicator_check_value : ResourceIds.dashboard_indicator_normal_value);
            case brakeFluidTrouble:
                if (sensors.getBrakesFluidTrouble() == null) return null;
                else if (sensors.getBrakesFluidTrouble()) return context.getString(ResourceIds.dashboard_indicator_low_value);
                else return context.getString(ResourceIds.dashboard_indicator_normal_value);
            case engineTemperatureTrouble:
                if (sensors.getEngineTemperatureTrouble() == null) return null;
                return context.getString(sensors.getEngineTemperatureTrouble() ? ResourceIds.dashboard_indicator_high_value : ResourceIds.dashboard_indicator_normal_value);
            case batteryTrouble:
                if (sensors.getBatteryTrouble() == null) return null;
                return context.getString(sensors.getBatteryTrouble() ? ResourceIds.dashboard_indicator_low_value : ResourceIds.dashboard_indicator_ok_value);
            case airbagTrouble:
                if (sensors.getAirbagTrouble() == null) return null;
                return context.getString(sensors.getAirbagTrouble() ? ResourceIds.dashboard_indicator_check_value : ResourceIds.dashboard_indicator_ok_value);
            case tractionControlTrouble:
                if (sensors.getTractionControlTrouble() == null) return null;
                return context.getString(sensors.getTractionControlTrouble() ? ResourceIds.dashboard_indicator_warning_value : ResourceIds.dashboard_indicator_ok_value);
            case gearboxTemperatureTrouble:
                if (sensors.getGearboxTemperatureTrouble() == null) return null;
                return context.getString(sensors.getGearboxTemperatureTrouble() ? ResourceIds.dashboard_indicator_high_value : ResourceIds.dashboard_indicator_normal_value);
            case headlightsTrouble:
                if (sensors.getHeadlightsTrouble() == null) return null;
                return context.getString(sensors.getHeadlightsTrouble() ? ResourceIds.dashboard_indicator_check_value : ResourceIds.dashboard_indicator_ok_value);
            case washerFluidAlert:
                if (sensors.getWasherFluidAlert() == null) return null;
                return context.getString(sensors.getWasherFluidAlert() ? ResourceIds.dashboard_indicator_low_value : ResourceIds.dashboard_indicator_normal_value);
            case evPowerDownAlert:
                if (sensors.getEvPowerDownAlert() == null) return null;
                return context.getString(sensors.getEvPowerDownAlert() ? ResourceIds.dashboard_indicator_low_value : ResourceIds.dashboard_indicator_ok_value);
            case checkEngineTrouble:
                if (sensors.getCheckEngineTrouble() == null) return null;
                return context.getString(sensors.getCheckEngineTrouble() ? ResourceIds.dashboard_indicator_check_value : ResourceIds.dashboard_indicator_normal_value);
            case maintenanceRequired:
                if (sensors.getMaintenanceRequired() == null) return null;
                return context.getString(sensors.getMaintenanceRequired() ? ResourceIds.dashboard_indicator_required_value : ResourceIds.dashboard_indicator_status_ok_value);
            case evBatteryTroubles:
                if (sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getTroubleFlags() == null) return null;
                // A flag value of exactly 0 means ok; any other value, for example 2, gives the
                // failure text.
                return context.getString((sensors.getEvBatteryInfo().getTroubleFlags() == 0) ? ResourceIds.dashboard_indicator_ok_value : ResourceIds.dashboard_indicator_failure_value);
            case tireStatus:
                // Missing tire data returns null here, so create drops a tire indicator when no
                // overall status is present.
                if (sensors.getTirePressure() == null || sensors.getTirePressure().getOverallStatus() == null) return null;
                switch (sensors.getTirePressure().getOverallStatus()) {
                    case LOW:
                    case ALERT:
                    case FAULT:
                        return context.getString(ResourceIds.dashboard_indicator_low_value);
                    case NORMAL:
                    case UNKNOWN:
                        return context.getString(ResourceIds.dashboard_indicator_normal_value);
                    default:
                        return null;
                }
            // The outside, EV battery and unit temperatures all go through formatTemperature, so
            // they share the same unit handling.
            case outsideTemperature: return sensors.getOutsideTemperature() == null ? null : formatter.formatTemperature(sensors.getOutsideTemperature());
            case evBatteryTemperature: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getTemperature() == null ? null : formatter.formatTemperature(sensors.getEvBatteryInfo().getTemperature());
            case voltage: return sensors.getVoltageLevelInfo() == null || sensors.getVoltageLevelInfo().getValue() == null ? null : formatter.formatVoltage(sensors.getVoltageLevelInfo().getValue());
            case evBatteryVoltage: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getVoltage() == null ? null : formatter.formatVoltage(sensors.getEvBatteryInfo().getVoltage());
            case evBatteryCapacity: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getCapacity() == null ? null : formatter.formatCapacity(sensors.getEvBatteryInfo().getCapacity());
            case evBatteryLevelPercents: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getPercents() == null ? null : formatter.formatPercents(sensors.getEvBatteryInfo().getPercents());
            // Fuel percent and fuel liters read different fields of the same fuel level info
            // object, and each returns null on its own when its field is missing.
            case fuelLevel: {
                Float level = sensors.getFuelLevelInfo() == null ? null : sensors.getFuelLevelInfo().getPercents();
                // Unlike the other numeric cases, this one goes through NumberFormats.formatNumber
                // on the raw float rather than through the formatter.
                return level == null ? null : NumberFormats.formatNumber(level.floatValue());
            }
            case fuelLevelLiters: {
                Float level = sensors.getFuelLevelInfo() == null ? null : sensors.getFuelLevelInfo().getLiters();
                return level == null ? null : formatter.formatLiters(level);
            }
            case fuelConsumption: return sensors.getFuelConsumption() == null ? null : formatter.formatFuelConsumption(sensors.getFuelConsumption());
            case unitTemperature: return sensors.getUnitTemperature() == null ? null : formatter.formatTemperature(sensors.getUnitTemperature());
            case speed: return sensors.getSpeed() == null ? null : formatter.formatSpeed(sensors.getSpeed());
            case mileage: return sensors.getMileage() == null ? null : formatter.formatDistance(sensors.getMileage());
            case mileageTripA: return sensors.getMileageTripA() == null ? null : formatter.formatDistance(sensors.getMileageTripA());
            case mileageTripB: return sensors.getMileageTripB() == null ? null : formatter.formatDistance(sensors.getMileageTripB());
            // Only the fuel info object is null-checked here; the cruising range value is boxed to
            // Integer before it is formatted as a distance.
            case fuelLevelCruisingRange: return sensors.getFuelLevelInfo() == null ? null : formatter.formatDistance(Integer.valueOf(sensors.getFuelLevelInfo().getCruisingRange()));
            case evBatteryCruisingRange: return sensors.getEvBatteryInfo() == null || sensors.getEvBatteryInfo().getCruisingRange() == null ? null : formatter.formatDistance(sensors.getEvBatteryInfo().getCruisingRange());
            case oilReplaceDistance: return sensors.getOilReplaceDistance() == null ? null : formatter.formatDistance(sensors.getOilReplaceDistance());
        }

        // Reached by any enum value that has no case above, so create returns null for such types.
        return null;
    }

    /**
     * Same three-stage resolution as getIconBoxRes, but with _list names and the generic list
     * drawable as the final fallback.
     */
    public int getIconListRes() {
        String name = "ic_" + type.name().toLowerCase() + "_list";

        // A type-specific drawable takes precedence when the indicator allows a custom icon
        if (info.getListCustomIcon()) {
            int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (res != 0) return res;
        }

        switch (type) {
            case engineOn: return getListOnOffRes(type, sensors.getEngineOn());
            case ignitionOn: return getListOnOffRes(type, sensors.getIgnitionOn());
            case handbrakeIsSet: return getListOnOffRes(type, sensors.getHandbrake());
            // As in the box variant, missing battery info or a null charging flag selects the off
            // icon.
            case evBatteryIsCharging: return getListOnOffRes(type, sensors.getEvBatteryInfo() != null && Boolean.TRUE.equals(sensors.getEvBatteryInfo().getCharging()));
            case airbagCutoff: return getListOnOffRes(type, sensors.getAirbagCutoff());
            // Inverted like the box icon: only an explicit false for disabled gives the on icon.
            case absEspIsDisabled: return getListOnOffRes(type, Boolean.FALSE.equals(sensors.getAbsEspIsDisabled()));
            case oilPressureTrouble: return getListTroubleRes(type, sensors.getOilPressureTrouble());
            case brakeFluidTrouble: return getListTroubleRes(type, sensors.getBrakesFluidTrouble());
            case engineTemperatureTrouble: return getListTroubleRes(type, sensors.getEngineTemperatureTrouble());
            case evBatteryTroubles: return getListTroubleRes(type, sensors.getEvBatteryInfo() != null && sensors.getEvBatteryInfo().getTroubleFlags() != null && sensors.getEvBatteryInfo().getTroubleFlags() != 0);
            case batteryTrouble: return getListTroubleRes(type, sensors.getBatteryTrouble());
            case airbagTrouble: return getListTroubleRes(type, sensors.getAirbagTrouble());
            case tractionControlTrouble: return getListTroubleRes(type, sensors.getTractionControlTrouble());
            // LOW, ALERT and FAULT map to the bad list icon, and NORMAL and UNKNOWN map to the
            // good one.
            case tireStatus:
                // If there is no tire pressure data or no overall status, the list view shows the
                // bad tire icon.
                if (sensors.getTirePressure() == null || sensors.getTirePressure().getOverallStatus() == null) return DrawableIds.ic_tirestatus_bad_list;
                switch (sensors.getTirePressure().getOverallStatus()) {
                    case LOW:
                    case ALERT:
                    case FAULT:
                        return DrawableIds.ic_tirestatus_bad_list;
                    case NORMAL:
                    case UNKNOWN:
                        return DrawableIds.ic_tirestatus_good_list;
                    default:
                        return getListOnOffRes(type, sensors.getEngineOn());
                }
            case gearboxTemperatureTrouble: return getListTroubleRes(type, sensors.getGearboxTemperatureTrouble());
            case headlightsTrouble: return getListTroubleRes(type, sensors.getHeadlightsTrouble());
            case washerFluidAlert: return getListTroubleRes(type, sensors.getWasherFluidAlert());
            case evPowerDownAlert: return getListTroubleRes(type, sensors.getEvPowerDownAlert());
            case checkEngineTrouble: return getListTroubleRes(type, sensors.getCheckEngineTrouble());
            case maintenanceRequired: return getListTroubleRes(type, sensors.getMaintenanceRequired());
        }

        // For types outside the switch, for example mileage, the lookup is ic_mileage_list, with
        // ic_generic_list when that drawable is missing.
        int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res == 0) res = DrawableIds.ic_generic_list;
        return res;
    }

    /**
     * Mirrors getBoxTitleRes case for case. It differs only where a type has a separate _list
     * resource, so any new type must be added to both methods to keep box and list titles in step.
     */
    public int getListTitleRes() {
        switch (type) {
            case engineOn: return ResourceIds.engine_indicator_name;
            case ignitionOn: return ResourceIds.ignition_on_indicator_name;
            case maintenanceRequired: return ResourceIds.maintenance_required_indicator_name;
            case speed: return ResourceIds.speed_indicator_name;
            case outsideTemperature: return ResourceIds.outside_temperature_indicator_name;
            case voltage: return ResourceIds.indicator_battery;
            case fuelLevelLiters: return ResourceIds.fuel_level_indicator_name;
            case fuelLevel: return ResourceIds.fuel_level_percent_indicator_name;
            case fuelLevelCruisingRange: return ResourceIds.fuel_distance_indicator_name;
            case fuelConsumption: return ResourceIds.fuel_consumption_indicator_name_list;
            case mileage: return ResourceIds.mileage_indicator_name;
            case mileageTripA: return ResourceIds.mileage_trip_a_indicator_name_list;
            case mileageTripB: return ResourceIds.mileage_trip_b_indicator_name_list;
            case evBatteryLevelPercents: return ResourceIds.ev_battery_level_percents_indicator_name_list;
            case evBatteryCruisingRange: return ResourceIds.ev_battery_cruising_range_indicator_name;
            case evBatteryIsCharging: return ResourceIds.ev_battery_is_charging_indicator_name;
            case evBatteryVoltage: return ResourceIds.ev_battery_voltage_indicator_name;
            case evBatteryCapacity: return ResourceIds.ev_battery_capacity_indicator_name;
            case evBatteryTemperature: return ResourceIds.ev_battery_temperature_indicator_name_list;
            case handbrakeIsSet: return ResourceIds.handbrake_is_set_indicator_name;
            case oilPressureTrouble: return ResourceIds.oil_pressure_trouble_indicator_name;
            case brakeFluidTrouble: return ResourceIds.brake_fluid_indicator_name;
            case engineTemperatureTrouble: return ResourceIds.engine_temperature_trouble_indicator_name_list;
            case evBatteryTroubles: return ResourceIds.ev_battery_troubles_indicator_name_list;
            case batteryTrouble: return ResourceIds.voltage_indicator_name;
            case airbagTrouble: return ResourceIds.airbag_trouble_indicator_name;
            case airbagCutoff: return ResourceIds.airbag_indicator_name_list;
            case absEspIsDisabled: return ResourceIds.abs_esp_indicator_name;
            case tractionControlTrouble: return ResourceIds.traction_control_trouble_indicator_name_list;
            case gearboxTemperatureTrouble: return ResourceIds.gearbox_temperature_trouble_indicator_name_list;
            case headlightsTrouble: return ResourceIds.headlights_trouble_indicator_name;
            case washerFluidAlert: return ResourceIds.washer_fluid_indicator_name;
            case tireStatus: return ResourceIds.tire_pressure_indicator_name;
            case evPowerDownAlert: return ResourceIds.ev_power_down_alert_indicator_name;
            case unitTemperature: return ResourceIds.unit_temperature_indicator_name_list;
            case checkEngineTrouble: return ResourceIds.check_engine_trouble_indicator_name;
            case oilReplaceDistance: return ResourceIds.engine_oil_change_indicator_name;
            // Types with no case, including any enum values added later, show the generic title
            // instead of failing.
            default: return ResourceIds.generic_indicator_name;
        }
    }
}
