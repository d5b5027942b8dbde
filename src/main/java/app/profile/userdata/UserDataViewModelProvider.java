/*
 * Toothpick factory that builds a UserDataViewModel by resolving its four constructor arguments,
 * the activity, image uploader, screen presenter and photo-attach presenter, from the given scope,
 * then runs the member injector to set analytics. Because injection follows construction,
 * analytics is still null while the constructor runs. The scope is used as given and no singleton
 * or scope annotation applies, so each call yields a new view model.
 */
package app.profile.userdata;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.viewmodel.PhotoAttachPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDataViewModelProvider implements Factory<UserDataViewModel> {
    private MemberInjector<UserDataViewModel> injector = new UserDataViewModelInjector();

    @Override
    public UserDataViewModel createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        final BaseActivity activity = targetScope.getInstance(BaseActivity.class);
        final ImageUploader imageUploader = targetScope.getInstance(ImageUploader.class);
        final ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
        final PhotoAttachPresenter photoAttachPresenter = targetScope.getInstance(PhotoAttachPresenter.class);
        UserDataViewModel instance = new UserDataViewModel(activity, imageUploader, navigator, photoAttachPresenter);
        injector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public Scope getTargetScope(
            Scope registry) {
        return registry;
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
