/*
 * Drives the health report screen: it either starts a scan or loads a stored report, publishes the
 * report as a list of items, and keeps polling while the report is processing. init() chooses the
 * path from the HealthData held by HealthViewModel. startScan gets a report id and hands it to
 * loadReport, whose result goes to showReport. showReport updates reportStateSubject, which feeds
 * getScanAvailable, and starts or stops a three-second poll that reloads the current report id.
 * Errors go through onCheckError or onLoadError, which may fall back to refreshReport, open the
 * unsuccessful screen, or emit on errorSubject.
 */
package app.health.check.presenter;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;
import app.health.adapter.LayoutResModel;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.health.models.HealthCategoryData;
import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.HealthReportCategory;
import com.ralvadex.dm.lib.features.health.models.HealthReportState;
import com.ralvadex.dm.lib.features.health.models.ReportState;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.health.repositories.CheckFailedException;
import com.ralvadex.dm.lib.features.health.repositories.ReportNotFoundException;
import com.ralvadex.dm.lib.features.health.repositories.ScanRequestException;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ReportPresenter extends BaseViewModel {

    private final HealthViewModel healthRepository;
    private final HealthPresenter healthSource;
    private final AnalyticsTracker analytics;

    /**
     * previousReport holds the last report that reached Complete, so refreshReport can show it
     * again for the actual report instead of reloading it.
     */
    private HealthReport currentReport, previousReport;
    private ObservableList<ModelAbstract> reportItems;
    private Disposable pollSubscription;

    /**
     * This starts at UNKNOWN, so a late subscriber gets the latest state, and getScanAvailable
     * gives false until a report is in VIEW.
     */
    private io.reactivex.subjects.BehaviorSubject<HealthReportState> reportStateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(HealthReportState.UNKNOWN);
    private Subject<Boolean> progressSubject = PublishSubject.create();
    private Subject<Throwable> errorSubject = PublishSubject.create();
    /**
     * init() runs inside the constructor, before any view can subscribe, so the actual-report
     * signal is kept here and replayed by getErrorSubj.
     */
    private boolean actualSignalPending;

    public ReportPresenter(HealthPresenter healthSource, HealthViewModel healthRepository, AnalyticsTracker analytics) {
        this.healthRepository = healthRepository;
        this.healthSource = healthSource;
        this.analytics = analytics;
        reportItems = new ObservableList<>();
        dataState.setState(DataState.INITIAL);

        init();
    }

    public void init() {
        final HealthData healthData = healthRepository.getHealthData();

        // A pending request starts a scan with its request id and source; otherwise the stored
        // report id is loaded.
        if (healthData.isRequest()) startScan(healthData.getRequestID(), healthData.getSource());
        else loadReport(healthData.getReportID());

        if (healthRepository.isActualReport()) {
            // A bare Throwable is emitted on the error stream as the actual-report signal. It goes
            // out at once if someone is listening, or is kept for the next subscriber otherwise.
            if (errorSubject.hasObservers()) errorSubject.onNext(new Throwable());
            else actualSignalPending = true;
        }
    }

    public boolean isActualReport() {
        return healthRepository.getHealthData().isActual();
    }

    public void chooseDealer() {
        analytics.logEvent(ResourceIds.HealthCheck_Main_ContactDealer);
        healthSource.openDealer();
    }

    public Single<UserVehicle.AccessType> getAccessType() {
        return healthRepository.getVehicleAccessType();
    }

    public Observable<DataState> getDataState() {
        return dataState.observe();
    }

    public Observable<Throwable> getErrorSubj() {
        // defer reads the flag at subscribe time. Only the first subscriber after the flag was set
        // gets the prepended signal, because the flag is then cleared.
        return Observable.defer(() -> {
            if (actualSignalPending) {
                actualSignalPending = false;
                return errorSubject.startWith(new Throwable());
            }
            return errorSubject.hide();
        });
    }

    public ObservableList<ModelAbstract> getList() {
        return reportItems;
    }

    public Observable<Boolean> getProgressEvent() {
        return progressSubject;
    }

    public Observable<HealthReportState> getReportStateSubj() {
        return reportStateSubject.hide();
    }

    public Observable<Boolean> getScanAvailable() {
        // Each state is mapped on its own. In VIEW a scan is available only when the vehicle
        // access type is MASTER; UNKNOWN and PROCESSING give false.
        return reportStateSubject.flatMap(state -> {
            if (state == HealthReportState.VIEW) {
                return healthRepository.getVehicleAccessType()
                        .map(av -> av == UserVehicle.AccessType.MASTER)
                        .toObservable();
            }

            return Observable.just(false);
        });
    }

    public void loadReport(String reportId) {
        // LOADING is replaced by CONTENT in showReport, or by an error state in onLoadError.
        dataState.setState(DataState.LOADING);
        registerDisposable(healthRepository.loadReport(reportId)
                .subscribe(this::showReport, this::onLoadError));
    }

    public void onClickHelp() {
        healthSource.openHelp();
    }

    public void onClickHistory() {
        healthSource.openHistory();
    }

    public void openReportCategory(HealthReportCategory category) {
        // This needs currentReport to be non-null; the category data carries that report's id and
        // date.
        healthRepository.setCategoryData(new HealthCategoryData(currentReport.getId(), category,
                currentReport.getDate()));
        healthSource.openCategoryProblem();
    }

    public void retry() {
        refreshReport();
    }

    public void startScan() {
        // A scan started by the user has no request id and uses Source.User.
        startScan(null, Source.User);
    }

    private void loadReportById(String reportId) {
        loadReport(reportId);
    }

    public void startScan(String requestId, Source source) {
        analytics.logEvent(ResourceIds.HealthCheck_Main_ScanButtonPushed);
        // Progress is set true on subscribe and false on success, error or disposal through
        // doFinally. The returned id is then loaded like any report.
        registerDisposable(healthRepository.shareReport(requestId, source)
                .doOnSubscribe(d -> progressSubject.onNext(true))
                .doFinally(() -> progressSubject.onNext(false))
                .subscribe(this::loadReportById, this::onCheckError)
        );
    }

    private void cancelPolling() {
        if (this.pollSubscription != null) {
            this.pollSubscription.dispose();
            // Setting the field to null lets later calls see that no poll is active.
            this.pollSubscription = null;
        }
    }

    private void onCheckError(Throwable err) {
        timber.log.Timber.e(err, "Can'Single start check health");

        // A refresh happens only when no complete report is shown, so a finished report stays
        // visible after a new scan fails.
        if (currentReport == null || currentReport.getState() != ReportState.Complete) {
            refreshReport();
        }

        if (err instanceof CheckFailedException) {
            healthSource.openUnsuccessful();
        } else errorSubject.onNext(err);
    }

    private void onLoadError(Throwable err) {
        timber.log.Timber.e(err, "Can'Single load report");

        // ReportNotFoundException falls back to refreshReport, ScanRequestException opens the
        // unsuccessful screen, and any other error becomes the data state.
        if (err instanceof ReportNotFoundException) {
            refreshReport();
        } else if (err instanceof ScanRequestException) {
            healthSource.openUnsuccessful();
        } else {
            dataState.setState(DataState.error(err));
        }
    }

    private void refreshReport() {
        cancelPolling();
        // For the actual report, the last complete report is shown again if there is one;
        // otherwise loadReport is called with a null id. Other reports reload the id stored in
        // HealthData.
        if (isActualReport()) {
            if (previousReport != null) {
                showReport(previousReport);
            } else {
                loadReport(null);
            }

        } else {
            loadReport(healthRepository.getHealthData().getReportID());
        }
    }

    // Reloads the current report every 3 seconds while it is being processed
    private void schedulePolling() {
        // Any running poll is disposed first so only one timer ever reloads the report.
        if (this.pollSubscription != null) {
            this.pollSubscription.dispose();
        }

        // The first tick comes 3 seconds after the call and then every 3 seconds, each reloading
        // currentReport's id. The poll ends when showReport receives a report that is not
        // Processing.
        this.pollSubscription = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> subscribeToReport(currentReport.getId()));
        // The poll is also registered, so it is disposed along with the view model.
        registerDisposable(this.pollSubscription);
    }

    private void showReport(HealthReport report) {
        // CONTENT is set even when the report is unchanged or null, which ends a LOADING state.
        dataState.setState(DataState.CONTENT);
        // A poll that returns an equal report, or two nulls, leaves the state and the list as they
        // are.
        if (Objects.equals(currentReport, report)) {
            return;
        }

        if (currentReport != null && currentReport.getState() == ReportState.Complete) {
            previousReport = currentReport;
        }
        currentReport = report;

        // A null report clears currentReport but leaves the state subject, the poll and the list
        // unchanged.
        if (report == null) {
            return;
        }

        if (report.getState() == ReportState.Processing) {
            reportStateSubject.onNext(HealthReportState.PROCESSING);
            schedulePolling();
        } else {
            reportStateSubject.onNext(HealthReportState.VIEW);
            cancelPolling();
        }

        // The list is the report header, then a title row, then the categories. For example, 3
        // categories give 5 items.
        final List<ModelAbstract> data = new ArrayList<>();
        data.add(report);

        data.add(new LayoutResModel(LayoutIds.view_health_category_title));
        data.addAll(report.getCategories());
        reportItems.set(data);
    }

    /**
     * This works like loadReport but does not set LOADING, so polling ticks don't switch the
     * screen into the loading state.
     */
    private void subscribeToReport(String reportId) {
        registerDisposable(healthRepository.loadReport(reportId)
                .subscribe(this::showReport, this::onLoadError));
    }
}
