/*
 * Asks the server for the status of the running app version and keeps the last result. The
 * constructor removes the -dev, -stg, -uat and -prod suffixes from the version name. It then
 * builds a shared request that runs on the io scheduler, delivers on the main thread and stores
 * each emission. observeStatus yields the first result, after which getStatus returns it.
 */
package serverconfig.sync;

import android.content.Context;

import app.core.PushNotificationBase;
import app.text.util.AppUtils;

import app.di.ModuleMarker;

import com.ralvadex.dm.lib.commons.network.SharedRequest;
import com.ralvadex.dm.lib.commons.network.api.AppVersionApi;
import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Singleton;

@Singleton
public class AppStatusChecker extends PushNotificationBase {

	/**
	 * Null until the first status arrives; it is written on the main thread because doOnNext
	 * follows observeOn.
	 */
	private AppStatus status = null;

	private Observable<AppStatus> statusObservable;



	public AppStatusChecker(@ModuleMarker Context context, AppVersionApi appVersionApi) {

		String versionName = AppUtils.getAppVersionName(context);
		// A null version name is passed to checkApp as is. For example, "2.3.1-stg" becomes
		// "2.3.1".
		if (versionName != null) {
			versionName = versionName.replaceAll("-dev", "")
					.replaceAll("-stg", "")
					.replaceAll("-uat", "")
					.replaceAll("-prod", "");
		}

		statusObservable = SharedRequest.share(appVersionApi.checkApp(versionName))
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext((io.reactivex.functions.Consumer<AppStatus>) appStatus -> status = appStatus);
	}

	public AppStatus getStatus() {
		return status;
	}

	/**
	 * If the stream completes without a value, firstOrError signals NoSuchElementException.
	 */
	public Single<AppStatus> observeStatus() {
		return statusObservable.firstOrError();
	}

}
