/*
 * Backs the user profile screen. It loads the current user from the UserStore singleton into
 * observable fields for data binding and sends edited copies of the user back through saveUser.
 * Taps become ProfileAction events, which the screen observes through getActions. Each load or
 * save ends in refreshUi, which re-reads the stored user and refills every field. Photo picking
 * goes through PhotoAttachPresenter, whose photo list drives uploadPhotos and the photoLoading
 * flag.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.DimenRes;
import app.navigation.ScreenPresenter;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;
import app.session.rx.ErrorReportingObserver;
import app.session.rx.ProgressAwareSingleObserver;
import app.ui.base2.BaseViewModel;
import app.auth.nav.AuthNavigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.commons.image.view.activities.PhotoViewerActivity;
import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserTitle;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public class ProfileViewModel2 extends BaseViewModel {

    /**
     * Read once at construction. refreshUi calls UserStore.getInstance() again rather than using
     * this field.
     */
    protected UserStore userStore = UserStore.getInstance();
    public ObservableBoolean online = new ObservableBoolean(false);
    /**
     * True from loadUser until refreshUi runs; while it is true, dispatchAction drops every
     * action.
     */
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableField<Drawable> avatar = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> fullName = new ObservableField<>("");
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> birthDate = new ObservableField<>("");

    public ObservableField<Boolean> sex = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>("");
    /**
     * Emits an empty string when the user has no photo URL, so subscribers always get a value.
     * Being a BehaviorSubject, it replays the latest value to late subscribers.
     */
    public BehaviorSubject<String> photoUrl = BehaviorSubject.create();

    public BehaviorSubject<Boolean> photoLoading = BehaviorSubject.create();
    /**
     * Copied from the user in refreshUi, and null until the first refresh.
     */
    private List<UserTitle> titles;
    private final PhotoAttachPresenter photoAttach;
    private final ScreenPresenter prefs;
    /**
     * A PublishSubject, so actions emitted before the screen subscribes are lost.
     */
    private PublishSubject<ProfileAction> actions = PublishSubject.create();

    public ProfileViewModel2(BaseActivity baseActivity, ScreenPresenter prefs, PhotoAttachPresenter photoAttach) {
        super(baseActivity);
        this.prefs = prefs;
        this.photoAttach = photoAttach;
        // Each change to the attached photo list goes to uploadPhotos, and stream errors are only
        // logged at debug level.
        registerDisposable(photoAttach.getPhotos().getObservable().subscribe(this::uploadPhotos, timber.log.Timber::d));
        // Loading starts at construction, so loading is already true when the screen first binds.
        loadUser();
    }

    private void refreshUi() {
        // This is the only place loading is cleared.
        loading.set(false);

        User user = UserStore.getInstance().getUser();
        photoUrl.onNext(user.getPhoto() != null && AppUtils.hasValue(user.getPhoto().getUrl()) ? user.getPhoto().getUrl() : "");
        // For example, a name of Ann and a last name of Lee give "Ann Lee".
        fullName.set(String.format("%s %s", user.getName(), user.getLastName()));
        avatar.set(ViewUtils.createUserAvatar(getContext(), DimenRes.text_24, user));
        phone.set(AppUtils.hasValue(user.getPhone()) ? user.getPhone() : "");
        email.set(AppUtils.hasValue(user.getEmail()) ? user.getEmail() : "");
        birthDate.set(user.getBirthDate() != null ? formatBirthDate(user.getBirthDate()) : "");
        sex.set(user.getSex());
        city.set(user.getCity() != null ? user.getCity().getName() : "");
        title.set(user.getTitle() != null ? user.getTitle().getName() : "");
        titles = user.getTitles();
        online.set(hasNetwork());
    }

    public static String formatBirthDate(LocalDate birthDate) {
        // Returns null for a null date; refreshUi checks for null first and shows an empty string
        // instead.
        return birthDate == null ? null : DateTimeFormats.formatMedium(birthDate);
    }

    private boolean hasNetwork() {

        // Reports login state, not connectivity. Both the online flag and the AUTH redirect in
        // dispatchAction rely on it.
        return AppUtils.isUserLoggedIn(getContext());
    }

    public void pickPhoto() {
        photoAttach.openImageSelector();
    }

    public Observable<EventAttachFile> getEventAttachFile() {
        return photoAttach.getEvents();
    }

    public void updateUser() {
        Observable<User> data = userStore.refreshUser();
        ProgressAwareSingleObserver<User> observer = new ProgressAwareSingleObserver<User>(getBaseActivity()) {
            @Override
            public void onNext(User user) {
                super.onNext(user);
                refreshUi();
            }
        };
        // Each User emitted is observed on the main thread and re-renders the screen. The
        // registered observer is disposed together with the view model.
        data.observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        registerDisposable(observer);
    }

    public void editName() {
        openAction(ProfileAction.EDIN_NAME);
    }

    public void editEmail() {
        openAction(ProfileAction.ENTER_EMAIL);
    }


    public void editPhone() {
        openAction(ProfileAction.ENTER_PHONE);
    }

    public Observable<ProfileAction> getActions() {
        return actions;
    }

    public List<UserTitle> getTitles() {
        return titles;
    }

    public boolean hasEmail() {
        return AppUtils.hasValue(email.get());
    }

    public void loadUser() {
        loading.set(true);
        // Completes once the store has the user and vehicles, and only then is the screen filled,
        // on the main thread.
        io.reactivex.Completable b = userStore.awaitUserAndVehicles().observeOn(AndroidSchedulers.mainThread());
        ErrorReportingObserver observer = new ErrorReportingObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // refreshUi runs only on completion, so loading stays true until a completion
                // arrives.
                refreshUi();
            }
        };

        b.subscribeWith(observer);
        registerDisposable(observer);
    }

    public void onRefresh() {
        loadUser();
    }


    public void logout() {
        openAction(ProfileAction.LOGOUT);
    }

    public void refresh() {
        loadUser();
    }

    public void viewPhoto() {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        // The viewer gets a one-item list and starts at index 0.
        photos.add(userStore.getUser().getPhoto());
        Intent i = new Intent(getContext(), PhotoViewerActivity.class);
        i.putExtra("photos", photos);
        i.putExtra("start_index", 0);
        getContext().startActivity(i);
    }

    public void onPhotoClick() {
        ImageInfo photo = userStore.getUser().getPhoto();
        // With a photo URL, the screen is asked to handle PHOTO. Without one, the picker opens
        // directly, skipping the login check that openAction applies.
        if (photo != null && AppUtils.hasValue(photo.getUrl())) {
            openAction(ProfileAction.PHOTO);
        } else {
            pickPhoto();
        }
    }

    public void removeAccount() {
        openAction(ProfileAction.REMOVE_ACC);
    }

    public void editBirthday() {
        openAction(ProfileAction.BIRTHDAY);
    }

    public void editCity() {
        openAction(ProfileAction.CITY);
    }

    public void editGender() {
        openAction(ProfileAction.GENDER);
    }

    public void startPhoneChange() {
        prefs.navigateForResultByKey("KEY_PHONE_CHANGE_FLOW", 126);
    }

    public void editTitle() {
        openAction(ProfileAction.TITLE);
    }

    /**
     * Sends the edited copy to the store. On each returned User, refreshUi re-reads the store, so
     * the fields show what the store holds after saving.
     */
    private void saveUser(User user) {
        Observable<User> data = userStore.saveUser(user).observeOn(AndroidSchedulers.mainThread());
        ProgressAwareSingleObserver<User> observer = new ProgressAwareSingleObserver<User>(getBaseActivity()) {
            @Override
            public void onNext(User user) {
                super.onNext(user);
                refreshUi();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        data.subscribeWith(observer);
        registerDisposable(observer);
    }

    public void saveName(String first, String last) {
        // Editing a shallow clone leaves the stored user unchanged until saveUser goes through the
        // store.
        User user = userStore.getUser().shallowCloneUser();
        user.setName(first);
        user.setLastName(last);
        saveUser(user);
    }

    public void saveBirthDate(LocalDate birthDate) {
        // Only dates before today are saved; today or any later date is ignored without feedback.
        if (birthDate.isBefore(LocalDate.now())) {
            // The field updates at once, before the save returns, as in saveSex, saveCity and
            // saveTitle. Name and email instead wait for refreshUi.
            this.birthDate.set(formatBirthDate(birthDate));
            User user = userStore.getUser().shallowCloneUser();
            user.setBirthDate(birthDate);
            saveUser(user);
        }

    }

    public void saveEmail(String email) {
        User user = userStore.getUser().shallowCloneUser();
        user.setEmail(email);
        saveUser(user);
    }

    public void saveSex(Boolean value) {
        this.sex.set(value);
        User user = userStore.getUser().shallowCloneUser();
        user.setSex(value);
        saveUser(user);
    }

    public void saveCity(City city) {
        this.city.set(city.getName());
        User user = userStore.getUser().shallowCloneUser();
        user.setCity(city);
        saveUser(user);
    }

    public void saveTitle(UserTitle title) {
        this.title.set(title.getName());
        User user = userStore.getUser().shallowCloneUser();
        user.setTitle(title);
        saveUser(user);
    }

    /**
     * Opens the delete user flow when canceled is true.
     */
    public void openDeleteUser(boolean canceled) {
        if (canceled) {
            AuthNavigator.openDeleteUser(getActivity());
        }

    }

    private void uploadPhotos(List<AttachedPhoto> data) {
        if (data == null || data.isEmpty()) {

        } else {

            // Only the last attached photo decides the state. While it is still loading, the flag
            // is raised and nothing else happens.
            AttachedPhoto lastPhoto = data.get(data.size() - 1);
            if (lastPhoto.isPhotoLoading()) {
                photoLoading.onNext(true);
                return;
            }
            // Raises photoLoading on subscribe. On each stored-user emission it redraws, empties
            // the attach list and lowers the flag, and on error it only lowers the flag and logs.
            Disposable s = userStore.getUserHolder().observe().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> photoLoading.onNext(true))
                    .subscribe(user -> {
                        refreshUi();
                        photoAttach.clearPhotos();
                        photoLoading.onNext(false);
                    }, er -> {
                        photoLoading.onNext(false);
                        timber.log.Timber.e(er);
                    });
            registerDisposable(s);
        }
    }

    public void clearSession(boolean canceled) {
        // Logs out and restarts the app only when canceled is true.
        if (canceled) {
            userStore.logout();
            ViewUtils.restartApp(getContext());
        }


    }

    /**
     * Events sent through getActions. AUTH replaces any requested action when the user is not
     * logged in.
     */
    public enum ProfileAction {AUTH, PHOTO, EDIN_NAME, ENTER_PHONE, ENTER_EMAIL, BIRTHDAY, GENDER, TITLE, CITY, REMOVE_ACC, LOGOUT;}

    private void openAction(ProfileAction Action) {
        // Every action opened here requires login.
        dispatchAction(Action, true);
    }

    private void dispatchAction(ProfileAction action, boolean needAutn) {
        // Actions are dropped while loading, so tapping to edit the city during loadUser emits
        // nothing.
        if (loading.get()) {

        } else if (needAutn && !hasNetwork()) {
            this.actions.onNext(ProfileAction.AUTH);
        } else {
            this.actions.onNext(action);
        }
    }
}
