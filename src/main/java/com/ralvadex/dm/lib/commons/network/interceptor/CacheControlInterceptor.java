package com.ralvadex.dm.lib.commons.network.interceptor;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.EndpointRegistry;
import app.text.util.AppUtils;

import java.io.IOException;

import g.c0;
import g.u;

public class CacheControlInterceptor implements u {

	private Context context;
	private EndpointRegistry cacheUrls;

	public CacheControlInterceptor(Context context, EndpointRegistry cacheUrls) {
		this.context = context;
		this.cacheUrls = cacheUrls;
	}

	@Override
	public c0 intercept(u.a_2 chain) throws IOException {
		c0 originalResponse = chain.a(chain.n());
		c0.a_2 builder = originalResponse.w();
		builder.b("Pragma");
		builder.b("Expires");
		c0 response = builder.a();
		// The max-age of 5000 is in seconds, roughly 83 minutes; nothing is added while offline.
		if (AppUtils.getNetworkType(context) != 0 && cacheUrls.isRegistered(chain.n().g().toString()))
			return response.w().b("Cache-Control", "private, max-age=" + 5000).a();
		else
			return response;
	}
}
