/*
 * Requests statistics for the currently selected device from RccApi. Weekly and daily requests are
 * cached as ValueHolder wrappers keyed by the requested range in UTC, so repeat calls for the same
 * range share one holder. The device number is read from UserStore on each new request, but cache
 * keys hold only the time range. Route statistics are never cached. The activation date comes from
 * memory once setActivationDate has stored one, and from the device state request otherwise.
 */
package app.scorechart;

import app.text.util.DateTimeFormats;
import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DailyStatistics;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.FeedStatistics;
import com.ralvadex.dm.lib.features.rcc.models.WeeklyStatistics;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.HashMap;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class StatisticsRepository {
    private final UserStore userStore;
    /**
     * Keys are the UTC start and end strings joined together, and values are the holders for those
     * ranges.
     */
    private HashMap<String, ValueHolder<? extends WeeklyStatistics>> weeklyCache;
    private HashMap<String, ValueHolder<DailyStatistics>> dailyCache;
    private final RccApi api;
    /**
     * Stays null until setActivationDate is called. A date fetched through getActivationDate is
     * not stored here.
     */
    private LocalDateTime activationDate;

    public StatisticsRepository(RccApi api, UserStore userStore) {
        this.userStore = userStore;
        this.weeklyCache = new HashMap<>();
        this.dailyCache = new HashMap<>();
        this.api = api;
    }

    public ValueHolder<? extends WeeklyStatistics> getWeeklyStatistics(LocalDateTime start, LocalDateTime end, boolean forceUpdate) {
        // The start and end are read as system-zone local times and moved to UTC, so the same
        // local range always produces the same key.
        final ZonedDateTime startZoned = start.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));
        final ZonedDateTime endZoned = end.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));
        final String key = startZoned.toString() + endZoned.toString();

        if (forceUpdate) {
            // Clears every cached weekly range, not just this key, so all later ranges are also
            // fetched again.
            weeklyCache.clear();
        }

        if (!weeklyCache.containsKey(key)) {
            // The request is both subscribed and observed on the io scheduler, so holder consumers
            // receive results off the main thread.
            ValueHolder<WeeklyStatistics> newStatistics = new ValueHolder<>(api.weeklyStatistics(
                    userStore.getSelectedDeviceNumber(), startZoned, endZoned)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()));

            weeklyCache.put(key, newStatistics);

            return newStatistics;
        }

        return weeklyCache.get(key);
    }

    public ValueHolder<DailyStatistics> getDailyStatistics(LocalDateTime start, boolean forceUpdate) {
        // Converted by the shared helper, whereas the weekly path converts inline. This request
        // sets only subscribeOn and has no observeOn.
        final ZonedDateTime startZoned = DateTimeFormats.toUtcFromLocalDateTime(start);
        final String key = startZoned.toString();

        if (forceUpdate) {
            dailyCache.clear();
        }

        if (!dailyCache.containsKey(key)) {
            ValueHolder<DailyStatistics> newStatistics = new ValueHolder<>(api.dailyStatistics(
                    userStore.getSelectedDeviceNumber(), startZoned)
                    .subscribeOn(Schedulers.io()));

            dailyCache.put(key, newStatistics);

            return newStatistics;
        }

        return dailyCache.get(key);
    }

    /**
     * Not cached. firstOrError takes the first emission and signals an error if the stream
     * completes without one.
     */
    public Single<FeedStatistics> getRouteStatistics(String id) {
        return api.routeStatistics(userStore.getSelectedDeviceNumber(), id)
                .subscribeOn(Schedulers.io())
                .firstOrError();
    }

    public void setActivationDate(LocalDateTime activationDate) {
        this.activationDate = activationDate;
    }

    /**
     * The API fallback uses singleOrError, which fails if the device state stream emits nothing or
     * more than one item.
     */
    public Single<LocalDateTime> getActivationDate() {
        if (activationDate != null) {
            return Single.just(activationDate);
        }

        return api.deviceState(userStore.getSelectedDeviceNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(DeviceState::getActivationDate)
                .singleOrError();
    }
}
