/*
 * Decides the starting health state and exposes access checks for the status screen.
 * loadHealthData asks the repository for a report, turns it into report health data or first-start
 * data, and stores the result in the repository before the caller receives it on the main thread.
 */
package app.health.check.presenter;

import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.repositories.ReportNotFoundException;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Single;

public class HealthStatusViewModel extends BaseViewModel {
    private final HealthViewModel repository;
    private final UserStore userStore;

    public HealthStatusViewModel(HealthViewModel repository, UserStore userStore) {
        this.repository = repository;
        this.userStore = userStore;
    }

    public Single<HealthData> loadHealthData() {
        // The cast selects the loadReport overload that takes a String id, here passed as null. A
        // returned report contributes only its id to the new HealthData.
        return repository.loadReport((String)null)
                .map(LastReport -> HealthData.createReport(LastReport.getId()))
                .onErrorResumeNext(error -> {
                    if (error instanceof ReportNotFoundException) {
                        return Single.just(HealthData.createFirstStart());
                    } else {
                        return Single.error(error);
                    }
                })
                .doOnSuccess(repository::setHealthData)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Single<UserVehicle.AccessType> getAccessType() {
        return repository.getVehicleAccessType();
    }

    public boolean hasAccess() {
        // True when either flag holds, whether the session has expired or RCC is available.
        return userStore.isSessionExpired() || userStore.isRccAvailable();
    }

    public void setDiagnosticsEnabled(boolean isEnabled) {
        repository.setActualReport(isEnabled);
    }
}
