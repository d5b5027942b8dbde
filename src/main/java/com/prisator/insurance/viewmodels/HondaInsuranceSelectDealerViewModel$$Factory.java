/*
 * Toothpick factory for the insurance dealer-selection view model. It resolves six constructor
 * dependencies from the target scope and builds the view model. It then runs the member injector
 * for DealerSearchPresenter on the new object, so fields declared in the superclass are filled
 * from the same scope. It reports no scope or singleton annotation.
 */
package com.prisator.insurance.viewmodels;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.insurance.dealer.DealerSearchPresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaInsuranceSelectDealerViewModel$$Factory implements Factory<HondaInsuranceSelectDealerViewModel> {
	/**
	 * Created once in the factory's constructor and reused for every instance this factory builds.
	 */
	private MemberInjector<DealerSearchPresenter> memberInjector;
	public HondaInsuranceSelectDealerViewModel$$Factory() {
		super();
		memberInjector = new app.insurance.dealer.DealerSearchPresenterInjector();
	}

	@Override
	public HondaInsuranceSelectDealerViewModel createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		BaseActivity baseActivity = targetScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
		DealersRepository dealersRepository = targetScope.getInstance(com.ralvadex.dm.lib.features.dealers.fake.DealersRepository.class);
		CarDataSource carDataSource = targetScope.getInstance(app.guest.data.CarDataSource.class);
		AuthSession authSession = targetScope.getInstance(app.location.AuthSession.class);
		ScreenPresenter presenter = targetScope.getInstance(app.navigation.ScreenPresenter.class);
		NscIdProvider nscIdProvider = targetScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscIdProvider.class);
		HondaInsuranceSelectDealerViewModel target = new HondaInsuranceSelectDealerViewModel(baseActivity, dealersRepository, carDataSource, authSession, presenter, nscIdProvider);
		// Member injection runs only after construction, so fields injected into
		// DealerSearchPresenter are still unset while the constructors run.
		memberInjector.inject(target, targetScope);
		return target;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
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
