package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;
import app.navigation.ScreenPresenter;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import serverconfig.sync.ServerConfigSource;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a SidebarViewModel from the scope's dependencies, then injects analytics, the toggle and
 * config.
 */
public final class SidebarPresenterFactory implements a_2<SidebarViewModel> {

	private e_2<SidebarViewModel> membersInjector = new SidebarPresenterMembersInjector();

	@Override
	public SidebarViewModel createInstance(f_2 scope) {
		this.getTargetScope(scope);
		BaseActivity activity = ((BaseActivity) scope.a(BaseActivity.class));
		UserStore userStore = ((UserStore) scope.a(UserStore.class));
		MessageRepository messageRepository = ((MessageRepository) scope.a(MessageRepository.class));
		ScreenPresenter screenPresenter = ((ScreenPresenter) scope.a(ScreenPresenter.class));
		ServerConfigSource serverConfigSource = ((ServerConfigSource) scope.a(ServerConfigSource.class));
		MembershipRepository membershipRepository = ((MembershipRepository) scope.a(MembershipRepository.class));
		ProofOfOwnershipRepository proofOfOwnershipRepository = ((ProofOfOwnershipRepository) scope.a(ProofOfOwnershipRepository.class));
		NscRepository nscRepository = ((NscRepository) scope.a(NscRepository.class));
		// Constructor arguments must stay in this order to match SidebarViewModel's constructor.
		SidebarViewModel viewModel = new SidebarViewModel(activity, userStore, messageRepository, screenPresenter,
				serverConfigSource, membershipRepository, proofOfOwnershipRepository, nscRepository);
		this.membersInjector.inject(viewModel, scope);
		return viewModel;
	}

	@Override
	public f_2 getTargetScope(f_2 scopeInstance) {
		return scopeInstance;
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
