package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;

import e.a.b_2;
import e.a.t;

public class SettingsRepositoryImpl implements SettingsRepository {

    private final MainApi api;
    private SettingResponse cachedSettings;

    public SettingsRepositoryImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public b_2 saveSettings(SettingResponse settingResponse) {
        // The cache takes the new settings only after the save completes; a failed save leaves the
        // old value.
        return api.saveSettings(settingResponse)
                .b(e.a.e0.b_2.b())
                .b(() -> cachedSettings = settingResponse);
    }

    @Override
    public t<SettingResponse> getSettings() {
        // The field is read once into a local so the null check and the returned value agree.
        SettingResponse cached = cachedSettings;

        if (cached != null) {
            return t.b(cached);
        } else {
            // The first successful load fills the cache, and later calls return it without a
            // request.
            return api.loadSettings()
                    .b(e.a.e0.b_2.b())
                    .c(settingResponse -> cachedSettings = settingResponse);
        }
    }
}
