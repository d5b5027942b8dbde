/*
 * Builds the UserStore for Toothpick. createInstance resolves thirteen collaborators from the root
 * scope and passes them to the UserStore constructor. It then runs UserStoreInjector to fill the
 * field-injected members. Because getTargetScope returns the root scope and hasScopeAnnotation is
 * true, the store is tied to the root scope, not to whichever child scope asked for it.
 */
package com.ralvadex.dm.lib.features.profile;

import android.app.Application;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;

import app.ui.image.ImageProcessor;
import app.core2.AppSession;
import app.core2.RsaKeyStore;
import serverconfig.sync.ServerConfigSource;
import devicestate.ui.DeviceStateManager;
import app.guest.data.CarDataSource;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserStoreFactory implements Factory<UserStore> {
    /**
     * One injector is kept per factory and reused for every store it creates. It adds the
     * analytics and fingerprint members after construction.
     */
    private MemberInjector<UserStore> memberInjector = new UserStoreInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        // Whatever scope is passed, lookups and scoping happen in its root, so bindings that exist
        // only in a child scope are not used here.
        return scope.getRootScope();
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public UserStore createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Application application = targetScope.getInstance(Application.class);
        AppSession appSession = targetScope.getInstance(AppSession.class);
        MainApi mainApi = targetScope.getInstance(MainApi.class);
        ProfileService profileService = targetScope.getInstance(ProfileService.class);
        CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
        AuthRepo authRepo = targetScope.getInstance(AuthRepo.class);
        DeviceStateManager deviceStateManager = targetScope.getInstance(DeviceStateManager.class);
        NscRepository nscRepository = targetScope.getInstance(NscRepository.class);
        MessageRepository messageRepository = targetScope.getInstance(MessageRepository.class);
        ImageProcessor imageProcessor = targetScope.getInstance(ImageProcessor.class);
        ServerConfigSource serverConfigSource = targetScope.getInstance(ServerConfigSource.class);
        DealersRepository dealersRepository = targetScope.getInstance(DealersRepository.class);
        RsaKeyStore rsaKeyStore = targetScope.getInstance(RsaKeyStore.class);
        UserStore userStore = new UserStore(application, appSession, mainApi, profileService, carDataSource, authRepo, deviceStateManager, nscRepository, messageRepository, imageProcessor, serverConfigSource, dealersRepository, rsaKeyStore);
        // This runs after the constructor, so the constructor cannot rely on analyticsTracker or
        // fingerprintManager having been set by this injector.
        memberInjector.inject(userStore, targetScope);
        return userStore;
    }
}
