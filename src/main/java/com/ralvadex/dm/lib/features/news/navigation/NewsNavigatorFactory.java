package com.ralvadex.dm.lib.features.news.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;

/**
 * The navigator is built against the BaseActivity found in the parent scope, and a new one is
 * created each time because neither scope flag is set.
 */
public final class NewsNavigatorFactory implements a_2<NewsNavigator> {

    @Override
    public NewsNavigator createInstance(m.f_2 parentScope) {
        m.f_2 scope = getTargetScope(parentScope);

        BaseActivity activity = scope.a(BaseActivity.class);

        return new NewsNavigator(activity);
    }

    @Override
    public m.f_2 getTargetScope(m.f_2 parentScope) {
        m.f_2 scope = parentScope;
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
