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

import e.a.b_2;
import e.a.m_2;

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
     * Re-queries readiness 7 seconds after each completion and stops at the first info reporting
     * ready.
     */
    public m_2<ProofOfOwnershipDeviceReadinessInfo> observeReadiness() {
        return repository.getReadinessInfo(vehicle.getDeviceNumber())
                .g(repeats -> repeats.b(7L, TimeUnit.SECONDS))
                .b(ProofOfOwnershipDeviceReadinessInfo::isReady)
                .d();
    }

    /**
     * Emits every stored vehicle whose device number equals this view model's vehicle's device
     * number.
     */
    protected m_2<UserVehicle> observeMatchingVehicle() {
        return userStore.getVehiclesHolder().d()
                .e(ProofListFlattener.INSTANCE)
                .a((UserVehicle userVehicle) -> userVehicle.getDeviceNumber().equals(vehicle.getDeviceNumber()));
    }

    /**
     * True only for an ABSENT or EXPIRED membership; a null membership gives false. Throws if the
     * store has no vehicle with this id.
     */
    public Boolean needsMembership() {
        UserVehicle currentVehiclerVehicle = userStore.getVehicleById(vehicle.getId());
        Membership membership = currentVehiclerVehicle.getMembership();

        return membership != null
                && (membership.getState() == MembershipState.ABSENT
                    || membership.getState() == MembershipState.EXPIRED);
    }

    /**
     * An ALREADY_STARTED start error is treated as success, so polling picks up an existing
     * process.
     */
    public m_2<ProofOfOwnershipProcessResult> startProofOfOwnership() {
        return repository.startProofOfOwnershipProcess(vehicle.getDeviceNumber(), vehicle.getId())
                .a(this::handleStartError)
                .a(
                        repository.getProcessInfo(vehicle.getDeviceNumber())
                                .g(repeats -> repeats.b(7L, TimeUnit.SECONDS))
                                .b(this::isProcessFinished)
                                .d()
                                .c(info -> {
                                    // On CONFIRMED, waits for the matching vehicle and a consents
                                    // refresh to both emit before returning the result. FAILURE
                                    // returns the info with a null vehicle.
                                    if (info.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED) {
                                        m_2<UserVehicle> profileObservable = observeMatchingVehicle();
                                        m_2<List> consentsObservable = consentsRepository.getConsents()
                                                .d(ConsentsMapper::flatten)
                                                .c(userStore::setConsents)
                                                .g();

                                        // The consents list is fetched only so its side effect of
                                        // storing consents happens; it is dropped from the result.
                                        return m_2.b(
                                                m_2.f(info),
                                                profileObservable,
                                                consentsObservable,
                                                (info1, vehicle, list) -> new ProofOfOwnershipProcessResult(info1, vehicle)
                                        );
                                    } else {
                                        return m_2.f(new ProofOfOwnershipProcessResult(info, null));
                                    }
                                })
                );
    }

    /**
     * Only ALREADY_STARTED is swallowed; every other error continues downstream.
     */
    protected b_2 handleStartError(Throwable throwable) {
        if (throwable instanceof ProofOfOwnershipStartException
                && ((ProofOfOwnershipStartException)throwable).getError().getCode() == ProofStartErrorCode.ALREADY_STARTED) {
            return b_2.e();
        }

        return b_2.a(throwable);
    }

    /**
     * FAILURE and CONFIRMED are the terminal statuses that stop polling.
     */
    protected boolean isProcessFinished(ProofOfOwnershipInfo proofOfOwnershipInfo) {
        return proofOfOwnershipInfo.getStatus() == ProofOfOwnershipProcedureStatus.FAILURE
                || proofOfOwnershipInfo.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED;
    }

    public Boolean getCheckConsents() {
        return checkConsents;
    }
}
