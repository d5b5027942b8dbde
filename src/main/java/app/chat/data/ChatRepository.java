/*
 * Defines loading a chat's message list as a Single and sending one text as a Completable.
 */
package app.chat.data;

import com.ralvadex.dm.lib.features.chat.models.ChatMessage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ChatRepository {
	Single<List<ChatMessage>> loadMessages();

	Completable sendMessage(String message);
}
