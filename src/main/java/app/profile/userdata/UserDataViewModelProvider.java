package app.profile.userdata;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.viewmodel.PhotoAttachPresenter;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the view model with constructor dependencies from the scope, then field-injects
 * analytics. A new instance is made on every call.
 */
public final class UserDataViewModelProvider implements a_2<UserDataViewModel> {
    private e_2<UserDataViewModel> injector = new UserDataViewModelInjector();

    @Override
    public UserDataViewModel createInstance(f_2 targetScope) {
        targetScope = getTargetScope(targetScope);
        // All four dependencies must be registered in the scope before the constructor runs,
        // because the constructor subscribes to photoAttachPresenter straight away.
        final BaseActivity activity = targetScope.a(BaseActivity.class);
        final ImageUploader imageUploader = targetScope.a(ImageUploader.class);
        final ScreenPresenter navigator = targetScope.a(ScreenPresenter.class);
        final PhotoAttachPresenter photoAttachPresenter = targetScope.a(PhotoAttachPresenter.class);
        UserDataViewModel instance = new UserDataViewModel(activity, imageUploader, navigator, photoAttachPresenter);
        injector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public f_2 getTargetScope(
            f_2 registry) {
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
