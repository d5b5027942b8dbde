/*
 * Declares Retrofit endpoints for the signed-in user's inbox under pushinbox/users/me/messages: a
 * fetch sized by take, deletion, and marking one message as read. Each result is an RxJava type,
 * so no request is sent until the caller subscribes.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.inbox.models.InboxMessageList;
import com.ralvadex.dm.lib.features.inbox.models.SetMessageAsReadRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface InboxApi {

    @GET("pushinbox/users/me/messages/portioned")
    Single<InboxMessageList> getMessages(@Query("take") int take);

    /**
     * The path carries no id. The message is chosen only by the ids query value.
     */
    @DELETE("pushinbox/users/me/messages")
    Completable removeMessage(@Query("ids") String messageId);

    @PATCH("pushinbox/users/me/messages/{messageId}")
    Completable setMessageAsRead(@Path("messageId") String messageId, @Body SetMessageAsReadRequest setMessageReadRequest);
}
