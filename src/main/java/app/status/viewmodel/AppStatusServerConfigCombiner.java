package app.status.viewmodel;

import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import io.reactivex.functions.BiFunction;

// Keeps the app status; the server config only has to be loaded alongside it
public final class AppStatusServerConfigCombiner implements BiFunction {
    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final AppStatusServerConfigCombiner instance = new AppStatusServerConfigCombiner();

    private AppStatusServerConfigCombiner() {}

    @Override
    public final Object apply(Object status, Object config) {
        AppStatus appStatus = (AppStatus) status;


        return appStatus;
    }


}
