package app.auth.flow;

import app.analytics.AnalyticsTracker;
import app.consents.data.ConsentsRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Factory implementing {@link m.a_2} that creates {@link app.auth.flow.SignUpPresenter} instances from a scope.
 */
public final class SignUpPresenterFactory implements a_2<app.auth.flow.SignUpPresenter> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    /**
     * No scope annotation is reported, so the injector does not tie instances to a particular
     * scope.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false here means every request builds a fresh presenter instead of reusing one per
     * scope.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Produces instances of the {@link app.auth.flow.SignUpPresenter} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.SignUpPresenter createInstance(f_2 scope) {
        // The six dependencies below are passed in the order the presenter constructor declares
        // them; swapping two of the same kind would wire them wrongly.
        final f_2 targetScope = getTargetScope(scope);
        return new SignUpPresenter(
                targetScope.a(AnalyticsTracker.class),
                targetScope.a(AuthRepo.class),
                targetScope.a(NscRepository.class),
                targetScope.a(UserStore.class),
                targetScope.a(ConsentsRepository.class),
                targetScope.a(ServerConfigSource.class));
    }
}
