package com.ralvadex.dm.lib.commons.network.interceptor;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.EndpointRegistry;
import com.ralvadex.dm.lib.commons.network.NoConnectivityException;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import app.text.util.AppUtils;
import serverconfig.sync.AppStatusChecker;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Adds cache and bearer token headers to each request and refreshes the
 * token when it has expired or the server answers 401.
 */
public class TokenInterceptor extends ConnectivityInterceptor {

	private final AuthRepo authRepo;
	private final EndpointRegistry cacheUrls;

	public TokenInterceptor(Context context, AuthRepo authRepo, AppStatusChecker appStatus, EndpointRegistry cacheUrls,
			String userAgent) {
		super(context, appStatus, userAgent);
		this.authRepo = authRepo;
		this.cacheUrls = cacheUrls;
	}

	@Override
	protected Response intercept(Interceptor.Chain chain, Request.Builder requestBuilder) throws IOException {
		// Records whether the token was already expired before sending, so a 401 later is not
		// retried a second time.
		boolean invalidTokenRef = false;
		// Locking on the shared repo keeps concurrent requests from refreshing the same expired
		// token at once.
		synchronized (authRepo) {
			invalidTokenRef = authRepo.getTokenData().isTokenExpired();
			if (invalidTokenRef) {
				try {
					authRepo.refreshTokenData();
				} catch (Throwable t) {
					// just proceed with the "old" token -- the user will have
					// to authenticate again.
				}
			}
		}

		// Rebuilds the request URL from the original so the headers below apply to the same
		// address.
		requestBuilder.url(chain.request().url().newBuilder().build());
		// Registered URLs may be served from cache while offline; everything else must be
		// revalidated.
		if (cacheUrls.isRegistered(chain.request().url().toString())) {
			if (AppUtils.getNetworkType(context) == 0) {
				requestBuilder.header("Cache-Control", "private, only-if-cached");
			} else {
				requestBuilder.header("Cache-Control", "no-cache");
			}
		} else {
			requestBuilder.header("Cache-Control", "private, must-revalidate");
		}

		TokenData tokenData = authRepo.getTokenData();

		timber.log.Timber.d("tokenData -> " + tokenData);

		// Requests go out without an Authorization header when there is no token.
		if (tokenData != TokenData.NULL && tokenData.accessToken != null) {
			requestBuilder.header("Authorization", "Bearer " + tokenData.accessToken);
		}
		Response response = chain.proceed(requestBuilder.build());
		if (response.code() == 401) {
			if (invalidTokenRef) {
				// the token had already expired before this call, don't retry
				return response;
			}
			boolean retry = false;
			try {
				// The token value sent is captured outside the lock, so it can be compared after
				// other threads may have refreshed it.
				String prevToken = authRepo.getTokenData().accessToken;
				beginToken: {
					synchronized (authRepo) {
						// Refresh only if no other thread has replaced the token already;
						// otherwise the newer token is reused as is.
						if ((prevToken == null) || (prevToken.equals(authRepo.getTokenData().accessToken))) {
							// the token is current in the cache, retry and see
							// what happens.
							try {
								authRepo.refreshTokenData();
								retry = true;
								break beginToken;
							} catch (Exception e) {
								// forget about it, the user will have to log in
								// again.
								throw e;
							}
						}
					}
					// the token has changed, we can retry the request
					retry = true;
				}
				// The retry reuses the builder, replacing the Authorization header with whatever
				// token is current now.
				if (retry) {
					requestBuilder.header("Authorization", "Bearer " + authRepo.getTokenData().accessToken);
					response.close();
					return chain.proceed(requestBuilder.build());
				}
				return response;
			} catch (Throwable ignored) {
				return response;
			}
		} else {
			// A 504 while offline comes from an only-if-cached request with no cache entry, so it
			// is reported as lost connectivity.
			if ((AppUtils.getNetworkType(context) == 0) && (response.code() == 504)) {
				throw new NoConnectivityException();
			}
		}
		return response;
	}
}
