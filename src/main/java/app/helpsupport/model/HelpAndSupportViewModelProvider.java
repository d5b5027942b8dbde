/*
 * Toothpick factory that builds the help view model from six dependencies looked up in the given
 * scope: the activity, screen presenter, config source, company repository, agreement service and
 * user store.
 */
package app.helpsupport.model;

import app.agreement.service.AgreementService;
import app.navigation.ScreenPresenter;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpAndSupportViewModelProvider implements Factory<HelpAndSupportViewModel> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// Dependencies resolve from the scope that was passed in, unchanged.
		return scope;
	}

	@Override
	public HelpAndSupportViewModel createInstance(Scope scope) {
		// The returned scope is not used, and every lookup below uses the original scope.
		getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		ScreenPresenter screens = scope.getInstance(ScreenPresenter.class);
		ServerConfigSource configRepository = scope.getInstance(ServerConfigSource.class);
		NscRepository nscRepository = scope.getInstance(NscRepository.class);
		AgreementService agreementRepository = scope.getInstance(AgreementService.class);
		UserStore userStore = scope.getInstance(UserStore.class);
		return new HelpAndSupportViewModel(activity, screens, configRepository, nscRepository, agreementRepository, userStore);
	}

	@Override
	public boolean hasScopeAnnotation() {
		// Neither annotation is reported, so single-instance behaviour comes from the module's
		// singletonInScope binding.
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
