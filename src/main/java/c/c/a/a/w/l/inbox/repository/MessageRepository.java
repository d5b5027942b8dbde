/*
 * Contract for inbox message storage: a shared holder of the message list, a reset, per-message
 * read and delete calls as Completables, and an unread-count stream.
 */
package c.c.a.a.w.l.inbox.repository;

import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

import io.reactivex.Observable;

import java.util.List;

public interface MessageRepository {

    io.reactivex.Completable markAsRead(String messageId);
    ValueHolder<List<InboxMessage>> getMessages();
    void clear();
    io.reactivex.Completable removeMessage(String messageId);
    Observable<Integer> unreadCount();

}
