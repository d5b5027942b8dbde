package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;

import e.a.b_2;
import e.a.t;

public interface SettingsRepository {
    b_2 saveSettings(SettingResponse settingResponse);
    /**
     * getSettings may answer from memory without a network call.
     */
    t<SettingResponse> getSettings();
}
