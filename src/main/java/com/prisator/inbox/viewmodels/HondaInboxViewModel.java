/*
 * Inbox presenter that loads messages once, opens the screen that matches a tapped message's type,
 * and manages the two-step deletion of messages. Deleting starts with deleteMessage, which only
 * announces the message on deleteSubject. The row is then either restored through dismissRemoving
 * or really deleted through removeMessage. Results reach the UI as list positions on
 * messageRemovedSubject and updateItemSubject, and those positions index the inherited messages
 * list.
 */
package com.prisator.inbox.viewmodels;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ProgressAwareErrorObserver;
import inbox.presenter.InboxPresenter;
import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;
import com.ralvadex.dm.lib.features.news.model.FeedItemType;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HondaInboxViewModel extends InboxPresenter {

    /**
     * Carries the message chosen for deletion; nothing is removed from the repository or the list
     * when this emits.
     */
    private PublishSubject<InboxMessage> deleteSubject = PublishSubject.create();

    /**
     * The removed subject emits the index a message had just before it was taken out of messages;
     * the update subject emits a position whose row should be redrawn.
     */
    private PublishSubject<Integer> messageRemovedSubject = PublishSubject.create();
    private PublishSubject<Integer> updateItemSubject = PublishSubject.create();

    public HondaInboxViewModel(BaseActivity baseActivity, MessageRepository inboxRepository, DealerService2 dealersRepository, ScreenPresenter presenter, AnalyticsTracker analyticsTracker, AppConfig appConfig) {
        super(baseActivity, inboxRepository, dealersRepository, presenter, analyticsTracker, appConfig);
    }

    @Override
    protected void loadMessages() {
        // LOADING is set before subscribing, so the UI shows progress until onMessagesLoaded or
        // onLoadError changes the state.
        dataState.setState(DataState.LOADING);

        showChatWithDealerSubject.onNext(appConfig.getInboxFeatureToggle().isShowChatWithDealer());

        // firstOrError takes only the first emission, so later repository updates are not picked
        // up until the next load. If the source completes without emitting, the subscription goes
        // to onLoadError. The results are delivered on the main thread because the callbacks touch
        // the UI-bound state.
        registerDisposable(
                inboxRepository
                        .getMessages()
                        .sourceObservable()
                        .firstOrError()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onMessagesLoaded, this::onLoadError));
    }

    /**
     * The index must be valid for messages, or get throws; nothing changes until a subscriber acts
     * on the emitted message.
     */
    public void deleteMessage(int index) {
        final InboxMessage inboxMessage = messages.get(index);
        deleteSubject.onNext(inboxMessage);
    }

    /** Call this to revert item row appearance to normal (non-removing) */
    public void dismissRemoving(InboxMessage message) {
        // indexOf returns -1 when the message is no longer in the list, and that -1 is emitted as
        // is.
        int position = messages.indexOf(message);
        updateItemSubject.onNext(position);
    }

    public void removeMessage(InboxMessage message) {
        // The repository removal runs first, and the local list is changed only after it
        // completes. If the removal fails, the message stays in the list.
        io.reactivex.Completable removal =
                inboxRepository
                    .removeMessage(message.getId())
                    .observeOn(AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The index is looked up again at completion time, because the list may
                        // have changed while the removal was in flight. If the message is gone
                        // (idx < 0), nothing is removed and nothing is emitted.
                        int idx = messages.indexOf(message);
                        if (idx < 0) {
                            return;
                        }
                        messages.remove(idx);
                        messageRemovedSubject.onNext(idx);
                    }
                };
        removal.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    @Override
    public void onItemClick(InboxMessage message) {
        // Unread messages go through markReadAndOpen first. The switch below then still runs for
        // every message, read or not.
        if (!message.isRead()) {
            markReadAndOpen(message);
        }
        // Repair, test-drive and any other unlisted types match no case here, so only the unread
        // handling above applies to them.
        switch (message.getEventType()) {
            case DEALER_CHAT:
                openDealerChat(message);
                break;
            case PERSONAL_OFFER:
                openOffer(message.getEventId(), FeedItemType.USER_OFFER);
                break;
            case SPECIAL_OFFER:
                openOffer(message.getEventId(), FeedItemType.DEALER_OFFER);
                break;
            case DIRECT_PUSH_NOTIFICATION:
                router.navigateToScreen(ServiceLocator.inboxFeature.directPushDetailScreen(message));
                break;
            case PLA_DIRECT_PUSH_NOTIFICATION:
                router.navigateToScreen(ServiceLocator.inboxFeature.directPushDetailScreen(message));
                break;
        }
    }

    public PublishSubject<InboxMessage> getDeleteSubj() {
        return deleteSubject;
    }

    public PublishSubject<Integer> getMessageRemovedSubj() {
        return messageRemovedSubject;
    }

    public PublishSubject<Integer> getUpdateItemUISubj() {
        return updateItemSubject;
    }

}
