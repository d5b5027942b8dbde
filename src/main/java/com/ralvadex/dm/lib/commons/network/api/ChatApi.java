package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.chat.models.ChatMessageList;
import com.ralvadex.dm.lib.features.chat.models.SendMessageRequest;

import e.a.b_2;
import e.a.t;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.q.m_2;

/**
 * Retrofit interface for the user's dealer question thread.
 */
public interface ChatApi {

    /**
     * The dealer is sent as a query filter on the user's own questions. A null dealerId leaves the
     * parameter out, as Retrofit does.
     */
    @GET("users/me/questions")
    t<ChatMessageList> getMessages(@Query("dealerId") String dealerId);

    /**
     * The dealer id goes into the path, so it must not be null or Retrofit rejects the call.
     */
    @m_2("dealers/{dealerId}/questions")
    b_2 sendMessage(@Path("dealerId") String dealerId, @Body SendMessageRequest body);
}
