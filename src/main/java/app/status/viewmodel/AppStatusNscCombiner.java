package app.status.viewmodel;

import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import io.reactivex.functions.BiFunction;

// Keeps the app status; the company list only has to be loaded alongside it
public final class AppStatusNscCombiner implements BiFunction {
    /**
     * Stateless, so one shared instance serves every combine call.
     */
    public static final AppStatusNscCombiner instance = new AppStatusNscCombiner();

    private AppStatusNscCombiner() {}

    @Override
    public final Object apply(Object status, Object companies) {
        AppStatus appStatus = (AppStatus) status;

        return appStatus;
    }
}
