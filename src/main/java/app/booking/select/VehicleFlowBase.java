/*
 * Extends the dealer flow with picking one of the user's vehicles and with photo attachments.
 * observeUserVehicles selects the only vehicle directly, or emits SELECT_CAR on stepSubject so the
 * user can choose. selectUserVehicle stores the vehicle in the record, publishes the record and
 * calls the subclass hook onVehicleChanged. navigateTo routes SELECT_CAR and ADD_CAR and hands
 * other keys to DealerFlowBase. The attachment methods delegate to the AttachViewModel.
 */
package app.booking.select;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.services.model.DealerInitState;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

import io.reactivex.Observable;

import java.util.List;

public abstract class VehicleFlowBase<InitState extends DealerInitState, Record extends UserVehicleServiceRecord> extends DealerFlowBase<InitState, Record> {
    public final static String SELECT_CAR = "select_car";
    public final static String ADD_CAR = "add_car";

    private AttachViewModel attachFileViewModel;
    protected UserStore userStore;
    protected DealerService2 dealers;

    public AttachViewModel getAttachFileViewModel() {
        return attachFileViewModel;
    }

    public VehicleFlowBase(BaseActivity context, ScreenPresenter screenPresenter, AttachViewModel attachFileViewModel, UserStore userStore, DealerService2 dealers, ServicesPresenter servicesPresenter) {
        super(context, servicesPresenter);
        this.userStore = userStore;
        this.dealers = dealers;
        this.attachFileViewModel = attachFileViewModel;
    }

    public Observable<EventAttachFile> getEventAttachFile() {
        return attachFileViewModel.getEvents();
    }

    public void reAttachFile(AttachedPhoto photo) {
        attachFileViewModel.retryUpload(photo);
    }

    public void removeFile(AttachedPhoto photo) {
        attachFileViewModel.removeFile(photo);
    }

    protected void observeUserVehicles() {
        registerDisposable(
                userStore.observeVehicles()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(vehicles -> {
                            // With exactly one vehicle it is selected without a screen; with zero
                            // or several the selection screen is requested.
                            if (vehicles.size() == 1)
                                selectUserVehicle(vehicles.get(0));
                            else
                                stepSubject.onNext(SELECT_CAR);
                        })
        );
    }

    public void openCarSelection() {
        stepSubject.onNext(SELECT_CAR);
    }

    @Override
    protected void navigateTo(String key) {
        switch (key) {
            case SELECT_CAR:
                screenPresenter.navigateTo("KEY_VEHICLES");
                break;
            case ADD_CAR:
                // The add-vehicle screen opens for a result with request code 560, the same code
                // FlowController uses.
                screenPresenter.navigateForResult(ServiceLocator.vehiclesFeature.addVehicleScreen(), 560);
                break;
            default:
                super.navigateTo(key);
        }
    }


    public Observable<List<UserVehicle>> getUserVehicles() {
        return userStore.getVehiclesHolder().observe();
    }

    public void selectUserVehicle(UserVehicle userVehicle) {
        // a dealer that does not serve the new vehicle's brand is dropped and the flow restarts
        if (!userVehicle.equals(record.getUserVehicle())
                && record.getDealer() != null
                && !record.getDealer().hasBrandId(userVehicle.getModel().getBrand().getId())
                && currentStep > 0) {
            // Clearing the dealer id makes DealerStep needed again. currentStep -1 puts the flow
            // back before its first step, and a fresh record replaces the old one. This reset
            // happens only past the first step.
            initState.setDealerId(null);
            currentStep = -1;
            record = createRecord();
        }

        // Also runs after a reset, so the new record starts with the chosen vehicle.
        record.setUserVehicle(userVehicle);
        recordSubject.onNext(record);

        onVehicleChanged();
    }

    protected abstract void onVehicleChanged();
}
