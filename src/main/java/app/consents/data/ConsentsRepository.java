/*
 * Contract for reading consent settings once and sending edited settings back as a single patch.
 */
package app.consents.data;

import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface ConsentsRepository {

    Single<ConsentsSettings> getConsents();

    Completable patchConsents(ConsentsSettings item);

}
