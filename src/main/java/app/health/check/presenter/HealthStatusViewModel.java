package app.health.check.presenter;

import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.repositories.ReportNotFoundException;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import e.a.t;

public class HealthStatusViewModel extends BaseViewModel {
    private final HealthViewModel repository;
    private final UserStore userStore;

    public HealthStatusViewModel(HealthViewModel repository, UserStore userStore) {
        this.repository = repository;
        this.userStore = userStore;
    }

    public t<HealthData> loadHealthData() {
        // A null id asks for the latest report. ReportNotFoundException becomes a first-start
        // state, and any other error is passed on.
        return repository.loadReport((String)null)
                .d(LastReport -> HealthData.createReport(LastReport.getId()))
                .e(error -> {
                    if (error instanceof ReportNotFoundException) {
                        return t.b(HealthData.createFirstStart());
                    } else {
                        return t.a(error);
                    }
                })
                .c(repository::setHealthData)
                .a(e.a.w.c.a_2.a());
    }

    public t<UserVehicle.AccessType> getAccessType() {
        return repository.getVehicleAccessType();
    }

    public boolean hasAccess() {
        // Returns true when the session has expired, whether or not RCC is available.
        return userStore.isSessionExpired() || userStore.isRccAvailable();
    }

    public void setDiagnosticsEnabled(boolean isEnabled) {
        repository.setActualReport(isEnabled);
    }
}
