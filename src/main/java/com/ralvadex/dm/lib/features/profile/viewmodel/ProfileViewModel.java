/*
 * Keeps the editable name and e-mail text in RxFields. They start empty and are filled from
 * UserStore by init or initNameEdit, so one of those must run before the fields show stored
 * values. The validity streams recompute on every field change. save sets the trimmed e-mail on a
 * copy of the stored user and returns a Completable that signals on the main thread when the
 * store's save stream ends.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import android.util.Patterns;

import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.RxField;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * State of the profile edit screens for the name and the e-mail: the edited values start from the
 * stored user. The name screen hands its values back to the caller; the e-mail is saved here.
 */
public class ProfileViewModel extends BaseViewModel {

    public final RxField<String> firstNameField = new RxField<>("");
    public final RxField<String> lastNameField = new RxField<>("");
    public final RxField<String> emailField = new RxField<>("");

    private final UserStore userStore;

    public ProfileViewModel(BaseActivity activity, UserStore userStore) {
        super(activity);
        this.userStore = userStore;
    }

    /**
     * Starts the e-mail edit from the stored user's e-mail.
     */
    public void init() {
        User user = userStore.getUser();
        // A missing user or e-mail yields an empty string rather than null, so the validators
        // always see text.
        emailField.set(user != null && user.getEmail() != null ? user.getEmail() : "");
    }

    /**
     * Starts the name edit from the stored user's names.
     */
    public void initNameEdit() {
        User user = userStore.getUser();
        firstNameField.set(user != null && user.getName() != null ? user.getName() : "");
        lastNameField.set(user != null && user.getLastName() != null ? user.getLastName() : "");
    }

    public String getTitle() {
        return getString(ResourceIds.profile_edit_name_title);
    }

    /**
     * Whether the stored user already has an e-mail (edit rather than add).
     */
    public boolean hasEmail() {
        User user = userStore.getUser();
        return user != null && user.getEmail() != null && !user.getEmail().isEmpty();
    }

    /**
     * Both names must be non-blank.
     */
    public Observable<Boolean> observeNameValid() {
        // combineLatest emits only after both fields have emitted at least once. An absent value
        // in either field counts as invalid.
        return Observable.combineLatest(firstNameField.asObservable(), lastNameField.asObservable(),
                (first, last) -> first.isPresent() && isNotBlank(first.get())
                        && last.isPresent() && isNotBlank(last.get()));
    }

    public Observable<Boolean> observeEmailValid() {
        return emailField.asObservable().map(email -> email.isPresent() && isValidEmail(email.get()));
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Saves the edited e-mail on the stored user; completes once the server has it.
     */
    public Completable save() {
        // Requires a stored user, because the result of getUser is used directly.
        User user = userStore.getUser().shallowCloneUser();
        user.setEmail(emailField.get().trim());
        // ignoreElements drops the emitted values and keeps only completion or error; observeOn
        // then delivers those signals on the main thread.
        return userStore.saveUser(user).ignoreElements().observeOn(AndroidSchedulers.mainThread());
    }

    private static boolean isNotBlank(String value) {
        // Whitespace-only names count as blank.
        return value != null && !value.trim().isEmpty();
    }
}
