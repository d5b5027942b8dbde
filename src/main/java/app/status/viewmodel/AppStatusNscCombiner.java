package app.status.viewmodel;

import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import e.a.y.b_2;

// Keeps the app status; the company list only has to be loaded alongside it
public final class AppStatusNscCombiner implements b_2 {
    /**
     * Stateless, so one shared instance serves every combine call.
     */
    public static final AppStatusNscCombiner instance = new AppStatusNscCombiner();

    private AppStatusNscCombiner() {}

    @Override
    public final Object a(Object status, Object companies) {
        AppStatus appStatus = (AppStatus) status;

        return appStatus;
    }
}
