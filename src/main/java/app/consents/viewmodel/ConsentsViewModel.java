/*
 * Loads consent settings, exposes them as a list for the screen, and saves the user's choices. The
 * constructor runs init at once: cached consents from UserStore are used when present, otherwise
 * the repository is queried and the result is flattened into a list. A non-empty list gets one
 * accept item appended and moves the state to CONTENT, while an empty list ends the screen at
 * once. Accepting patches the Consent entries and clears the cache on success, then finishes by
 * either returning RESULT_OK or replacing the screen with the one named in the intent.
 */
package app.consents.viewmodel;

import android.app.Activity;
import android.content.Intent;

import app.resources.ResourceIds;
import app.consents.adapter.ConsentItem;
import app.navigation.ScreenPresenter;
import app.ui.base2.BaseViewModel;
import app.consents.util.ConsentsMapper;
import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ConsentsViewModel extends BaseViewModel {

    /**
     * ConsentsViewModelInjector assigns this only after the constructor returns, so it is still
     * null while init runs.
     */
    public ScreenPresenter mainRouter;

    protected ObservableList<ModelAbstract> consents = new ObservableList();
    protected UserStore userStore;
    protected ConsentsRepository repository;

    /**
     * It starts at false so a new subscriber receives a hidden-progress value at once; it is true
     * only while a patch is in flight.
     */
    protected BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);

    public ConsentsViewModel(
        BaseActivity activity,
        UserStore userStore,
        ConsentsRepository repository
    ) {
        super(activity);

        this.userStore = userStore;
        this.repository = repository;

        init();
    }

    public void init() {
        // LOADING is set first; the cached path sets CONTENT synchronously, while the network path
        // sets CONTENT or an error later.
        dataState.setState(DataState.LOADING);

        // A null cache and an empty cache both trigger the network load.
        if(userStore.getConsents() != null && !userStore.getConsents().isEmpty()) {
            onConsentsLoaded(userStore.getConsents());
        } else {
            loadConsents();
        }
    }

    protected void loadConsents() {
        // flatten runs before observeOn, so it stays off the main thread, and only the two
        // callbacks move to the main thread.
        registerDisposable(
            repository.getConsents()
                .map(ConsentsMapper::flatten)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConsentsLoaded, this::onLoadError)
        );
    }

    protected void onConsentsLoaded(List<? extends ModelAbstract> consentsSettings) {
        // With no consents to ask about, the screen ends without ever showing a list.
        if(consentsSettings.isEmpty()) {
            finish();

            return;
        }

        // A raw list is used because it mixes the given models with a ConsentItem; for example,
        // two consents give three rows, the last being the accept button.
        List consentsList = new ArrayList();

        consentsList.addAll(consentsSettings);
        consentsList.add(
                new ConsentItem(
                        getString(ResourceIds.explicit_consents_accept)
                )
        );

        consents.set(consentsList);

        dataState.setState(DataState.CONTENT);
    }

    protected void onLoadError(Throwable throwable) {
        Timber.e(throwable, "Can't load consents list");

        // The error state carries the throwable, so the data container can show the failure
        // instead of the list.
        dataState.setState(DataState.error(throwable));
    }

    protected void finish() {
        // Without a next screen, RESULT_OK is returned and the router exits; otherwise the
        // router replaces this screen with the named one.
        if(
            getActivity().getIntent()
                .getStringExtra("KEY_CONSENT_NEXT_SCREEN") == null
        ) {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            mainRouter.exit();
        } else {
            mainRouter.replaceScreen(
                getActivity().getIntent()
                    .getStringExtra("KEY_CONSENT_NEXT_SCREEN")
            );
        }
    }

    public void onAcceptButtonClick() {
        List<Consent> selectedConsents = new ArrayList();

        // The ConsentItem row is skipped, so only Consent entries are sent, carrying the values
        // the switches wrote into them.
        for(ModelAbstract consent: consents) {
            if(consent instanceof Consent) selectedConsents.add((Consent)consent);
        }

        ConsentsSettings consentsSettings = ConsentsMapper.buildSettings(
                selectedConsents
        );

        // doOnSubscribe shows the progress dialog, and doOnTerminate hides it on both success and
        // error. On completion the cache is cleared before finish runs, so a later init reloads
        // from the repository.
        registerDisposable(
                repository.patchConsents(consentsSettings)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> loadingSubject.onNext(true))
                        .doOnTerminate(() -> loadingSubject.onNext(false))
                        .doOnComplete(() -> userStore.setConsents((List) null))
                        .subscribe(this::finish, throwable -> {
                            // On failure the screen stays open with an error state, and the cache
                            // is left as it was.
                            Timber.e(throwable, "Can't save consents");

                            dataState.setState(DataState.error(throwable));
                        })
        );
    }

    /**
     * With value false, which is non-null, the adapter binds every switch unchecked when the
     * fragment resumes, whatever the defaults were before.
     */
    public void onPause() {

        // resetting consents to default state
        for(ModelAbstract consent: consents) {
            if(consent instanceof Consent) {
                ((Consent) consent).setValue(false);
                ((Consent) consent).setDefaultValue(false);
            }
        }
    }

    public Observable<DataState> getDataState() {

        return dataState.observe();
    }

    public Observable<Boolean> getLoading() {

        // hide() exposes the subject as a plain Observable, so callers cannot push values into it.
        return loadingSubject.hide();
    }

    public ObservableList<ModelAbstract> getObservableList(){

        return consents;
    }
}
