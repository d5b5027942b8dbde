/*
 * Simulated repository that answers without a server and delays each result to mimic latency. The
 * process status lives in a BehaviorSubject seeded with NONE. Starting the procedure launches a
 * one-second ticker that publishes INPROGRESS on the first tick and CONFIRMED on every later one,
 * so getProcessInfo returns the latest published status. Readiness reports not ready on the first
 * call and ready from the second call on, and the notification date is a plain field.
 */
package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcedureStatus;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class ProofOfOwnershipRepositoryMock implements ProofOfOwnershipRepository {

    /**
     * Handle of the running ticker; non-null once a start has been subscribed, and the ticker
     * keeps publishing until it is disposed.
     */
    private Disposable infoUpdateDisposable;
    private BehaviorSubject<ProofOfOwnershipInfo> infoBehaviorSubject;
    /**
     * Counts readiness subscriptions over the mock's lifetime and is never reset.
     */
    private int readinessCount;
    private Instant instant;

    public ProofOfOwnershipRepositoryMock() {
        infoBehaviorSubject = BehaviorSubject.create();
        // The initial last-shown date is two days after construction time.
        instant = Instant.now().plus(2, ChronoUnit.DAYS);
        ProofOfOwnershipInfo proofOfOwnershipInfo = new ProofOfOwnershipInfo();
        proofOfOwnershipInfo.setStatus(ProofOfOwnershipProcedureStatus.NONE);
        // Seeding ensures getProcessInfo has a value to emit before any start.
        infoBehaviorSubject.onNext(proofOfOwnershipInfo);
    }

    @Override
    public Instant getLastNotificationShowDate() {
        return instant;
    }

    @Override
    public Single<ProofOfOwnershipInfo> getProcessInfo(String userVehicleId) {
        // firstOrError takes the current value at subscription and ends, so each call yields one
        // snapshot; delay then runs on the computation scheduler.
        return infoBehaviorSubject.firstOrError().delay(1, TimeUnit.SECONDS);
    }

    @Override
    public Single<ProofOfOwnershipDeviceReadinessInfo> getReadinessInfo(String userVehicleId) {
        return Single.fromCallable(() -> {
            // Incremented inside the callable, so each subscription counts, including
            // re-subscribing the same Single.
            readinessCount ++;
            ProofOfOwnershipDeviceReadinessInfo info = new ProofOfOwnershipDeviceReadinessInfo();

            // Example: the first call sees count 1 and gets all flags false; the second sees 2 and
            // gets all true, as does every call after it.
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
        }).delay(1, TimeUnit.SECONDS);
    }


    @Override
    public void setNotificationShowDate(Instant instant) {
        this.instant = instant;
    }

    @Override
    public Completable startProofOfOwnershipProcess(String userVehicleId, String requestedVehicleId) {
        // A ticker already exists from an earlier start.
        if (infoUpdateDisposable != null) {
            return Completable.fromAction(() -> {
                // Only a FAILURE status restarts the ticker; any other status lets a repeat start
                // complete without changing state.
                if (infoBehaviorSubject.getValue().getStatus() == ProofOfOwnershipProcedureStatus.FAILURE) {
                    infoUpdateDisposable.dispose();
                    infoUpdateDisposable = runInfoUpdate();
                }
            }).delay(2, TimeUnit.SECONDS);

        }
        // The assignment runs inside the action, so the ticker starts when the Completable is
        // subscribed, not when this method is called. The 2-second delay holds back only the
        // completion signal.
        return Completable.fromAction(() -> infoUpdateDisposable = runInfoUpdate()).delay(2, TimeUnit.SECONDS);
    }

    /**
     * interval(0, 1s) emits 0 at once, then 1, 2 and so on each second. Tick 0 publishes
     * INPROGRESS and later ticks publish CONFIRMED. Example: by the time a start completes 2
     * seconds after subscription, ticks 0 to 2 have run, so getProcessInfo reports CONFIRMED.
     */
    private Disposable runInfoUpdate() {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(aLong -> {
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
