/*
 * Date period picker whose current range follows the repository's period stream, and whose
 * earliest selectable date is the user assigned date of the telematics device. Cancelling writes
 * the held start and end back to the repository before the base cancel logic runs. There is no
 * upper date bound, and range selection is always enabled.
 */
package app.health.check.presenter;

import app.navigation.ScreenPresenter;
import app.ui.base2.PeriodViewModel;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class TelematicsAssignedDateViewModel extends PeriodViewModel {
    private final HealthViewModel repository;
    private final DeviceStateIntercator deviceStateInteractor;

    public TelematicsAssignedDateViewModel(ScreenPresenter navigator, HealthViewModel repository, DeviceStateIntercator deviceStateInteractor) {
        super(navigator);
        this.repository = repository;
        this.deviceStateInteractor = deviceStateInteractor;

        // Subscribed in the constructor, so the picker is updated whenever the repository emits a
        // new period.
        registerDisposable(repository.getPeriodStream()
                .subscribe(period -> setPeriod(period.first, period.second)));
    }

    @Override
    public void cancel() {
        // The repository is updated before super.cancel() runs.
        repository.setPeriod(getStart(), getEnd());
        super.cancel();
    }

    @Override
    public LocalDate getMinDate() {
        LocalDateTime userAssignedDate = deviceStateInteractor.getUserAssignedDate();
        // With no assigned date, the picker gets no lower bound.
        return userAssignedDate == null ? null : userAssignedDate.toLocalDate();
    }

    @Override
    public LocalDate getMaxDate() {
        return null;
    }

    @Override
    public boolean isRangeSelectionEnabled() {
        return true;
    }
}
