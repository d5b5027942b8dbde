/*
 * Backs the insurance request screens with bindable observable fields and action methods. The
 * constructor subscribes at once, on the main thread, to the presenter's record and to its
 * insurance types. setServiceId later switches the model to an existing request, loading its
 * state, details and history. Actions either change the presenter, move through the flow object,
 * or send, cancel or remove a request through a progress-aware observer, and every subscription is
 * handed to registerDisposable.
 */
package app.insurance.dealer;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.core2.RecyclerConfig;
import app.history.RequestHistoryAdapter;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.resources.PluralsIds;
import app.resources.ResourceIds;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.ViewUtils;
import app.ui.base2.BaseViewModel;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.services.model.RequestState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Screen model of the insurance request: the details form (vehicle, insurance type, due period,
 * photos) and the request screen that sends a new request or shows an existing one. The record
 * lives in the insurance presenter; the step order in the details flow controller.
 */
public class FileAttachViewModel extends BaseViewModel {

    /** Pickers the details screen opens on request. */
    public enum PickerType {
        PERIOD
    }

    /**
     * Public so that a layout binding can reach the presenter directly.
     */
    public final InsurancePresenter presenter;
    private final InsuranceDetailsPresenter flow;
    private final AnalyticsTracker analytics;

    /** True once the data of the screen is there; content shows instead of progress. */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Stays null until the type load succeeds; while it is null, bindInsuranceTypes shows no
     * buttons.
     */
    public final ObservableField<List<InsuranceType>> insuranceTypes = new ObservableField<>();
    public final ObservableField<InsuranceType> selectedType = new ObservableField<>();
    public final ObservableField<InsuranceServiceRecord> record = new ObservableField<>();
    /** The due period shown on the details form. */
    public final ObservableField<String> subtitle = new ObservableField<>();

    /** An existing request is shown: it cannot be sent. */
    public final ObservableBoolean dealerFlag = new ObservableBoolean(false);
    /** The shown request is cancelled or done. */
    public final ObservableBoolean typeFlag = new ObservableBoolean(false);
    /** The shown request's state. */
    public final ObservableField<String> title = new ObservableField<>();
    /** The request is being sent. */
    public final ObservableBoolean lastFlag = new ObservableBoolean(false);

    /**
     * A PublishSubject: a picker request sent while no one is observing is dropped, not replayed.
     */
    private final PublishSubject<PickerType> pickerRequests = PublishSubject.create();
    /**
     * Starts at false and replays its latest value, so a late subscriber to isCompletedObservable
     * still gets the current state.
     */
    private final BehaviorSubject<Boolean> completedSubject = BehaviorSubject.createDefault(false);
    /**
     * Built on first use by getHistoryAdapter, which needs a context.
     */
    private RequestHistoryAdapter historyAdapter;
    private RecyclerConfig historyListConfig;

    public FileAttachViewModel(BaseActivity activity, AnalyticsTracker analytics, InsurancePresenter presenter,
                               InsuranceDetailsPresenter flow) {
        super(activity);
        this.analytics = analytics;
        this.presenter = presenter;
        this.flow = flow;

        // Errors go to an empty handler, so RxJava does not pass them to its global error handler;
        // the stream then ends and the form stops updating.
        registerDisposable(presenter.observeRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecord, error -> {
                }));
        // loading turns true on both success and failure, so progress never stays up after a
        // failed load; on failure the types stay null.
        registerDisposable(presenter.loadInsuranceTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> {
                    insuranceTypes.set(types);
                    loading.set(true);
                }, error -> loading.set(true)));
    }

    private void showRecord(InsuranceServiceRecord serviceRecord) {
        record.set(serviceRecord);
        // The same record object is pushed again after each change, so the fields are told.
        record.notifyChange();
        selectedType.set(serviceRecord.getType());
        // Example: months 3 gives getQuantityString(months_plurals, 3, 3), the plural form for 3
        // with 3 filled in; null months clears the subtitle.
        subtitle.set(serviceRecord.getMonths() != null
                ? getContext().getResources().getQuantityString(PluralsIds.months_plurals,
                serviceRecord.getMonths(), serviceRecord.getMonths())
                : null);
    }

    /**
     * Fills the container with one choice per insurance type; the selected one is checked.
     */
    public static void bindInsuranceTypes(ViewGroup container, List<InsuranceType> types, InsuranceType selected,
                                          FileAttachViewModel viewModel) {
        // Old buttons are removed first, so a second call rebuilds the list instead of appending
        // to it.
        container.removeAllViews();
        if (types == null) {
            return;
        }
        for (InsuranceType type : types) {
            RadioButton button = new RadioButton(container.getContext());
            button.setText(type.name);
            // A button is checked only when its type equals selected; with no selection, every
            // button starts unchecked.
            button.setChecked(type.equals(selected));
            button.setOnClickListener(v -> {
                // The passed model may be null, and in that case a click is ignored.
                if (viewModel != null) {
                    viewModel.onTypeSelected(type);
                }
            });
            container.addView(button);
        }
    }

    public void onTypeSelected(InsuranceType type) {
        analytics.logEvent(ResourceIds.Insurance_InsuranceDetails_InsuranceTypeSelected);
        presenter.setType(type);
    }

    public void openDateSelection() {
        // This only emits; the view has to observe observePickerRequests to actually open the
        // picker.
        pickerRequests.onNext(PickerType.PERIOD);
    }

    /**
     * Typed as Observable, so callers see only the receiving side of the subject.
     */
    public Observable<PickerType> observePickerRequests() {
        return pickerRequests;
    }

    public void onPeriodSelected(Integer months) {
        analytics.logEvent(ResourceIds.Insurance_InsuranceDetails_PeriodSelected);
        presenter.setMonths(months);
    }

    public void openCarSelection() {
        flow.openCarSelection();
    }

    /**
     * Saving is possible once the record is complete and the photos, if any, are attached.
     */
    public Observable<Boolean> observeSaveEnabled() {
        return presenter.isLoading();
    }

    public void acceptDetails() {
        analytics.logEvent(ResourceIds.Insurance_InsuranceDetails_RequestButtonPushed);
        flow.goNext();
    }

    /**
     * Sends the request; a shown existing request is never sent again.
     */
    public void enroll() {
        // dealerFlag is set by setServiceId, so once an existing request is shown this method
        // returns at once.
        if (dealerFlag.get()) {
            return;
        }
        // Raised before subscribing and cleared in both onComplete and onError, after the base
        // handling, so it cannot stay set once the send ends.
        lastFlag.set(true);
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                lastFlag.set(false);
                // Only a completed send moves the flow on; an error leaves the screen where it is.
                flow.goNext();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lastFlag.set(false);
            }
        };
        presenter.observeRequest().observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The observer is also the subscription, so registering it lets it be disposed of.
        registerDisposable(observer);
    }

    /**
     * Shows the existing request with the given id, with its state and history.
     */
    public void setServiceId(String serviceId) {
        // Set first, so enroll is blocked and delete is allowed before anything has loaded.
        dealerFlag.set(true);
        // False shows progress until loadRequest completes and sets it back to true.
        loading.set(false);
        registerDisposable(presenter.getRequests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    // Example: status DONE or CANCELLED sets typeFlag and the subject to true; any
                    // other status gives false.
                    boolean completed = request.getStatus() == RequestState.CANCELLED
                            || request.getStatus() == RequestState.DONE;
                    typeFlag.set(completed);
                    completedSubject.onNext(completed);
                    title.set(ViewUtils.getStateLabel(getContext(), request.getStatus()));
                }, error -> {
                }));
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                loading.set(true);
            }
        };
        presenter.loadRequest(serviceId).subscribe(observer);
        registerDisposable(observer);
        // Each history emission replaces the adapter's items, and the adapter is built on first
        // use.
        registerDisposable(presenter.fetchHistory(serviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> getHistoryAdapter().setItems(items), error -> {
                }));
    }

    public Observable<Boolean> isCompletedObservable() {
        return completedSubject;
    }

    /**
     * Removes the shown request: a completed one only from the history, an open one is cancelled
     * and removed.
     */
    public void delete() {
        // Nothing is removed unless an existing request is shown and the presenter holds its id.
        if (!dealerFlag.get() || presenter.getRequestId() == null) {
            return;
        }
        // typeFlag picks the call below: true (cancelled or done) uses startPolling and false uses
        // refresh; in either case, completion finishes the flow.
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                flow.finish();
            }
        };
        (typeFlag.get() ? presenter.startPolling() : presenter.refresh())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        registerDisposable(observer);
    }

    /**
     * Sharing is not offered for insurance requests.
     */
    public void share() {
    }

    public void back() {
        flow.handleBack();
    }

    public RecyclerConfig getHistoryListConfig() {
        // Built once from the history adapter and then kept, so every caller gets the same config.
        if (historyListConfig == null) {
            historyListConfig = new RecyclerConfig.RecyclerConfigBuilder(getHistoryAdapter()).build(getContext());
        }
        return historyListConfig;
    }

    private RequestHistoryAdapter getHistoryAdapter() {
        if (historyAdapter == null) {
            historyAdapter = new RequestHistoryAdapter(getContext());
        }
        return historyAdapter;
    }
}
