/*
 * Declares Retrofit endpoints for dealer questions. getMessages reads the current user's
 * questions, filtered by a dealerId query parameter, and sendMessage posts a serialized request
 * body to that dealer's path and completes without a payload.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.chat.models.ChatMessageList;
import com.ralvadex.dm.lib.features.chat.models.SendMessageRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.POST;

public interface ChatApi {

    @GET("users/me/questions")
    Single<ChatMessageList> getMessages(@Query("dealerId") String dealerId);

    @POST("dealers/{dealerId}/questions")
    Completable sendMessage(@Path("dealerId") String dealerId, @Body SendMessageRequest body);
}
