/*
 * Contract for saving settings as a Completable and loading them as a Single.
 */
package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsRepository {
    Completable saveSettings(SettingResponse settingResponse);
    Single<SettingResponse> getSettings();
}
