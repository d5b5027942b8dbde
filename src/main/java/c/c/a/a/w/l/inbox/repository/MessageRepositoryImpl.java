/*
 * Backs the inbox list with one ValueHolder whose source is a single getMessages(10000) request
 * run on the io scheduler and mapped to its items. The unread count is derived from that holder's
 * stream. Marking a message as read sends the flag and then runs the holder's source. Removing a
 * message only calls the API, and clear resets the holder.
 */
package c.c.a.a.w.l.inbox.repository;

import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.commons.network.api.InboxApi;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessageList;
import com.ralvadex.dm.lib.features.inbox.models.SetMessageAsReadRequest;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class MessageRepositoryImpl implements MessageRepository {
    private final InboxApi api;

    /**
     * Shared by getMessages, unreadCount and markAsRead; clear resets it.
     */
    private final ValueHolder<List<InboxMessage>> messageState;

    public MessageRepositoryImpl(InboxApi api) {
        this.api = api;

        this.messageState = new ValueHolder<>(
                this.api.getMessages(10000)
                        .subscribeOn(Schedulers.io())
                        .map(InboxMessageList::getItems)
                        .toObservable()
        );
    }

    @Override
    public io.reactivex.Completable markAsRead(String messageId) {
        SetMessageAsReadRequest messageAsReadRequest = new SetMessageAsReadRequest();
        messageAsReadRequest.read = true;

        // The returned Completable finishes only after the server accepts the flag and the
        // holder's source observable then completes. An error in either step fails the whole call.
        return api.setMessageAsRead(messageId, messageAsReadRequest)
                .andThen(io.reactivex.Completable.fromObservable(messageState.sourceObservable()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public ValueHolder<List<InboxMessage>> getMessages() {
        return messageState;
    }

    @Override
    public void clear() {
        messageState.reset();
    }

    @Override
    public io.reactivex.Completable removeMessage(String messageId) {
        // messageState is left untouched, so unreadCount keeps counting this message for as long
        // as the held list contains it.
        return api.removeMessage(messageId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Integer> unreadCount() {
        return messageState.observe().map(this::countUnread);
    }

    /**
     * A null list counts as zero. For example, three messages with read flags true, false and
     * false give 2.
     */
    protected int countUnread(List<InboxMessage> messageList) {
        int count = 0;

        if (messageList != null) {
            for (InboxMessage message: messageList) {
                if (!message.isRead()) {
                    count++;
                }
            }
        }

        return count;
    }
}
