/*
 * State and actions behind the profile-filling form. The constructor combines both name fields
 * into a validity flag and follows the photo-attach presenter's photo list, turning the newest
 * photo's loading and loaded states into progress and imageUrl emissions and storing the loaded
 * image. submitProfile logs an analytics event, uploads names and image on the io scheduler and,
 * on success, replaces the current screen with the returned one.
 */
package app.profile.userdata;

import android.text.InputFilter;
import android.text.TextUtils;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.session.functional.Optional;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.text.util.ViewUtils;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.RxField;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.viewmodel.PhotoAttachPresenter;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

public class UserDataViewModel extends BaseViewModel {

    public final RxField<String> firstName = new RxField<>("");
    public final RxField<String> lastName = new RxField<>("");
    public final androidx.databinding.ObservableField<ImageInfo> userImage = new androidx.databinding.ObservableField<>();
    /**
     * Starts at false so the form counts as invalid until both names are non-empty; late
     * subscribers get the latest value at once.
     */
    private final BehaviorSubject<Boolean> formValid = BehaviorSubject.createDefault(false);
    AnalyticsTracker analytics;
    private final ImageUploader imageUploader;
    private final ScreenPresenter navigator;

    /**
     * imageUrl and progress have no initial value, so subscribers receive nothing until the first
     * photo update.
     */
    public BehaviorSubject<String> imageUrl = BehaviorSubject.create();
    public BehaviorSubject<Boolean> progress = BehaviorSubject.create();
    private final PhotoAttachPresenter attachments;

    public UserDataViewModel(BaseActivity baseActivity,
                             ImageUploader imageUploader, ScreenPresenter navigator,
                             PhotoAttachPresenter attachments) {
        super(baseActivity);
        this.imageUploader = imageUploader;
        this.navigator = navigator;
        this.attachments = attachments;
        // combineLatest emits once both name fields have produced a value, then on every change of
        // either.
        registerDisposable(Observable.combineLatest(firstName.asObservable(), lastName.asObservable(),
                this::areNamesValid)
                .subscribe(formValid::onNext, timber.log.Timber::d), attachments.getPhotos().getObservable().subscribe(
                this::updatePhotoState, timber.log.Timber::d)
        );
    }

    private void updatePhotoState(List<AttachedPhoto> photos) {
        if (photos != null && !photos.isEmpty()) {
            // Only the newest photo in the list counts; earlier entries are ignored.
            final AttachedPhoto attachedPhoto = photos.get(photos.size() - 1);
            if (attachedPhoto.isPhotoLoading()) {
                progress.onNext(true);
            } else if (attachedPhoto.isPhotoLoaded()) {
                // A missing image or invalid URL emits an empty string instead of skipping, so
                // subscribers still receive a value.
                imageUrl.onNext(attachedPhoto.getImage() != null
                        && AppUtils.isValidUrl(attachedPhoto.getImage().getUrl())
                        ? attachedPhoto.getImage().getUrl() : "");
                attachments.clearPhotos();
                // Progress is turned off after the URL is emitted and before userImage is set.
                progress.onNext(false);
                userImage.set(attachedPhoto.getImage());
            }
        }
    }

    public void clearUserSession() {
        UserStore.getInstance().logout();
        ViewUtils.restartApp(getContext());
    }

    public Observable<EventAttachFile> getEventAttachFile() {
        return attachments.getEvents();
    }

    public Observable<Boolean> getFormValid() {
        return formValid;
    }

    public InputFilter[] getInputFilters() {
        return new InputFilter[]{AppUtils.createInputFilter()};
    }

    public void pickPhoto() {
        attachments.openImageSelector();
    }

    /**
     * The result arrives on the main thread; progress and errors are left to
     * ProgressAwareSuccessObserver, and only a success leads to navigation.
     */
    public void submitProfile() {
        analytics.logEvent(ResourceIds.SignUp_FillProfile_DoneButtonPushed);
        io.reactivex.Single<ScreenData> request = imageUploader.uploadUserData(firstName.get(), lastName.get(),
                userImage.get())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<ScreenData> observer =
                new ProgressAwareSuccessObserver<ScreenData>(getBaseActivity()) {
                    @Override
                    public void onSuccess(ScreenData screenData) {
                        // The base observer handles success first, then navigation follows.
                        super.onSuccess(screenData);
                        onSubmitSuccess(screenData);
                    }
                };
        request.subscribeWith(observer);
        // Registered so the pending upload is disposed with the view model's other subscriptions.
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }

    protected boolean areNamesValid(Optional<String> firstName,
                                    Optional<String> lastName) {
        // Null or empty strings fail; whitespace-only names pass because TextUtils.isEmpty does
        // not trim.
        return !TextUtils.isEmpty(firstName.get())
                && !TextUtils.isEmpty(lastName.get());
    }

    protected void onSubmitSuccess(ScreenData screenData) {
        navigator.replaceWithScreen(screenData);
    }
}
