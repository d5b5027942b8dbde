package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.threeten.bp.Instant;

/**
 * Repository that provides data to perform several operations within the Proof of Ownership user
 * interaction.
 */
public interface ProofOfOwnershipRepository {

    /**
     * Gets last {@link Instant} (date) when the Proof of Ownership
     * notification was showed to the user.
     *
     * @return {@link Instant} instance of the last occurrence.
     */
    Instant getLastNotificationShowDate();

    /**
     * Gets an {@link Single} with important info about the ownership flow
     * for {@code userVehicleId}.
     *
     * @param userVehicleId {@link String} with the id of the {@link UserVehicle}.
     *
     * @return {@link Single} with important info about the ownership flow.
     */
    Single<ProofOfOwnershipInfo> getProcessInfo(String userVehicleId);

    /**
     * Gets information about the readiness of the device associated to {@code userVehicleId}.
     *
     * @param userVehicleId {@link String} with the id of the {@link UserVehicle}.
     *
     * @return {@link Single} with important info about the device readiness.
     */
    Single<ProofOfOwnershipDeviceReadinessInfo> getReadinessInfo(String userVehicleId);

    /**
     * Sets {@code instant} as the last occurrence of when the Proof of Ownership notification was
     * showed to the user.
     *
     * @param instant {@link Instant}.
     */
    void setNotificationShowDate(Instant instant);

    /**
     * Performs the activation of the "Proof of Ownership" on the server for {@code userVehicleId}.
     *
     * @param userVehicleId {@link String} with the unique id of the {@link UserVehicle}.
     *
     * @return {@link Completable} if successful, otherwise an {@link Throwable} with the
     * exception.
     */
    Completable startProofOfOwnershipProcess(String userVehicleId, String requestedVehicleId);

}
