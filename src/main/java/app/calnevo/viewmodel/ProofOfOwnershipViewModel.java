/*
 * Holds the repository calls for the proof-of-ownership flow for one vehicle. It polls every 7
 * seconds, either for device readiness or, after starting the process, for process status, and
 * stops at a final value. Starting tolerates an already-started error. On confirmation it waits
 * for the refreshed vehicle and consents before emitting a result. It also reports whether the
 * vehicle's stored membership is absent or expired, and exposes the check-consents flag.
 */
package app.calnevo.viewmodel;

import app.consents.data.ConsentsRepository;
import app.consents.util.ConsentsMapper;

import com.ralvadex.dm.lib.features.membership.data.model.Membership;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipStartException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcedureStatus;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcessResult;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofStartErrorCode;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProofOfOwnershipViewModel {
    private final ProofOfOwnershipRepository repository;
    private final UserStore userStore;
    private final UserVehicle vehicle;
    private final Boolean checkConsents;
    private final ConsentsRepository consentsRepository;

    public ProofOfOwnershipViewModel(ProofOfOwnershipRepository repository, UserStore userStore, UserVehicle vehicle, Boolean checkConsents, ConsentsRepository consentsRepository) {
        this.repository = repository;
        this.userStore = userStore;
        this.vehicle = vehicle;
        this.checkConsents = checkConsents;
        this.consentsRepository = consentsRepository;
    }

    /**
     * getReadinessInfo is subscribed again 7 seconds after each completion. takeUntil emits the
     * first info whose isReady is true and then completes. For example, not ready at 0 s and 7 s
     * but ready at 14 s gives three emissions and then completion. An error ends the stream
     * without retrying.
     */
    public Observable<ProofOfOwnershipDeviceReadinessInfo> observeReadiness() {
        return repository.getReadinessInfo(vehicle.getDeviceNumber())
                .repeatWhen(repeats -> repeats.delay(7L, TimeUnit.SECONDS))
                .takeUntil(ProofOfOwnershipDeviceReadinessInfo::isReady)
                .toObservable();
    }

    /**
     * For every vehicle list the user store emits, passes on each vehicle whose device number
     * equals this vehicle's. A list without a match emits nothing.
     */
    protected Observable<UserVehicle> observeMatchingVehicle() {
        return userStore.getVehiclesHolder().sourceObservable()
                .<UserVehicle>flatMapIterable(ProofListFlattener.INSTANCE)
                .filter((UserVehicle userVehicle) -> userVehicle.getDeviceNumber().equals(vehicle.getDeviceNumber()));
    }

    public Boolean needsMembership() {
        // The vehicle is looked up again by id so that the membership comes from the store rather
        // than from the instance bound in the scope. A null membership counts as not needing one.
        UserVehicle currentVehiclerVehicle = userStore.getVehicleById(vehicle.getId());
        Membership membership = currentVehiclerVehicle.getMembership();

        return membership != null
                && (membership.getState() == MembershipState.ABSENT
                    || membership.getState() == MembershipState.EXPIRED);
    }

    public Observable<ProofOfOwnershipProcessResult> startProofOfOwnership() {
        // The start call must complete, or be forgiven by handleStartError, before any status
        // polling begins. Polling then repeats every 7 seconds until isProcessFinished holds.
        return repository.startProofOfOwnershipProcess(vehicle.getDeviceNumber(), vehicle.getId())
                .onErrorResumeNext(this::handleStartError)
                .andThen(
                        repository.getProcessInfo(vehicle.getDeviceNumber())
                                .repeatWhen(repeats -> repeats.delay(7L, TimeUnit.SECONDS))
                                .takeUntil(this::isProcessFinished)
                                .toObservable()
                                .flatMap(info -> {
                                    // A confirmed result is emitted only once both the matching
                                    // vehicle and the consents have emitted. Because
                                    // Observable.just(info) emits once, zip yields at most one
                                    // result, using the first matching vehicle. The consents are
                                    // saved to the user store and dropped from the result. If the
                                    // store never emits a match, no result follows for this info.
                                    if (info.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED) {
                                        Observable<UserVehicle> profileObservable = observeMatchingVehicle();
                                        Observable<? extends List<?>> consentsObservable = consentsRepository.getConsents()
                                                .map(ConsentsMapper::flatten)
                                                .doOnSuccess(userStore::setConsents)
                                                .toObservable();

                                        return Observable.zip(
                                                Observable.just(info),
                                                profileObservable,
                                                consentsObservable,
                                                (info1, vehicle, list) -> new ProofOfOwnershipProcessResult(info1, vehicle)
                                        );
                                    } else {
                                        // Pending and FAILURE statuses each produce a result with
                                        // a null vehicle, so observers still see every status
                                        // polled.
                                        return Observable.just(new ProofOfOwnershipProcessResult(info, null));
                                    }
                                })
                );
    }

    /**
     * Only ALREADY_STARTED is turned into completion, so polling continues against the process
     * already running. Every other error, including other start codes, ends the chain.
     */
    protected Completable handleStartError(Throwable throwable) {
        if (throwable instanceof ProofOfOwnershipStartException
                && ((ProofOfOwnershipStartException)throwable).getError().getCode() == ProofStartErrorCode.ALREADY_STARTED) {
            return Completable.complete();
        }

        return Completable.error(throwable);
    }

    protected boolean isProcessFinished(ProofOfOwnershipInfo proofOfOwnershipInfo) {
        // FAILURE and CONFIRMED are the only final statuses; any other status keeps the polling
        // going.
        return proofOfOwnershipInfo.getStatus() == ProofOfOwnershipProcedureStatus.FAILURE
                || proofOfOwnershipInfo.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED;
    }

    public Boolean getCheckConsents() {
        return checkConsents;
    }
}
