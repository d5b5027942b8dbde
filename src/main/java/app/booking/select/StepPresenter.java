/*
 * Runs a multi-step wizard as a view model. Subclasses supply the ordered steps and a fresh
 * record, and nextStep and onBack move an index through the list, entering only steps whose
 * isNeeded returns true. Entering a step pushes its key into stepSubject; the subscription made in
 * the constructor hands each key to navigateTo, which maps the built-in keys to screens and
 * finishes the activity on STOP. initCreator must run before nextStep, because it builds the step
 * list. initViewer instead shows the view screen and loads the request history into an adapter
 * that is made lazily.
 */
package app.booking.select;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.analytics.AnalyticsTracker;
import app.core2.RecyclerConfig;
import app.history.RequestHistoryAdapter;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the service request wizards (maintenance, repair, spare parts, credit, test drive). A
 * creator walks an ordered list of steps, skipping the ones not needed, and builds a record; a
 * viewer shows an existing request read-only. Step keys pushed to stepSubject are turned into
 * screens by navigateTo.
 */
public abstract class StepPresenter<InitState, Record> extends BaseViewModel {
    /**
     * Built-in keys handled by navigateTo. Any other key, such as a step's own key, falls to the
     * default case and does nothing here unless a subclass overrides navigateTo.
     */
    public static final String LOADING = "loading";
    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
    public static final String VIEW = "view";
    public static final String STOP = "stop";

    AnalyticsTracker analyticsTracker;
    protected ScreenPresenter screenPresenter;
    protected ServicesPresenter servicesPresenter;

    public InitState initState;
    public Record record;
    /**
     * Keeps the latest record, so a late subscriber gets it at once. Each initCreator or
     * initViewer call emits a fresh record from createRecord.
     */
    public final BehaviorSubject<Record> recordSubject = BehaviorSubject.create();
    /**
     * No replay: only subscribers already present when a key is emitted see it, such as the
     * constructor's navigateTo subscription.
     */
    public final PublishSubject<String> stepSubject = PublishSubject.create();

    /** True when an existing request is shown; such a request is never sent again. */
    protected boolean viewerMode;
    /**
     * -1 means no step has been entered yet, so the first nextStep lands on index 0. After the
     * last step the index can reach steps.size().
     */
    protected int currentStep = -1;
    private List<WizardStep> steps = new ArrayList<>();
    private String serviceId;

    public final ObservableBoolean isCompleted = new ObservableBoolean(false);
    /** The request state's colour resource; before a state is known, that of no state. */
    public final ObservableInt statusColor = new ObservableInt(app.text.util.ViewUtils.getStateColorRes(null));
    protected final ObservableField<String> statusText = new ObservableField<>();
    private final ObservableBoolean isLoaded = new ObservableBoolean(false);
    private final ObservableBoolean sendRequestActive = new ObservableBoolean(true);
    /**
     * Mirrors isCompleted for Rx consumers. It starts at false like isCompleted and is fed by the
     * callback registered in the constructor.
     */
    private final BehaviorSubject<Boolean> completedSubject = BehaviorSubject.createDefault(false);

    private RequestHistoryAdapter historyAdapter;
    private RecyclerConfig historyListConfig;

    public StepPresenter(BaseActivity context, ServicesPresenter servicesPresenter) {
        super(context);
        this.servicesPresenter = servicesPresenter;
        // Every key that steps and wizard methods emit reaches navigateTo through this
        // subscription, which is handed to registerDisposable.
        registerDisposable(stepSubject.subscribe(this::navigateTo));
        isCompleted.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // ObservableBoolean only notifies when its value actually changes, so setting the
                // same value twice emits nothing here.
                completedSubject.onNext(isCompleted.get());
            }
        });
    }

    /**
     * One page of the wizard. Entering it shows its screen; a step that is not needed is skipped.
     */
    public class WizardStep {
        private final String key;

        public WizardStep(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Returns true by default; subclasses override it so that nextStep and onBack pass over
         * the step.
         */
        public boolean isNeeded() {
            return true;
        }

        /**
         * Clears what the step chose, when the user goes back over it.
         */
        public void reset() {
        }

        public void onEnter() {
            stepSubject.onNext(key);
        }
    }

    protected abstract List<WizardStep> createSteps();

    protected abstract Record createRecord();

    public abstract void share();

    public abstract void checkDetails();

    protected abstract void cancelRequest();

    /**
     * Deletes the request shown in the viewer; what that means is up to cancelRequest.
     */
    public void delete() {
        cancelRequest();
    }

    /**
     * Starts a new request from the given start state.
     */
    public void initCreator(InitState initState) {
        setInitState(initState);
    }

    protected void setInitState(InitState initState) {
        this.initState = initState;
        this.viewerMode = false;
        // Rebuilding the steps and resetting currentStep starts the wizard over. No step is
        // entered until nextStep is called.
        this.steps = createSteps();
        this.currentStep = -1;
        this.record = createRecord();
        recordSubject.onNext(record);
    }

    /**
     * Shows the existing request with the given id; its history is loaded for the history list.
     */
    public void initViewer(String serviceId) {
        this.viewerMode = true;
        this.serviceId = serviceId;
        this.record = createRecord();
        recordSubject.onNext(record);
        // The view screen is requested before the history arrives. History errors are swallowed,
        // which leaves the history list empty.
        stepSubject.onNext(VIEW);
        if (servicesPresenter != null) {
            // getHistoryAdapter is lazy, so the adapter filled here is the same one that
            // getHistoryListConfig wraps, whichever of the two is called first.
            registerDisposable(servicesPresenter.getRequestHistory(serviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> getHistoryAdapter().setItems(items), error -> {
                    }));
        }
    }

    /**
     * Enters the next step that is needed; past the last one the wizard stops.
     */
    public void nextStep() {
        // Pre-increment moves off the current step first. E.g. with steps [A, B, C] where B is not
        // needed and currentStep is 0, the loop checks B, skips it and enters C at index 2. A
        // further call raises currentStep to 3 and sends STOP.
        while (++currentStep < steps.size()) {
            WizardStep step = steps.get(currentStep);
            if (step.isNeeded()) {
                step.onEnter();
                return;
            }
        }
        stepSubject.onNext(STOP);
    }

    /**
     * Goes back to the previous needed step, clearing each step passed on the way; before the
     * first step, or in a viewer, the wizard stops.
     */
    public void onBack() {
        if (viewerMode) {
            stepSubject.onNext(STOP);
            return;
        }
        // Clamping to the last index means the loop starts at the step before it. E.g. with three
        // steps and currentStep 3, it becomes 2 and the loop first looks at index 1.
        if (currentStep >= steps.size()) {
            currentStep = steps.size() - 1;
        }
        // Each step landed on is reset before its isNeeded check, needed or not; the step being
        // left is not reset. Running past index 0 sends STOP and leaves currentStep at -1, so a
        // later nextStep starts from index 0 again.
        while (--currentStep >= 0) {
            WizardStep step = steps.get(currentStep);
            step.reset();
            if (step.isNeeded()) {
                step.onEnter();
                return;
            }
        }
        stepSubject.onNext(STOP);
    }

    public void skip() {
        nextStep();
    }

    protected void navigateTo(String key) {
        switch (key) {
            case LOADING:
                screenPresenter.replaceScreen("KEY_LOADING");
                break;
            case RESULT:
                screenPresenter.replaceScreen("KEY_RESULT");
                break;
            case SUCCESS:
                screenPresenter.replaceScreen("KEY_SUCCESS");
                break;
            case VIEW:
                screenPresenter.replaceScreen("KEY_VIEW_REQUEST");
                break;
            case STOP:
                // Without an activity, STOP changes nothing.
                if (getBaseActivity() != null) {
                    getBaseActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    public Record getServiceRecord() {
        return record;
    }

    public BehaviorSubject<Record> getRecordSubject() {
        return recordSubject;
    }

    public InitState getInitState() {
        return initState;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isViewOnly() {
        return viewerMode;
    }

    public ObservableBoolean getIsLoaded() {
        return isLoaded;
    }

    public void setDataLoaded(boolean loaded) {
        isLoaded.set(loaded);
    }

    public ObservableField<String> getStatus() {
        return statusText;
    }

    /**
     * Emits the completion flag now and on each change.
     */
    public Observable<Boolean> isCompletedObservable() {
        return completedSubject;
    }

    public ObservableBoolean getSendRequestActive() {
        return sendRequestActive;
    }

    public void setSendRequestActive(boolean active) {
        sendRequestActive.set(active);
    }

    /**
     * The request's history, loaded by initViewer.
     */
    public RecyclerConfig getHistoryListConfig() {
        if (historyListConfig == null) {
            // Built once, over the shared history adapter; getContext is read only on that first
            // call.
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
