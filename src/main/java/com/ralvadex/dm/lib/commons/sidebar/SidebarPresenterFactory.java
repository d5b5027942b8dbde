/*
 * Toothpick factory for SidebarViewModel. It looks up the activity, user store, inbox repository,
 * screen presenter, server config source, and the membership, proof-of-ownership and NSC
 * repositories in the given scope. These are passed to the constructor, and
 * SidebarPresenterMembersInjector then fills the remaining fields.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;
import app.navigation.ScreenPresenter;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import serverconfig.sync.ServerConfigSource;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SidebarPresenterFactory implements Factory<SidebarViewModel> {

	private MemberInjector<SidebarViewModel> membersInjector = new SidebarPresenterMembersInjector();

	@Override
	public SidebarViewModel createInstance(Scope scope) {
		this.getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		UserStore userStore = scope.getInstance(UserStore.class);
		MessageRepository messageRepository = scope.getInstance(MessageRepository.class);
		ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
		ServerConfigSource serverConfigSource = scope.getInstance(ServerConfigSource.class);
		MembershipRepository membershipRepository = scope.getInstance(MembershipRepository.class);
		ProofOfOwnershipRepository proofOfOwnershipRepository = scope.getInstance(ProofOfOwnershipRepository.class);
		NscRepository nscRepository = scope.getInstance(NscRepository.class);
		SidebarViewModel viewModel = new SidebarViewModel(activity, userStore, messageRepository, screenPresenter,
				serverConfigSource, membershipRepository, proofOfOwnershipRepository, nscRepository);
		// Field injection runs after the constructor returns, so analytics, featureToggle and
		// appConfig are still null while the constructor runs.
		this.membersInjector.inject(viewModel, scope);
		return viewModel;
	}

	@Override
	public Scope getTargetScope(Scope scopeInstance) {
		return scopeInstance;
	}

	/**
	 * Both annotation flags are false, so Toothpick treats this binding as unscoped and not a
	 * singleton, with the target scope being whatever scope is passed in.
	 */
	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
