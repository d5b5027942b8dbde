package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcedureStatus;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import e.a.m_2;
import e.a.t;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class ProofOfOwnershipRepositoryMock implements ProofOfOwnershipRepository {

    private Disposable infoUpdateDisposable;
    private BehaviorSubject<ProofOfOwnershipInfo> infoBehaviorSubject;
    private int readinessCount;
    private Instant instant;

    public ProofOfOwnershipRepositoryMock() {
        infoBehaviorSubject = BehaviorSubject.create();
        // Starts the stored date two days away from now.
        instant = Instant.now().a(2, ChronoUnit.DAYS);
        ProofOfOwnershipInfo proofOfOwnershipInfo = new ProofOfOwnershipInfo();
        proofOfOwnershipInfo.setStatus(ProofOfOwnershipProcedureStatus.NONE);
        // Seeded with NONE so the first getProcessInfo emits at once, after the delay.
        infoBehaviorSubject.onNext(proofOfOwnershipInfo);
    }

    @Override
    public Instant getLastNotificationShowDate() {
        return instant;
    }

    @Override
    public t<ProofOfOwnershipInfo> getProcessInfo(String userVehicleId) {
        // Emits the current subject value once, delayed by one second.
        return infoBehaviorSubject.c().a(1, TimeUnit.SECONDS);
    }

    @Override
    public t<ProofOfOwnershipDeviceReadinessInfo> getReadinessInfo(String userVehicleId) {
        // The first call reports the device as not ready and every later call as ready. The
        // counter is not synchronized.
        return t.b(() -> {
            readinessCount ++;
            ProofOfOwnershipDeviceReadinessInfo info = new ProofOfOwnershipDeviceReadinessInfo();

            if (readinessCount < 2) {
                info.setOnline(false);
                info.setEngineIsOff(false);
                info.setReady(false);
            } else {
                info.setOnline(true);
                info.setEngineIsOff(true);
                info.setReady(true);
            }
            return info;
        }).a(1, TimeUnit.SECONDS);
    }


    @Override
    public void setNotificationShowDate(Instant instant) {
        this.instant = instant;
    }

    @Override
    public Completable startProofOfOwnershipProcess(String userVehicleId, String requestedVehicleId) {
        // After a first start, a repeated start restarts the update stream only when the last
        // status was FAILURE; otherwise it just completes.
        if (infoUpdateDisposable != null) {
            return Completable.e(() -> {
                if (infoBehaviorSubject.o().getStatus() == ProofOfOwnershipProcedureStatus.FAILURE) {
                    infoUpdateDisposable.dispose();
                    infoUpdateDisposable = runInfoUpdate();
                }
            }).a(2, TimeUnit.SECONDS);

        }
        // The first start begins the update stream after a two-second delay.
        return Completable.e(() -> infoUpdateDisposable = runInfoUpdate()).a(2, TimeUnit.SECONDS);
    }

    /**
     * Emits INPROGRESS at tick 0 and then CONFIRMED every second, until disposed.
     */
    private Disposable runInfoUpdate() {
        return m_2.a(0, 1, TimeUnit.SECONDS)
                .b(Schedulers.a())
                .d(aLong -> {
                    ProofOfOwnershipInfo info = new ProofOfOwnershipInfo();
                    if (aLong < 1) {
                        info.setStatus(ProofOfOwnershipProcedureStatus.INPROGRESS);
                    } else {
                        info.setStatus(ProofOfOwnershipProcedureStatus.CONFIRMED);
                    }
                    infoBehaviorSubject.onNext(info);
                });
    }
}
