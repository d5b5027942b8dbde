/*
 * Loads server configuration through MainApi, keeps the last one in memory and pushes its values
 * into global settings. getServerConfig fetches on the io scheduler. On success, applyServerConfig
 * stores the config, copies non-zero ratios into AppConfig2 and sets the session timeout.
 * loadServerConfig serves the stored config or fetches it for the selected id, and clear forces
 * the next load to fetch again. timer must be injected before any fetch succeeds.
 */
package serverconfig.sync;

import app.core2.AppConfig2;
import app.core2.AppSession;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.sys.models.PinSettings;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

public class ServerConfigSourceImpl implements ServerConfigSource {

	/**
	 * Package-private so that ServerConfigInjector can assign it.
	 */
	AppSession timer;

	private final MainApi  api;
	private final NscRepository nscRepository;
	private ServerConfig serverConfig;


	public ServerConfigSourceImpl(MainApi api, NscRepository nscRepository) {
		this.api = api;
		this.nscRepository = nscRepository;
	}

	@Override
	public Observable<ImageInfo> uploadImage(File file) {
		RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

		return api.addImageStreamRx(MultipartBody.Part.create(requestBody))
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult)
				.map(imageInfo -> imageInfo.get(0))
				.toObservable();
	}

	@Override
	public void clear() {
		serverConfig = null;
	}

	@Override
	public Single<ServerConfig> getServerConfig(String nscId) {
		return api.getServerConfig(nscId)
				.subscribeOn(Schedulers.io())
				.doOnSuccess(serverConfig -> applyServerConfig(serverConfig));
	}


	@Override
	public Single<ServerConfig> loadServerConfig() {

		// The field is read once into a local, so the check and the return see the same value.
		ServerConfig config = serverConfig;
		if (config != null) {
			return Single.just(config);
		} else {
			// Caching happens only when the returned Single is subscribed and succeeds. Without a
			// selected id the method returns an error Single instead of throwing.
			if (nscRepository.getSelectedNscId() != null) {
				return getServerConfig(nscRepository.getSelectedNscId());
			} else {
				return Single.error(new IllegalStateException("There is no serverConfig and " +
						"nscRepository.getSelectedNscId() == null"));
			}
		}
	}


	/**
	 *
	 * @param serverConfig serverConfig object to be maintained
	 */
	private void applyServerConfig(ServerConfig serverConfig) {
		this.serverConfig = serverConfig;

		double ratio = serverConfig.ratioCarList;
		// A zero ratio counts as absent and keeps the current AppConfig2 value; for example,
		// ratioCarList 0.0 leaves carListRatio unchanged.
		if (ratio != 0.0) {
			AppConfig2.carListRatio = ratio;
		}

		ratio = serverConfig.ratioCarWideScreen;
		if (ratio != 0.0) {
			AppConfig2.scaleFactor = ratio;
		}

		ratio = serverConfig.ratioNewsWideScreen;
		if (ratio != 0.0) {
			AppConfig2.newsWideScreenRatio = ratio;
		}

		ratio = serverConfig.ratioNewsList;
		if (ratio != 0.0) {
			AppConfig2.newsListRatio = ratio;
		}

		ratio = serverConfig.rationDc;
		if (ratio != 0.0) {
			AppConfig2.dcRatio = ratio;
		}

		ratio = serverConfig.rationDcList;
		if (ratio != 0.0) {
			AppConfig2.dcListRatio = ratio;
		}

		// The session timeout changes only when pin settings are present; their duration is set in
		// milliseconds.
		PinSettings pinSettings = serverConfig.pinSettings;
		if (pinSettings != null) {
			timer.setTimeout(pinSettings.getDuration().toMillis());
		}
	}

}
