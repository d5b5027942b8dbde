/*
 * Implements ChatRepository over ChatApi for one dealer fixed at construction. Every request is
 * keyed by that dealerId and subscribed on the RxJava io scheduler, so callers switch threads
 * themselves before touching views, as ChatPresenter does.
 */
package app.chat.data;

import android.content.Context;

import app.core2.AppPreferences;

import com.ralvadex.dm.lib.commons.network.api.ChatApi;
import com.ralvadex.dm.lib.features.chat.models.ChatMessage;
import com.ralvadex.dm.lib.features.chat.models.ChatMessageList;
import com.ralvadex.dm.lib.features.chat.models.SendMessageRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class ChatRepositoryImpl implements ChatRepository {
	private final ChatApi api;
	private final String dealerId;

	public ChatRepositoryImpl(Context context, ChatApi api, String dealerId) {
		this.api = api;
		this.dealerId = dealerId;
		AppPreferences.getUserId(context);
	}

	@Override
	public Single<List<ChatMessage>> loadMessages() {
		// Requests run on the scheduler from io.reactivex.schedulers.Schedulers.b(), and only the item list of the
		// response reaches callers.
		return api.getMessages(dealerId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ChatMessageList::getItems);
	}

	@Override
	public Completable sendMessage(String message) {
		// The raw text is wrapped in a SendMessageRequest body; the returned Completable carries
		// no value, only success or error, so callers reload the list to see the sent message.
		SendMessageRequest request = new SendMessageRequest();
		request.message = message;
		return api.sendMessage(dealerId, request).subscribeOn(io.reactivex.schedulers.Schedulers.io());
	}
}
