package com.ralvadex.dm.lib.commons.network.interceptor;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.EndpointRegistry;
import app.text.util.AppUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;

public class CacheControlInterceptor implements Interceptor {

	private Context context;
	private EndpointRegistry cacheUrls;

	public CacheControlInterceptor(Context context, EndpointRegistry cacheUrls) {
		this.context = context;
		this.cacheUrls = cacheUrls;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Response originalResponse = chain.proceed(chain.request());
		Response.Builder builder = originalResponse.newBuilder();
		builder.removeHeader("Pragma");
		builder.removeHeader("Expires");
		Response response = builder.build();
		// A network type of 0 is treated as no connection elsewhere in the interceptors; only with
		// a connection and a registered URL does the response get max-age=5000 seconds, and
		// header() replaces any Cache-Control the server sent.
		if (AppUtils.getNetworkType(context) != 0 && cacheUrls.isRegistered(chain.request().url().toString()))
			return response.newBuilder().header("Cache-Control", "private, max-age=" + 5000).build();
		else
			return response;
	}
}
