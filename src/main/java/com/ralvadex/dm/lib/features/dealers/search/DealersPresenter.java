/*
 * Builds the dealers hub's pages and toolbar menus. The constructor turns each enabled section of
 * the dealers feature toggle into a Chapter and sorts the chapters by type, so a list index equals
 * a pager position. buildMenu then reads the chapter at a position and inflates a menu by its
 * type. The menu's click listeners route through screenPresenter, which must be assigned before
 * any menu item is clicked. onSuccessAuth and showDisconnectedFromMaster are separate entry points
 * that only touch servicesPresenter and a dialog.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.services.presenter.ServicesPresenter;
import app.services.ui.ServicesFragment;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubFragmentFactory;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.screens.DealerContactsFragment;
import com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.inject.NewsListFragment;
import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dealers hub: one chapter (page) for each enabled section of the dealers feature toggle,
 * ordered by the chapter's fixed type number (1 news, 2 services, 3 contacts, 4 shop), and the
 * toolbar menu of the selected page.
 */
public class DealersPresenter extends BaseViewModel {

    /**
     * One hub page: its fixed type number, its title and how its fragment is made.
     */
    public static class Chapter {
        /**
         * Sort key and menu selector: buildMenu compares it with 3 for contacts and 2 for
         * services.
         */
        public final int type;
        public final int titleRes;
        /**
         * Called with an activity to make the page's fragment; the factories built in createTab
         * ignore that argument and return a new fragment on every call.
         */
        public final DealersHubFragmentFactory screen;

        public Chapter(int type, int titleRes, DealersHubFragmentFactory screen) {
            this.type = type;
            this.titleRes = titleRes;
            this.screen = screen;
        }
    }

    /**
     * Not set by the constructor; the menu click listeners call it, so it has to be assigned
     * before the user taps a menu action.
     */
    ScreenPresenter screenPresenter;
    UserStore userStore;

    /**
     * Filled and sorted only in the constructor, so positions stay fixed for the presenter's life;
     * an empty list makes every buildMenu call leave the toolbar without a menu.
     */
    public final List<Chapter> chapters = new ArrayList<>();

    private final ServicesPresenter servicesPresenter;
    private final NewsRepository newsRepository;
    private final DealersRepository dealersRepository;
    private final AppConfig appConfig;

    public DealersPresenter(BaseActivity activity, ServicesPresenter servicesPresenter, NewsRepository newsRepository,
                            DealersRepository dealersRepository, AppConfig appConfig) {
        super(activity);
        this.servicesPresenter = servicesPresenter;
        this.newsRepository = newsRepository;
        this.dealersRepository = dealersRepository;
        this.appConfig = appConfig;

        // A null section list gives no chapters at all.
        List<FeatureToggle> sections = appConfig.getDealersFeatureToggle().getSections();
        if (sections != null) {
            for (FeatureToggle section : sections) {
                if (!section.isEnabled()) {
                    continue;
                }
                // Unknown titles come back null and are dropped here. Two sections with the same
                // title would give two chapters of the same type, and the sort, being stable,
                // keeps them in toggle order.
                Chapter chapter = createTab(section);
                if (chapter != null) {
                    chapters.add(chapter);
                }
            }
        }
        // The type number fixes the page position, whatever the order of the sections.
        Collections.sort(chapters, (lhs, rhs) -> Integer.compare(lhs.type, rhs.type));
    }

    /**
     * Maps a section of the dealers toggle to its page; a section with another title has no page.
     */
    protected Chapter createTab(FeatureToggle tab) {
        // The match is exact and case-sensitive; a section whose title is null makes the string
        // switch throw NullPointerException.
        switch (tab.getTitle()) {
            case "news":
                return new Chapter(1, ResourceIds.nav_news, activity -> new NewsListFragment());
            case "services":
                return new Chapter(2, ResourceIds.nav_services, activity -> new ServicesFragment());
            case "contacts":
                return new Chapter(3, ResourceIds.nav_contacts, activity -> new DealerContactsFragment());
            case "shop":
                return new Chapter(4, ResourceIds.nav_shop, activity -> new DealerShopFragment());
        }
        return null;
    }

    /**
     * Menu of the first page, shown before the pager reports a selection.
     */
    public void buildMenu(Toolbar toolbar) {
        // Position 0 is the lowest type present, e.g. contacts when only contacts and shop are
        // enabled.
        buildMenu(0, toolbar);
    }

    /**
     * The contacts page gets a search action that opens the dealer search; the services page the
     * user's requests (when the services toggle keeps them); the other pages have no menu.
     */
    public void buildMenu(int position, Toolbar toolbar) {
        // Clearing first keeps the previous page's items from staying visible. An out-of-range
        // position, or a page with no menu, leaves the toolbar empty but does not remove the last
        // click listener.
        toolbar.getMenu().clear();
        if (position < 0 || position >= chapters.size()) {
            return;
        }
        // Chosen by type, not by position. For example, with chapters [news(1), contacts(3)],
        // position 1 gets the search menu.
        if (chapters.get(position).type == 3) {
            toolbar.inflateMenu(MenuIds.search_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == ViewIds.action_search) {
                    // The click is consumed only for the search item; other ids return false so
                    // the toolbar's default handling still runs.
                    screenPresenter.navigateToScreen(ServiceLocator.dealersFeature.searchScreen(null, false));
                    return true;
                }
                return false;
            });
        } else if (chapters.get(position).type == 2 && appConfig.getDealersFeatureToggle().getServicesToggle().hasMyRequests()) {
            // The services page: the user's requests open the service history.
            toolbar.inflateMenu(app.resources.LayoutIds2.dealers_services);
            // Replaces any listener set for an earlier page, since a toolbar holds one menu click
            // listener.
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == ViewIds.action_requests) {
                    screenPresenter.navigateToScreen(new app.navigation.ScreenData("KEY_SERVICE_HISTORY"));
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * After the user signs in from the sidebar the dealer services are loaded again for the new
     * user.
     */
    public void onSuccessAuth() {
        servicesPresenter.refresh();
    }

    /**
     * Tells the user that the master (owner) of the car has disconnected them from it.
     */
    public void showDisconnectedFromMaster(String alertMessage, String brandName, String modelName) {
        // The message goes first, then a new line with the brand and the model separated by one
        // space. Each part is present only if non-null: brand "B" and model null give "X\nB"; both
        // give "X\nB M"; neither adds nothing. A null alertMessage makes the StringBuilder
        // constructor throw.
        StringBuilder message = new StringBuilder(alertMessage);
        if (brandName != null || modelName != null) {
            message.append("\n");
            if (brandName != null) {
                message.append(brandName);
            }
            if (modelName != null) {
                message.append(brandName != null ? " " : "").append(modelName);
            }
        }
        // The dialog uses the view model's context; the OK button only dismisses it.
        new AlertDialog.Builder(getContext())
                .setTitle(ResourceIds.user_disconnected)
                .setMessage(message.toString())
                .setPositiveButton(ResourceIds.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
