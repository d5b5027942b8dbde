package app.chat.dealer;

import android.view.View;

import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.chat.models.ChatMessage;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

/**
 * Display state for one chat row, judged against the row before it.
 */
public class ChatMessageViewModel {
	private final ChatMessage message;
	private final ChatMessage previousMessage;

	/**
	 * Captured once when the class loads, so a session spanning New Year keeps the old year.
	 */
	private static int currentYear = LocalDateTime.now().getYear();

	public ChatMessageViewModel(ChatMessage message, ChatMessage previousMessage) {
		this.message = message;
		this.previousMessage = previousMessage;
	}

	public String getText() {
		return message.getMessage();
	}

	/**
	 * Messages from another year show the full medium date; this year's show only day and month.
	 */
	public String getDateLabel() {
		ZonedDateTime time = message.getTime();
		if (time.getYear() != currentYear) {
			return DateTimeFormats.formatMediumDate(time);
		} else {
			return DateTimeFormats.formatDayMonth(time);
		}
	}

	/**
	 * A header shows on the first message, when the sender side changes, or when the gap from the
	 * previous message reaches one unit of Duration's b() measure.
	 */
	public int getHeaderVisibility() {
		boolean isVisible = previousMessage == null;
		if (!isVisible) {
			isVisible = previousMessage.isFromUser() != message.isFromUser();
		}
		if (!isVisible) {
			isVisible = Duration.between(previousMessage.getTime(), message.getTime()).toDays() >= 1;
		}
		return isVisible ? View.VISIBLE : View.GONE;
	}
}
