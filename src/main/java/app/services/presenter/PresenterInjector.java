/*
 * Sets ServicesPresenter's package-private appConfig and resources from the given scope; this runs
 * after construction, so both fields are null inside the constructor.
 */
package app.services.presenter;

import app.di.modules.AppResources;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PresenterInjector
		implements MemberInjector<ServicesPresenter> {
	@Override
	public void inject(ServicesPresenter target, Scope scope) {
		target.appConfig = scope.getInstance(AppConfig.class);
		target.resources = scope.getInstance(AppResources.class);
	}
}
