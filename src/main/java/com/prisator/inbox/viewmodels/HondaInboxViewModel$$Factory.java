/*
 * Toothpick factory for the inbox view model. It looks up six dependencies in the target scope and
 * passes them in constructor order: activity, message repository, dealer service, screen
 * presenter, analytics tracker and app config. It reports no scope or singleton annotation, so the
 * instance is not bound to a scope.
 */
package com.prisator.inbox.viewmodels;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaInboxViewModel$$Factory implements Factory<HondaInboxViewModel> {
	public HondaInboxViewModel$$Factory() {
		super();
	}

	@Override
	public HondaInboxViewModel createInstance(Scope scope) {
		// The target scope is fetched once and reused for every lookup below.
		Scope targetScope = getTargetScope(scope);
		BaseActivity baseActivity = targetScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
		MessageRepository inboxRepository = targetScope.getInstance(c.c.a.a.w.l.inbox.repository.MessageRepository.class);
		DealerService2 dealersRepository = targetScope.getInstance(com.ralvadex.dm.lib.features.dealers.DealerService2.class);
		ScreenPresenter presenter = targetScope.getInstance(app.navigation.ScreenPresenter.class);
		AnalyticsTracker analyticsTracker = targetScope.getInstance(app.analytics.AnalyticsTracker.class);
		AppConfig appConfig = targetScope.getInstance(com.ralvadex.dm.lib.commons.config.AppConfig.class);
		return new HondaInboxViewModel(baseActivity, inboxRepository, dealersRepository, presenter, analyticsTracker, appConfig);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		// The caller's scope is used as is, so all six dependencies must be resolvable from it or
		// from its parents.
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
