package app.chat.data;

import android.content.Context;

import app.core2.AppPreferences;

import com.ralvadex.dm.lib.commons.network.api.ChatApi;
import com.ralvadex.dm.lib.features.chat.models.ChatMessage;
import com.ralvadex.dm.lib.features.chat.models.ChatMessageList;
import com.ralvadex.dm.lib.features.chat.models.SendMessageRequest;

import e.a.b_2;
import e.a.t;

import java.util.List;

public class ChatRepositoryImpl implements ChatRepository {
	private final ChatApi api;
	private final String dealerId;

	/**
	 * The dealer id scopes every request; the user id lookup result is discarded.
	 */
	public ChatRepositoryImpl(Context context, ChatApi api, String dealerId) {
		this.api = api;
		this.dealerId = dealerId;
		AppPreferences.getUserId(context);
	}

	@Override
	public t<List<ChatMessage>> loadMessages() {
		// Requests run on the scheduler from e.a.e0.b_2.b(), and only the item list of the
		// response reaches callers.
		return api.getMessages(dealerId).b(e.a.e0.b_2.b()).d(ChatMessageList::getItems);
	}

	@Override
	public b_2 sendMessage(String message) {
		SendMessageRequest request = new SendMessageRequest();
		request.message = message;
		// Completes with no payload; callers reload the list to see the sent message.
		return api.sendMessage(dealerId, request).b(e.a.e0.b_2.b());
	}
}
