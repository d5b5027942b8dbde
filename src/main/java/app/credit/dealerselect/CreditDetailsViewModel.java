/*
 * Drives a credit application wizard that keeps one CreditServiceRecord and publishes each change
 * on recordSubject. It also routes step keys to screens or to a duration picker. In creator mode
 * initCreator loads the vehicle, dealer and brand list into a fresh record before advancing; in
 * viewer mode initViewer loads an existing request by id and fills the status fields. The steps,
 * the seek bar listener and the select methods all write into the same record, and the
 * constructor's subscription turns each emission into payment text, validity and binding
 * notifications. submitRequest sends the record to the credit service and cancelRequest deletes it
 * there.
 */
package app.credit.dealerselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.AttrIds;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.PluralsIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.ui.adapter.ItemAdapter;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.ui.dialog.ItemPickerDialog;
import app.core2.AppConfig2;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.ViewUtils;
import app.price.format.PriceFormatter;
import credit.data.CreditService;
import app.services.presenter.ServicesPresenter;
import app.booking.select.DealerFlowBase;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.credit.models.CreditEntity;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRequest;
import com.ralvadex.dm.lib.features.credit.models.InitState;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.RequestState;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CreditDetailsViewModel extends DealerFlowBase<InitState, CreditServiceRecord> {

    /**
     * Granularity of the amount; the seek bar snaps its progress down to a multiple of this value.
     */
    public static final int amountStep = AppConfig2.AMOUNT_STEP;
    /**
     * Percent of the catalog price that maxPayment allows as the largest amount.
     */
    public static final int maxPaymentPercent = AppConfig2.MAX_PAYMENT_PERCENT;

    AnalyticsTracker analytics;
    ScreenPresenter navigator;
    CreditService creditApi;
    DealerService2 dealerApi;
    PriceFormatter priceFormatter;

    /**
     * True only while the record has both months and an amount; the constructor's subscription
     * updates it.
     */
    private ObservableBoolean paymentValid = new ObservableBoolean(false);
    /**
     * The payment label: the formatted amount, or a prompt string while no amount is set.
     */
    public final ObservableField<String> paymentText = new ObservableField<>();

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Without a known price the seek bar changes nothing. Integer division drops the
            // remainder: with a step of 1000, progress 2750 becomes 2000.
            if (hasPrice()) {
                // snap the progress down to a whole number of amount steps
                int result = progress / getAmountStep() * getAmountStep();
                setAmount(result);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };



    public CreditDetailsViewModel(BaseActivity activity, ServicesPresenter presenter) {
        super(activity, presenter);

        // Runs on every record emission, so any writer that calls recordSubject.onNext refreshes
        // the price, the payment text and paymentValid together.
        registerDisposable(recordSubject.subscribe(creditServiceRecord -> {
            notifyPropertyChanged(BindingIds.catalogPrice);

            if (creditServiceRecord.getAmount() != null)
                paymentText.set(formatAmount(creditServiceRecord.getAmount()));
            else
                paymentText.set(activity.getString(ResourceIds.credit_add_payment));
            notifyPropertyChanged(BindingIds.paymentText);

            // An amount of 0 counts as set, so when a price is known only the months decide
            // validity.
            paymentValid.set(creditServiceRecord.getMonths() != null && creditServiceRecord.getAmount() != null);

        }));
    }

    protected void setAmount(Integer value) {
        // A null value is always published and an equal value is not, so the seek bar firing again
        // with the same snapped value does not re-emit the record.
        if (value == null || !value.equals(record.getAmount())) {
            record.setAmount(value);
            recordSubject.onNext(record);
        }
    }

    @Override
    public void share() {

    }

    public void next() {
        nextStep();
    }

    @Override
    public void checkDetails() {

    }

    @Override
    public void onBack() {
        analytics.logEvent(ResourceIds.Credit_CreditDetails_BackButtonPushed);
        super.onBack();
    }

    /**
     * Stores the brand and publishes the record before advancing, so listeners see the brand
     * before the next step runs.
     */
    public void selectBrand(Brand brand) {
        record.setBrand(brand);
        recordSubject.onNext(record);
        nextStep();
    }

    public Float getCatalogPrice() {
        return record.getCatalogVehicle() != null ? record.getCatalogVehicle().getPrice() : null;
    }

    public void submitRequest() {
        // Nothing is sent while viewing an existing request.
        if (viewerMode) return;
        analytics.logEvent(ResourceIds.Credit_CheckDetails_EnrollButtonPushed);
        // Sending stays disabled unless the call fails; on success it stays off and the wizard
        // moves on.
        setSendRequestActive(false);
        CreditEntity entity = new CreditEntity();
        // Reads ids from the chosen vehicle and the dealer, so both must be set in the record by
        // now.
        entity.setVehicleId(record.getCatalogVehicle().getId());
        entity.setDealerId(record.getDealer().getId());
        entity.setMonths(record.getMonths());
        entity.setAmount(record.getAmount());
        Completable request = creditApi.registerCredit(entity).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setSendRequestActive(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                nextStep();
            }
        };
        request.subscribeWith(observer);
        // Keeps the observer among the view model's registered disposables.
        registerDisposable(observer);
    }

    public void acceptDetails() {
        nextStep();
    }

    public void openDuration() {
        stepSubject.onNext("duration");
    }

    public void showDetails() {
        stepSubject.onNext("details");
    }

    public void openPayment() {
        // The payment screen opens only when there is no catalog price; when there is a price, the
        // seek bar sets the amount.
        if (! hasPrice()) {
            stepSubject.onNext("payment");
        }
    }

    @Override
    public void skip() {
        nextStep();
    }

    @Override
    public void initViewer(String serviceId) {
        super.initViewer(serviceId);
        // Data is marked as not loaded until the fetched record replaces the current one in
        // onSuccess.
        setDataLoaded(false);
        Single<CreditServiceRequest> request = creditApi.getCredit(serviceId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(glory -> {
                    // A request counts as completed once it is cancelled or done; cancelRequest
                    // uses this flag to pick the delete call.
                    isCompleted.set(glory.getStatus() == RequestState.CANCELLED || glory.getStatus() == RequestState.DONE);
                    statusText.set(ViewUtils.getStateLabel(MainApplication.getApp(), glory.getStatus()));
                    statusColor.set(ViewUtils.getStateTextColor(getContext(), glory.getStatus()));
                });
        // Builds the record on the io scheduler, because buildRecord makes further service calls,
        // then returns to the main thread for the UI updates.
        Single<CreditServiceRecord> result = request.observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(this::buildRecord)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver observer = new ErrorReportingSuccessObserver<CreditServiceRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(CreditServiceRecord creditServiceRecord) {
                super.onSuccess(creditServiceRecord);
                // The fetched record replaces the current one, so any earlier edits are dropped.
                record = creditServiceRecord;
                recordSubject.onNext(record);
                setDataLoaded(true);
            }
        };
        result.subscribeWith(observer);
        registerDisposable(observer);
    }

    public void stop() {
        stepSubject.onNext("stop");
    }

    public int getAmountStep() {
        return amountStep;
    }

    public int maxPayment() {
        // The cast applies to the float price before the multiplication, so the fraction is
        // dropped first: a price of 1999.9 with a percent of 50 gives 1999 * 50 / 100 = 999.
        // Returns 0 when there is no vehicle or no price.
        return record.getCatalogVehicle() != null && record.getCatalogVehicle().getPrice() != null
                ? (int) record.getCatalogVehicle().getPrice().floatValue() * maxPaymentPercent / 100 : 0 ;
    }
    @Override
    protected CreditServiceRecord createRecord() {
        return new CreditServiceRecord();
    }

    public String currencySymbol() {
        // Falls back to an empty string when there is no record or no vehicle, so formatting still
        // gets a symbol argument.
        return record != null && record.getCatalogVehicle() != null ? record.getCatalogVehicle().getCurrencySymbol() : "";
    }

    protected Single<CreditServiceRecord> buildRecord(CreditServiceRequest request) {
        // Each lookup is optional. A missing id or a failed call becomes a NULL sentinel, which
        // the zipper skips, so one failed lookup leaves that field null instead of failing the
        // whole record.
        return Single.zip(
                Single.just(request),
                request.getVehicleId() != null ? creditApi.getVehicle(request.getVehicleId())
                        .map(full -> (CatalogVehicle) full)
                        .onErrorReturn(e -> CatalogVehicle.NULL)
                        : Single.just(CatalogVehicle.NULL),
                request.getDealerId() != null ? dealerApi.getDealerShort(request.getDealerId())
                        .firstOrError()
                        .onErrorReturn(e -> DealerShort.NULL)
                        : Single.just(DealerShort.NULL),
                (r, v, d) -> {
                    CreditServiceRecord res = new CreditServiceRecord();
                    if (! v.isNULL()) res.setCatalogVehicle(v);
                    if (! d.isNULL()) res.setDealer(d);
                    // Only amount and months are copied from the request; the brand stays unset
                    // here.
                    res.setAmount(r.getAmount());
                    res.setMonths(r.getMonths());
                    return res;
                }
        );
    }

    public void setAmountText(String text) {

        Integer val;
        // Empty, non-numeric or null text all become a null amount. When a price is known, values
        // above maxPayment are clamped to it.
        try {
            val = Integer.parseInt(text);
            if (getCatalogPrice() != null && val > maxPayment())
                val = maxPayment();
        } catch (NumberFormatException | NullPointerException ex) {
            val = null;
        }
        setAmount(val);
    }

    public boolean hasPrice() {
        return getCatalogPrice() != null;
    }

    @Override
    public void initCreator(InitState initialState) {
        super.initCreator(initialState);

        // Creator mode counts as loaded at once; the wizard sits on the loading step until the
        // record arrives.
        setDataLoaded(true);

        stepSubject.onNext("loading");

        // Only the dealer and vehicle ids from the initial state seed the request, and buildRecord
        // resolves them into objects.
        CreditServiceRequest initialRequest = new CreditServiceRequest();
        initialRequest.setDealerId(initialState.getDealerId());
        initialRequest.setVehicleId(initialState.getCatalogVehicleId());

        Single<CreditServiceRecord> sources = Single.just(initialRequest)
                .flatMap(this::buildRecord);

        // Waits for both the record and the brand list. An error from the brand call fails the
        // whole load, unlike the lookups inside buildRecord.
        Single<CreditServiceRecord> result = Single.zip(
                sources,
                creditApi.getBrands(),
                (loaded, brands) -> {
                    // a brand is preselected only when there is exactly one
                    loaded.setBrand(brands.size() == 1 ? brands.get(0) : null);
                    return loaded;
                }
        )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSuccessObserver observer = new ErrorReportingSuccessObserver<CreditServiceRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(CreditServiceRecord creditServiceRecord) {
                super.onSuccess(creditServiceRecord);
                record = creditServiceRecord;
                recordSubject.onNext(record);
                // Advances only after the record, with its brand, has been stored and published.
                nextStep();
            }
        };
        result.subscribeWith(observer);
        registerDisposable(observer);

    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return seekBarListener;
    }

    public String durationText() {
        // Months are shown as whole years, used both to pick the plural and as the number: 36
        // gives 3 and 18 gives 1. Returns null when no months are set.
        return record.getMonths() != null ?
                getContext().getResources().getQuantityString(PluralsIds.years_plurals,
                record.getMonths() / 12, record.getMonths() / 12) : null;
    }

    public ObservableBoolean getPaymentValid() {
        return paymentValid;
    }

    public String amountText() {
        return formatAmount(record.getAmount());
    }

    protected String formatAmount(Integer value) {
        // A null value stays null, so callers such as the constructor can fall back to their own
        // text.
        return value != null ? priceFormatter.formatPrice((float) value, currencySymbol()) : null;
    }

    @Override
    protected void navigateTo(String stepKey) {
        // Maps wizard step keys to navigator screen keys; any key not listed here goes to the base
        // class.
        switch (stepKey) {
            case "brand":
                navigator.navigateTo("KEY_BRAND");
                break;
            case "car_details":
                // With no vehicle there is nothing to show, so this key navigates nowhere.
                if (record.getCatalogVehicle() != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("CATALOG_VEHICLE", record.getCatalogVehicle());
                    navigator.navigateToScreen(new ScreenData("KEY_CAR_DETAILS", args));
                }
                break;
            case "cars":
                navigator.navigateTo("KEY_CARS");
                break;
            case "details":
                navigator.navigateTo("KEY_DETAILS");
                break;
            case "payment":
                navigator.navigateTo("KEY_DETAILS_PAYMENT");
                break;
            case "duration":
                // The resource array holds periods in years; the picker labels each one with the
                // years plural.
                List<Integer> periods = new ArrayList<>();
                int [] ys = getContext().getResources().getIntArray(AttrIds.credit_periods);
                for (int y : ys) {
                    periods.add(y);
                }
                ItemPickerDialog pd = new ItemPickerDialog<>(getContext(), new ItemAdapter<Integer>(getContext(), null) {
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_text_only, viewGroup, false);
                        String text = getContext().getResources().getQuantityString(PluralsIds.years_plurals, getItem(i), getItem(i));
                        DataBindingUtil.bind(v).setVariable(BindingIds.text, text);
                        return v;
                    }
                }, Observable.just(periods), getContext().getString(ResourceIds.credit_duration));
                pd.setListener(new ItemPickerDialog.ChoiceListener<Integer>() {
                    @Override
                    public void onItemSelected(Integer value) {
                        // Years are stored as months, so 3 becomes 36, which durationText divides
                        // back.
                        selectMonths(value * 12);
                    }

                    @Override
                    public void onAction() {

                    }
                });
                pd.show();
                break;
            default:
                super.navigateTo(stepKey);
        }
    }

    public Observable<List<CatalogVehicle>> loadCatalogVehicles() {
        // With no brand there is nothing to query, so an empty list is returned without calling
        // the service.
        if (record.getBrand() != null)
            return creditApi.getVehiclesByBrand(record.getBrand().getId()).toObservable();
        else {
            return Observable.just(new ArrayList<>());
        }
    }

    public void selectCatalogVehicle(CatalogVehicle vehicle) {
        record.setCatalogVehicle(vehicle);
        recordSubject.onNext(record);
        nextStep();
    }

    @Override
    protected List<WizardStep> createSteps() {
        // List order is the step order. The dealer step comes from createDealerStep, and the last
        // step carries only its key.
        List<WizardStep> steps = new ArrayList<>();
        steps.add(brandStep());
        steps.add(carsStep());
        steps.add(carDetailsStep());
        steps.add(createDealerStep());
        steps.add(new DetailsStep(this, "details"));
        steps.add(new ResultStep(this, "result"));
        steps.add(new WizardStep("success"));
        return steps;
    }

    public void selectMonths(int months) {
        // Unlike setAmount, this publishes the record even when the months are unchanged.
        analytics.logEvent(ResourceIds.Credit_CreditDetails_PeriodSelected);
        record.setMonths(months);
        recordSubject.onNext(record);
    }

    @Override
    protected void cancelRequest() {
        // Only an existing request opened in viewer mode can be cancelled.
        if (viewerMode && getServiceId() != null) {
            // A completed request is removed with deleteCredit, an open one with
            // deleteCreditAndHistory.
            Completable request = isCompleted.get()
                    ? creditApi.deleteCredit(getServiceId())
                    : creditApi.deleteCreditAndHistory(getServiceId());
            request = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // Once deletion completes, the wizard is sent the stop key.
                    stepSubject.onNext("stop");
                }
            };
            request.subscribeWith(observer);
            registerDisposable(observer);
        }
    }

    /**
     * These factories are protected and overridable, so subclasses can supply other steps.
     */
    protected WizardStep brandStep() {
        return new BrandStep(this, "brand");
    }

    protected WizardStep carsStep() {
        return new CarsStep(this, "cars");
    }

    protected WizardStep carDetailsStep() {
        return new CarDetailsStep(this, "car_details");
    }
}
