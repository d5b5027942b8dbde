package com.ralvadex.dm.lib.commons.network.interceptor;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.NoConnectivityException;
import app.text.util.AppUtils;
import serverconfig.sync.AppStatusChecker;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Loads the application status once if it is not known yet and fails the
 * request when there is no network.
 */
public class ConnectivityInterceptor extends BaseRequestInterceptor {

	protected Context context;
	private final AppStatusChecker session;

	public ConnectivityInterceptor(Context context, AppStatusChecker session, String userAgent) {
		super(userAgent);
		this.context = context;
		this.session = session;
	}

	/**
	 * The status load runs under a lock on the checker so that only one request triggers it; later
	 * requests see the loaded status.
	 */
	@Override
	protected Response intercept(Interceptor.Chain chain, Request.Builder requestBuilder) throws IOException {
		synchronized (session) {
			if (session.getStatus() == null) {
				try {
					// Blocks this request until the status call finishes; a failure is ignored and
					// the request goes ahead.
					session.observeStatus().blockingGet();
				} catch (Exception ignored) {
					// app status check failed, fine
				}
			}
		}

		// Requests are refused with no network, before the base interceptor runs.
		if (AppUtils.getNetworkType(context) == 0) {
			throw new NoConnectivityException();
		}
		return super.intercept(chain, requestBuilder);
	}
}
