package app.chat.data;

import com.ralvadex.dm.lib.features.chat.models.ChatMessage;

import e.a.b_2;
import e.a.t;

import java.util.List;

/**
 * Loads and sends chat messages for one conversation.
 */
public interface ChatRepository {
	t<List<ChatMessage>> loadMessages();

	b_2 sendMessage(String message);
}
