package app.auth.flow;

import app.analytics.AnalyticsTracker;
import app.consents.data.ConsentsRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Scope;

/**
 * Factory implementing {@link toothpick.Factory} that creates {@link app.auth.flow.SignUpPresenter} instances from a scope.
 */
public final class SignUpPresenterFactory implements toothpick.Factory<app.auth.flow.SignUpPresenter> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public Scope getTargetScope(Scope scope) {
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
    public app.auth.flow.SignUpPresenter createInstance(Scope scope) {
        // The six dependencies below are passed in the order the presenter constructor declares
        // them; swapping two of the same kind would wire them wrongly.
        final Scope targetScope = getTargetScope(scope);
        return new SignUpPresenter(
                targetScope.getInstance(AnalyticsTracker.class),
                targetScope.getInstance(AuthRepo.class),
                targetScope.getInstance(NscRepository.class),
                targetScope.getInstance(UserStore.class),
                targetScope.getInstance(ConsentsRepository.class),
                targetScope.getInstance(ServerConfigSource.class));
    }
}
