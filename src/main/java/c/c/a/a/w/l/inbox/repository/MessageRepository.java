package c.c.a.a.w.l.inbox.repository;

import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

import e.a.b_2;
import e.a.m_2;

import java.util.List;

public interface MessageRepository {

    /**
     * Each Completable-style result finishes without a value; unreadCount emits a new count
     * whenever the message list changes.
     */
    b_2 markAsRead(String messageId);
    ValueHolder<List<InboxMessage>> getMessages();
    void clear();
    b_2 removeMessage(String messageId);
    m_2<Integer> unreadCount();

}
