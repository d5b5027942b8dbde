/*
 * Loads and saves settings through MainApi on the io scheduler. It keeps the last saved or
 * successfully loaded response in memory so later getSettings calls skip the network.
 */
package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public class SettingsRepositoryImpl implements SettingsRepository {

    private final MainApi api;
    /**
     * Null until a save completes or a load succeeds; nothing here clears it.
     */
    private SettingResponse cachedSettings;

    public SettingsRepositoryImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public Completable saveSettings(SettingResponse settingResponse) {
        return api.saveSettings(settingResponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(() -> cachedSettings = settingResponse);
    }

    @Override
    public Single<SettingResponse> getSettings() {
        // The field is read once so the check and the returned value use the same reference. The
        // check runs when getSettings is called, not on subscribe, so a Single obtained before the
        // cache fills still calls the API.
        SettingResponse cached = cachedSettings;

        if (cached != null) {
            return Single.just(cached);
        } else {
            return api.loadSettings()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSuccess(settingResponse -> cachedSettings = settingResponse);
        }
    }
}
