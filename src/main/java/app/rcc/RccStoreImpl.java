/*
 * Answers the remote car control store calls from the selected vehicle held in UserStore and from
 * RccApi. Device information is a stream that follows the selected vehicle: it polls the device
 * every ten seconds and starts again from scratch when the selection changes. The other getters
 * read the store's current value at the moment they are called.
 */
package app.rcc;

import app.rcc.api.RccApi;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RccStoreImpl implements RccStore {

    private final RccApi api;
    private final UserStore store;

    public RccStoreImpl(RccApi api, UserStore store) {
        this.api = api;
        this.store = store;
    }

    /**
     * Vehicles with no device number are dropped, so nothing is polled for them. switchMap cancels
     * the polling for the previous vehicle as soon as a new one is selected.
     */
    private Observable<DeviceInformation> getDevicePeriodicObservable() {
        return store.getSelectedVehicleState()
                .filter((Predicate<UserVehicle>) vehicle -> vehicle.getDeviceNumber()!=(null))
                .switchMap(vehicle -> {

                    // An expired proof of ownership ends the whole stream with
                    // ProofOfOwnershipExpiredException, and no further selections are followed.
                    if (vehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                        return Observable.error(new ProofOfOwnershipExpiredException());
                    } else {

                        // repeatWhen subscribes to the request again ten seconds after each time
                        // it completes, and this is what makes the stream periodic.
                        return api.getDeviceInformation(vehicle.getDeviceNumber())
                                .doOnNext((Consumer<DeviceInformation>) deviceInformation -> {
                                    Timber.d("RccStore getDevicePeriodicObservable %s", deviceInformation.getState().getStatus());
                                })
                                .repeatWhen(observable -> observable.delay(10, TimeUnit.SECONDS));
                    }
                });
    }

    @Override
    public UserVehicleState getUserVehicleState() {
        // Reads the store's current value once, so the result does not follow later changes of
        // vehicle.
        return store.getSelectedVehicleState().getValue().getUserVehicleState();
    }

    @Override
    public DeviceCommandSender getCommandSender() {
        // A new sender is built on each call, sharing this store's api and UserStore.
        return new DeviceCommandSender(api, store);
    }

    @Override
    public MembershipState getMembershipState() {
        return store.getSelectedVehicleState().getValue().getMembership().getState();
    }

    @Override
    public Observable<DeviceInformation> getDeviceInformation() {
        // The polling runs on the io scheduler, and results are delivered on the Android main
        // thread.
        return  getDevicePeriodicObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
