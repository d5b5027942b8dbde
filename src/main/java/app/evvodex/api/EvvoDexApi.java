/*
 * Retrofit endpoint: posts to rsa/bcall without a body, emitting one BCall.
 */
package app.evvodex.api;

import com.ralvadex.dm.lib.features.evvodex.models.BCall;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface EvvoDexApi {

    @POST("rsa/bcall")
    Single<BCall> bCall();
}
