/*
 * Static helpers that turn device feed items and date ranges into display text and timeline view
 * models. Period text is built from a start and a stop, or a start plus a duration. Day and
 * time-of-day strings both pass through DateTimeFormats.toUtcFromLocalDateTime before formatting.
 * Local calendar days are mapped to UTC instant bounds, each feed item type gets a label and a
 * detail view model, and highlightText styles a string for an enabled or disabled state. Only
 * constants are held, so calls share no state.
 */
package devicestate.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.ContextCompat;

import app.history.filter.DeviceDetailViewModel;
import app.history.filter.ParkingDetailViewModel;
import app.history.filter.RouteDetailViewModel;
import app.history.filter.TowingDetailViewModel;
import app.navigation.ScreenPresenter;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.telematics.feed.FeedDataSource;
import app.text.util.DateTimeFormats;
import app.ui.geo.Geocoder;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class DeviceFeedFormatter {


	/**
	 * Drawable ids exposed as constants so callers can reach the map pin and location icons
	 * through this class.
	 */
	public static final int PIN_PARKING_ICON = DrawableIds.ic_pin_parking;
	public static final int MY_LOCATION_ICON = DrawableIds.ic_my_location_small;
	public static final int PIN_FINISH_ICON  = DrawableIds.ic_pin_finish;
	public static final int PIN_TOWING_ICON  = DrawableIds.ic_pin_towing;
	public static final int CAR_ON_MAP_ICON  = DrawableIds.ic_car_on_map;


	/**
	 * Mutable pair returned by formatPeriod: the title holds a day or a day range, and the
	 * subtitle holds a time-of-day range.
	 */
	public static class PeriodText {
		String title;
		String subtitle;

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
	}


	/**
	 * Parking, towing and route items get a localized label, and any other type gets an empty
	 * string. A null item type makes the enum switch throw NullPointerException.
	 */
	public static String getItemTypeLabel(Context context, DeviceFeedItem item) {
		switch (item.getItemType()) {
			case PARKING:
				return context.getString(ResourceIds.timeline_parking);
			case TOWING:
				return context.getString(ResourceIds.timeline_towing);
			case ROUTE:
				return context.getString(ResourceIds.timeline_route);
			default:
				return "";
		}
	}


	/**
	 * The duration is converted to nanoseconds, added to the start, and then passed on to the
	 * start/stop overload. A duration whose nanoseconds overflow a long (about 292 years) makes
	 * toNanos throw ArithmeticException.
	 */
	public static PeriodText formatPeriod(Context context, LocalDateTime start, Duration duration) {
		return formatPeriod(context, start, start.plusNanos(duration.toNanos()));
	}


	public static PeriodText formatPeriod(Context context, LocalDateTime start, LocalDateTime stop) {
		PeriodText result = new PeriodText();
		// When both ends fall on the same local date, the title is a single day; otherwise both
		// days are placed into the period resource. For example, 10:00 to 18:30 on one date gives
		// one day.
		if (start.toLocalDate().isEqual(stop.toLocalDate())) {
			result.setTitle(
					formatDay(start));

		} else {
			result.setTitle(
					context.getString(ResourceIds.period,
					formatDay(start), formatDay(stop)));
		}

		// The subtitle is always a time range, even when the period spans several days, so dates
		// appear only in the title.
		result.setSubtitle(
				context.getString(ResourceIds.period,
				formatDate(start), formatDate(stop)));

		return result;
	}

	public static String formatDate(LocalDateTime start) {
		return DateTimeFormats.formatTimeOfDay(DateTimeFormats.toUtcFromLocalDateTime(start));
	}

	/**
	 * Medium-style day text; the converted value is passed to formatMedium as a TemporalAccessor.
	 */
	private static String formatDay(LocalDateTime start) {
		return DateTimeFormats.formatMedium(
				(org.threeten.bp.temporal.TemporalAccessor) DateTimeFormats.toUtcFromLocalDateTime(start));
	}


	/**
	 * First instant of the day in the device's default zone, expressed in UTC; a null date returns
	 * null.
	 */
	public static ZonedDateTime startOfDayUtc(LocalDate local) {
		return local != null ? local.atStartOfDay(ZoneId.systemDefault())
				.withZoneSameInstant(ZoneId.of("UTC")) : null;
	}


	/**
	 * Start of the next local day minus one nanosecond, in UTC, so together with startOfDayUtc it
	 * bounds the whole day inclusively. Both ends use atStartOfDay, so a day with a
	 * daylight-saving shift still gets its true length.
	 */
	public static ZonedDateTime endOfDayUtc(LocalDate local) {
		return local != null ? local.plusDays(1L).atStartOfDay(ZoneId.systemDefault())
				.withZoneSameInstant(ZoneId.of("UTC")).minusNanos(1L) : null;
	}


	/**
	 * Creates the timeline view model matching the feed item's type
	 */
	public static DeviceDetailViewModel createTimelineItem (
			BaseActivity activity,
			DeviceFeedItem item,
			FeedDataSource dataSource,
			Geocoder geocoder,
			UiMessenger messenger,
			ScreenPresenter screenPresenter
	) {

		DeviceDetailViewModel viewModelFactory = null;

		// Parking is the fallback, so any type other than TOWING or ROUTE gets a parking view
		// model. Only the route model receives the screen presenter.
		switch (item.getItemType()) {
			default:
				viewModelFactory = new ParkingDetailViewModel(activity, item, dataSource, geocoder, messenger);
				break;
			case TOWING:
				viewModelFactory = new TowingDetailViewModel(activity, item, dataSource, geocoder, messenger);
				break;
			case ROUTE:
				viewModelFactory = new RouteDetailViewModel(activity, item, dataSource, geocoder, messenger, screenPresenter);
				break;
		}

		return viewModelFactory;
	}


	/**
	 * Three spans cover the whole text: a color chosen by enabled, a size of 14 where true means
	 * density-independent pixels, and the sans-serif-medium family.
	 */
	public static SpannableString highlightText(Context context, String text, boolean enabled) {
		SpannableString result = new SpannableString(text);
		result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
				enabled ? ColorResources.history_reset_enable
						: ColorResources.history_reset_disable)),
				0, result.length(), 0);

		result.setSpan(new AbsoluteSizeSpan(14, true),
				0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		result.setSpan(new TypefaceSpan("sans-serif-medium"),
				0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return result;
	}

}
