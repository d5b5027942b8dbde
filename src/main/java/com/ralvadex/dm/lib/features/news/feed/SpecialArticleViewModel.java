/*
 * Loads one special offer by the feed item's id, copies its title, description and date into the
 * inherited display fields, and decides which action buttons show. The loaded offer is kept in
 * special, and every later step reads it. Each action first posts an event of its type for that
 * offer, then dials the dealer or navigates. Until a load succeeds, special is null and every
 * action and event does nothing.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.insurance.screens.InsuranceRoutes;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.spareparts.nav.SparePartsScreens;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.commons.model.DealerContact;
import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.commons.model.SpecialFeedItem;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.FeedItemType;
import com.ralvadex.dm.lib.features.news.model.SpecialEventType;
import com.ralvadex.dm.lib.features.news.navigation.NewsIntentFactory;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

import credit.flow.CreditScreens;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Article screen of a special offer: loads the dealer's or the user's personal offer and offers
 * calling the dealer, a callback or a request, each reported to the server as a special event.
 */
public class SpecialArticleViewModel extends ArticleModel {

    /** Set by SearchResultsInjector. */
    NewsIntentFactory intentFactory;

    /**
     * Null until bindSpecial runs; call, callback, request and reportEvent all return early while
     * it is null.
     */
    protected Special special;

    public SpecialArticleViewModel(BaseActivity activity, ScreenPresenter screenPresenter, AppConfig appConfig,
                                   MessageRepository messageRepository, NewsRepository newsRepository) {
        super(activity, screenPresenter, appConfig, messageRepository, newsRepository);
    }

    /**
     * A personal offer is loaded from the user's offers, any other from the dealers' specials.
     */
    @Override
    protected void load(CommonSearchItem item) {
        // Only a SpecialFeedItem can be a user offer; any other CommonSearchItem is always loaded
        // as a dealer special.
        boolean isUser = item instanceof SpecialFeedItem
                && ((SpecialFeedItem) item).getType() == FeedItemType.USER_OFFER;
        // Results are observed on the main thread because bindSpecial writes the screen's bound
        // fields; a failed load goes to showError and leaves special null.
        registerDisposable(newsRepository.getSpecial(item.getId(), isUser, null)
                .observeOn(mainThread())
                .subscribe(this::bindSpecial, this::showError));
    }

    protected void bindSpecial(Special item) {
        // Stored before anything else so that the VIEW event at the end has an offer id; set
        // later, the null guard in reportEvent would drop it.
        special = item;
        title.set(item.getTitle());
        desc.set(item.getDescription());
        // An offer without a date clears the time instead of formatting null.
        time.set(item.getDate() != null ? DateTimeFormats.formatMedium(item.getDate()) : null);
        boolean actions = isActionEnabled();
        specialOfferButtonsAvailable.set(actions);
        // Callback needs actions enabled and at least one dealer contact, so an empty contact list
        // hides it.
        callbackButtonAvailable.set(actions && item.getContacts() != null && !item.getContacts().isEmpty());
        // The request button only needs request info to exist; request() itself handles a missing
        // or unknown request type.
        requestButtonAvailable.set(actions && item.getRequestInfo() != null);
        reportEvent(SpecialEventType.VIEW);
    }

    /**
     * Whether the offer's call, callback and request actions are offered.
     */
    protected boolean isActionEnabled() {
        // Read once per bind, so an override that returns false hides all three buttons for that
        // offer.
        return true;
    }

    protected void reportEvent(SpecialEventType type) {
        // Events raised before the offer has loaded are dropped, not queued.
        if (special == null) {
            return;
        }
        // Fire and forget: completion is ignored and a failure is only logged, so the user's
        // action never waits on or fails with the report.
        registerDisposable(newsRepository.postSpecialEvent(special.getId(), type)
                .subscribe(() -> { }, Timber::e));
    }

    /**
     * Calls the dealer of the offer; with several dealers the user picks one first.
     */
    @Override
    public void call() {
        // With no contacts nothing happens, and no CALL event is posted either.
        if (special == null || special.getContacts() == null || special.getContacts().isEmpty()) {
            return;
        }
        reportEvent(SpecialEventType.CALL);
        // One contact dials its phone straight away; with two or more, the user picks from the
        // offer's dealer ids, not from the contacts.
        if (special.getContacts().size() == 1) {
            DealerContact contact = special.getContacts().get(0);
            AppUtils.dialPhone(getContext(), contact.Phone, null);
        } else {
            screenPresenter.navigateToScreen(
                    intentFactory.newSelectDealerArgs(new ArrayList<>(special.getDealersIds())));
        }
    }

    /**
     * Reports CALLBACK and always opens the dealer picker, without checking contacts.
     */
    @Override
    public void callback() {
        if (special == null) {
            return;
        }
        reportEvent(SpecialEventType.CALLBACK);
        screenPresenter.navigateToScreen(
                intentFactory.newSelectDealerArgs(new ArrayList<>(special.getDealersIds())));
    }

    /**
     * Opens the request form of the type that the offer's request info names, filled from it; a
     * type with no form opens the dealer picker.
     */
    @Override
    public void request() {
        if (special == null) {
            return;
        }
        reportEvent(SpecialEventType.REQUEST);
        DealRequestInfo info = special.getRequestInfo();
        // Stays null when there is no info, no type, or a type that none of the cases below
        // handles.
        ScreenData screen = null;
        if (info != null && info.getRequestType() != null) {
            // The null check above is needed because a switch on a null enum throws
            // NullPointerException.
            switch (info.getRequestType()) {
                case TestDrive:
                    screen = TestDriveRequests.forDealRequest(info);
                    break;
                case Service:
                    screen = RepairScreens.requestRepairScreen(info);
                    break;
                case ServiceMaintenance:
                    screen = MaintenanceScreens.newForRequest(info);
                    break;
                case Insurance:
                    screen = InsuranceRoutes.insuranceForRequest(info);
                    break;
                case SpareParts:
                    screen = SparePartsScreens.forRequest(info);
                    break;
                case Credit:
                    screen = CreditScreens.forRequest(info);
                    break;
            }
        }
        // Any case left without a form falls back to the dealer picker, so a request always
        // navigates somewhere.
        screenPresenter.navigateToScreen(screen != null ? screen
                : intentFactory.newSelectDealerArgs(new ArrayList<>(special.getDealersIds())));
    }
}
