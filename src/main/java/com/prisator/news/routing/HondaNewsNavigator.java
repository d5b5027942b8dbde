/*
 * Extends the shared news routing so the dealer-selection and article-content screen keys create
 * this package's fragments, registered once the parent constructor has run.
 */
package com.prisator.news.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.navigation.NewsNavigator;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;
import com.prisator.news.fragments.HondaArticleFragment;

public class HondaNewsNavigator extends NewsNavigator {

    public HondaNewsNavigator(BaseActivity activity) {

        super(activity);

        putFragmentScreen("KEY_SELECT_DEALER", () -> new HondaSelectDealerFragment());

        putFragmentScreen("KEY_ARTICLE_CONTENT", () -> new HondaArticleFragment());
    }
}
