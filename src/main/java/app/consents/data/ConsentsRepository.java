package app.consents.data;

import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;

import e.a.t;
import io.reactivex.Completable;

/**
 * Loads and saves the user's consent settings.
 */
public interface ConsentsRepository {

    t<ConsentsSettings> getConsents();

    Completable patchConsents(ConsentsSettings item);

}
