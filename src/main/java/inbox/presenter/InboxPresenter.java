/*
 * Drives the inbox screen: onStart loads the message list once from the repository, publishes it
 * into an observable list and moves the data state through loading to empty, content or error. A
 * click marks an unread message as read in the background and, by event type, opens a dealer chat
 * or an offer screen through the router. init must run before the load so a message id from the
 * launch bundle can be opened automatically when the list arrives. Two subjects tell the view
 * whether to show the chat-with-dealer entry and when a dealer could not be found.
 */
package inbox.presenter;

import android.os.Bundle;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.DealerSpecialFeedItem;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.DealerNotFoundException;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;
import com.ralvadex.dm.lib.features.news.model.FeedItemType;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class InboxPresenter extends BaseViewModel {

    protected final MessageRepository inboxRepository;
    protected final DealerService2 dealerRepository;
    protected final ScreenPresenter router;
    protected final AnalyticsTracker analytics;
    protected final AppConfig appConfig;

    /**
     * PublishSubject emits only to current subscribers, so a value sent before the view subscribes
     * is lost.
     */
    protected PublishSubject<Boolean> errorDealerSubject = PublishSubject.create();
    protected PublishSubject<Boolean> showChatWithDealerSubject = PublishSubject.create();

    /**
     * The list the view observes; replaced whole on each load and updated in place when a message
     * becomes read.
     */
    protected ObservableList<InboxMessage> messages = new ObservableList<>();

    /**
     * Event id of a message to open as soon as messages load; cleared once matched so a later
     * reload does not open it again.
     */
    private String messageIdToOpen;

    public InboxPresenter(BaseActivity activity,
                          MessageRepository inboxRepository,
                          DealerService2 dealerRepository,
                          ScreenPresenter router,
                          AnalyticsTracker analytics,
                          AppConfig appConfig) {
        super(activity);

        this.inboxRepository = inboxRepository;
        this.dealerRepository = dealerRepository;
        this.router = router;
        this.analytics = analytics;
        this.appConfig = appConfig;
    }

    /**
     * Calls the repository, then on the main thread sets the read flag and writes the same object
     * back into its slot, so the list notifies observers and the row rebinds without the unread
     * marker. A failure is only logged at debug level and the message stays unread locally.
     */
    protected void markReadAndOpen(InboxMessage message) {
        registerDisposable(inboxRepository.markAsRead(message.getId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {

                    message.setRead(true);

                    // indexOf returns -1 when the message is no longer in the list, for example
                    // after a reload replaced it; the write is then skipped.
                    int messagePosition = messages.indexOf(message);
                    if (messagePosition >= 0) {
                        messages.set(messagePosition, message);
                    }

                }, timber.log.Timber::d));
    }

    /**
     * Looks up the dealer by the message's event id and, on the main thread, opens the chat screen
     * for that dealer with no second argument.
     */
    protected void openDealerChat(InboxMessage message) {


        registerDisposable(dealerRepository.getDealerShort(message.getEventId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<DealerShort>) it -> {

                    router.navigateToScreen(ServiceLocator.dealersFeature.chatScreen(it, null));

                }, (io.reactivex.functions.Consumer<Throwable>) ex -> {

                    // A missing dealer is shown by the view through errorDealerSubject; any other
                    // failure goes to the router's general error handling.
                    if (ex instanceof DealerNotFoundException) {
                        errorDealerSubject.onNext(true);
                    } else {
                        router.onError(ex);
                    }

                }));
    }

    /**
     * Builds a feed item holding only the id and type, passes it under the key FEED_ITEM and
     * navigates to the OFFER screen, which must read that key.
     */
    protected void openOffer(String dealerId, FeedItemType type) {
        DealerSpecialFeedItem feedItem = new DealerSpecialFeedItem();
        feedItem.setId(dealerId);
        feedItem.setType(type);

        Bundle args = new Bundle();
        args.putSerializable("FEED_ITEM", feedItem);
        router.navigateToScreen(new ScreenData("OFFER", args));
    }

    protected void loadMessages() {
        dataState.setState(DataState.LOADING);

        // Sent on every load, so the view gets the current toggle value each time the screen
        // starts.
        showChatWithDealerSubject.onNext(appConfig.getInboxFeatureToggle().isShowChatWithDealer());

        // firstOrError takes only the first emitted list and ends the subscription, so later
        // repository updates are not seen; a source that completes empty reaches onLoadError with
        // a NoSuchElementException.
        registerDisposable(inboxRepository.getMessages()
                .sourceObservable()
                .firstOrError()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<List<InboxMessage>>) this::onMessagesLoaded, this::onLoadError));
    }

    /**
     * Zero messages gives EMPTY, anything else CONTENT; the list is set first so the view has data
     * when the state changes.
     */
    protected void onMessagesLoaded(List<InboxMessage> list) {
        messages.set(list);
        dataState.setState(list.isEmpty() ? DataState.EMPTY : DataState.CONTENT);

        timber.log.Timber.d("messageIdToOpen -> " + messageIdToOpen);
        if(messageIdToOpen != null) {
            for(InboxMessage inboxMessage : list) {
                timber.log.Timber.d("inboxMessage.getEventId() -> " + inboxMessage.getEventId());
                // Compares event ids, not message ids: with a pending value of 42 and messages
                // whose event ids are 7 and 42, the second is opened and the pending value
                // cleared; only the first match is opened.
                if(inboxMessage.getEventId().equals(messageIdToOpen)) {
                    messageIdToOpen = null;
                    onItemClick(inboxMessage);
                    break;
                }
            }
        }
    }

    /**
     * Reports to the router, logs, and leaves the screen in the error state.
     */
    protected void onLoadError(Throwable throwable) {
        router.onError(throwable);
        timber.log.Timber.e(throwable, "Can't load inbox messages");
        dataState.setState(DataState.error(throwable));
    }

    public Observable<Boolean> getErrorDealer() {
        return errorDealerSubject;
    }


    public Observable<Boolean> getShowChatWithDealer() {
        return showChatWithDealerSubject;
    }

    public ObservableList getObservableList() {
        return messages;
    }

    /**
     * A null bundle keeps the current pending id; a bundle without the key sets it to null.
     */
    public void init(Bundle bundle) {
        if(bundle != null) {
            messageIdToOpen = bundle.getString("KEY_INBOX_MESSAGE_ID");
        }
    }

    /**
     * Marking read and navigation start independently, so the next screen opens without waiting
     * for the repository call.
     */
    public void onItemClick(InboxMessage message) {

        // Already-read messages skip the repository call entirely.
        if (!message.isRead()) {
            markReadAndOpen(message);
        }

        switch (message.getEventType()) {

            case DEALER_CHAT:
                openDealerChat(message);
                break;

            case SPECIAL_OFFER:
                openOffer(message.getEventId(), FeedItemType.DEALER_OFFER);
                break;

            case PERSONAL_OFFER:
                openOffer(message.getEventId(), FeedItemType.USER_OFFER);
                break;

            // Unknown event types open nothing; an unread one is still marked read above.
            default:
                break;
        }
    }

    public void onStart() {
        loadMessages();
    }

    /**
     * Records the chat event with the inbox as source screen, then opens the chat screen with no
     * dealer selected.
     */
    public void startChat() {
       analytics.logEvent(
              ResourceIds.Chat,
              new ResourcePair(ResourceIds.FromScreen, ResourceIds.Notification_inbox)
       );
        router.navigateToScreen(ServiceLocator.dealersFeature.chatScreen(null, null));
    }
}
