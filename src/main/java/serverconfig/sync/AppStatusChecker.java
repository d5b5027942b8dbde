package serverconfig.sync;

import android.content.Context;

import app.core.PushNotificationBase;
import app.text.util.AppUtils;

import app.di.a_2;

import com.ralvadex.dm.lib.commons.network.SharedRequest;
import com.ralvadex.dm.lib.commons.network.api.AppVersionApi;
import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import e.a.e0.b_2;
import e.a.m_2;
import e.a.t;

import f.a.d_2;

/**
 * Checks the running app version against the server and keeps the latest status.
 */
@d_2
public class AppStatusChecker extends PushNotificationBase {

	private AppStatus status = null;

	private m_2<AppStatus> statusObservable;



	public AppStatusChecker(@a_2 Context context, AppVersionApi appVersionApi) {

		String versionName = AppUtils.getAppVersionName(context);
		if (versionName != null) {
			// Build-flavor suffixes are removed so the server sees the bare version, e.g.
			// "2.1-stg" becomes "2.1".
			versionName = versionName.replaceAll("-dev", "")
					.replaceAll("-stg", "")
					.replaceAll("-uat", "")
					.replaceAll("-prod", "");
		}

		// The request is shared, so several subscribers trigger a single call; each result is
		// cached in status.
		statusObservable = SharedRequest.share(appVersionApi.checkApp(versionName))
				.b(b_2.b())
				.a(e.a.w.c.a_2.a())
				.b((e.a.y.f_2<AppStatus>) appStatus -> status = appStatus);
	}

	/**
	 * Null until the first check completes.
	 */
	public AppStatus getStatus() {
		return status;
	}

	public t<AppStatus> observeStatus() {
		return statusObservable.c();
	}

}
