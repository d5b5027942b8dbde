package app.services.presenter;

import app.di.modules.AppResources;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import m.e_2;
import m.f_2;

/**
 * Sets the package-private appConfig and resources fields on ServicesPresenter from the scope.
 */
public final class PresenterInjector
		implements e_2<ServicesPresenter> {
	@Override
	public void inject(ServicesPresenter target, f_2 scope) {
		target.appConfig = scope.a(AppConfig.class);
		target.resources = scope.a(AppResources.class);
	}
}
