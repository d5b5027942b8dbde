/*
 * Waits for the PIN status, holds the result three seconds longer, then on the main thread asks
 * the screen presenter to open the returned screen. Errors are only logged at debug level.
 */
package app.pin.changed;

import app.navigation.ScreenPresenter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import java.util.concurrent.TimeUnit;

public class PinChangedViewModel extends BaseViewModel {

    private final ScreenPresenter accountRepo;
    private final PinChangedSource statusSource;

    public PinChangedViewModel(BaseActivity activity, ScreenPresenter accountRepo, PinChangedSource statusSource) {
        super(activity);
        this.accountRepo = accountRepo;
        this.statusSource = statusSource;
    }

    public void checkStatusAfterDelay() {
        // The delay starts only after fetchPinStatus emits: a fetch that takes 1 s navigates at
        // about 4 s. Single.delay with no error flag passes errors on at once, so a failure skips
        // the wait.
        registerDisposable(statusSource.fetchPinStatus()
                .delay(3, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(accountRepo::navigateToScreen, timber.log.Timber::d)
        );
    }
}
