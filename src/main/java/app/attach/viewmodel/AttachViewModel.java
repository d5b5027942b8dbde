/*
 * Keeps the list of attached photos and uploads each file through ServerConfigSource. Files arrive
 * as results from the image selector, opened under request code 1000, or through addFile.
 * uploadPhoto marks a photo LOADING and adds it to the list. On the main thread it then marks the
 * photo LOADED or ERROR, setting a copy of the list after each change so observers see it.
 * Outcomes are pushed on the events subject: 2 after a successful upload, 1 when a photo is
 * selected, and 0 for a failure or a removal. imageUploader is set by AttachViewModelInjector
 * after construction and must be in place before any upload starts.
 */
package app.attach.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import app.core2.AppConfig2;
import app.navigation.ScreenPresenter;
import serverconfig.sync.ServerConfigSource;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachPhotoObservableList;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.commons.model.ImageInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AttachViewModel extends BaseViewModel {
    /**
     * Package-private so the generated injector can assign it. It stays null until that injector
     * runs.
     */
    ServerConfigSource imageUploader;

    private AttachPhotoObservableList photos;
    private PublishSubject<EventAttachFile> events = PublishSubject.create();
    /**
     * Starts true, so the selector can open until setUploadEnabled(false) or setPhotos turns it
     * off.
     */
    private BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(true);
    private ScreenPresenter navigator;

    /**
     * Uses a new, empty photo list of its own.
     */
    public AttachViewModel(BaseActivity baseActivity, ScreenPresenter navigator) {
        this(baseActivity, navigator, new AttachPhotoObservableList());
    }

    public AttachViewModel(BaseActivity baseActivity, ScreenPresenter navigator, AttachPhotoObservableList list) {
        super(baseActivity);
        int configMode = AppConfig2.mode;
        new ObservableBoolean(true);
        new ObservableBoolean(true);
        this.navigator = navigator;

        // The request code 1000 matches the one openImageSelector uses, and onDestroy removes this
        // listener. A null result emits a code 0 event. A Bundle without a "file" key is ignored.
        navigator.setResultListener(1000, o -> {
            if(o != null) {
                Bundle b = (Bundle) o;
                if(b.containsKey("file")) {
                    File file = (File) b.getSerializable("file");
                    addFile(file);
                }
            } else {
                events.onNext(new EventAttachFile(0));
            }
        });
        this.photos = list;
    }

    public void setUploadEnabled(boolean enabled) {
        enabledSubject.onNext(enabled);
    }

    public void clearPhotos() {
        photos.clear();
    }

    /**
     * A null file adds nothing and reports failure with code 0.
     */
    public void addFile(File file) {
        if(file != null) {
            AttachedPhoto attachedPhoto = new AttachedPhoto(file);
            uploadPhoto(attachedPhoto);
        } else {
            events.onNext(new EventAttachFile(0));
        }
    }


    /**
     * Code 2 marks a finished upload. AttachEventHandler does not react to it.
     */
    protected void emitAdded(AttachedPhoto photo) {
        EventAttachFile event = new EventAttachFile(2);
        event.setFile(photo);
        events.onNext(event);
    }

    public void emitSelected(AttachedPhoto photo) {
        EventAttachFile event = new EventAttachFile(1);
        event.setFile(photo);
        events.onNext(event);
    }

    public void retryUpload(AttachedPhoto attachedPhoto) {
        uploadPhoto(attachedPhoto);
    }

    /**
     * Uses code 0, the same code as a failed attach, so AttachEventHandler shows its failure
     * dialog for this event.
     */
    protected void emitRemoved(AttachedPhoto photo) {
        EventAttachFile event = new EventAttachFile(0);
        event.setFile(photo);
        events.onNext(event);
    }

    /**
     * Matching is by name, not by identity. Only the first match is removed. The break is needed
     * because the loop walks the same list it removes from, and continuing the for-each after a
     * removal would throw ConcurrentModificationException. Setting a copy afterwards publishes the
     * change.
     */
    public void removeFile(AttachedPhoto attachedPhoto) {
        List<AttachedPhoto> list = photos;
        for (AttachedPhoto photo : list) {
            if (photo.getName().equals(attachedPhoto.getName())) {
                list.remove(photo);
                break;
            }
        }
        photos.set(new ArrayList<>(list));
    }


    /**
     * Replaces the contents with a copy of the given list and switches uploading off, so
     * openImageSelector does nothing after this.
     */
    public void setPhotos(List<AttachedPhoto> list) {
        photos.set(new ArrayList<>(list));
        setUploadEnabled(false);
    }

    /**
     * A photo with no file is skipped without any event. The contains check lets a retry reuse the
     * entry that is already there instead of adding it twice.
     */
    private void uploadPhoto(AttachedPhoto photo) {
        if (photo.getFile() != null) {
            photo.setState(AttachedPhoto.State.LOADING);

            if (!photos.contains(photo)) {
                photos.add(photo);
            }
            photos.set(new ArrayList<>(photos)); // for observable list

            // The subscription is handed to BaseViewModel's registerDisposable. Results are moved
            // to the main thread before the list or events are touched.
            registerDisposable(loadImage(photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageInfo -> {
                    Timber.d("uploadImage%s", imageInfo.getUrl());
                    photo.setImage(imageInfo);
                    photo.setState(AttachedPhoto.State.LOADED);
                    // The photo is already in the list; re-setting a copy publishes the LOADED state.
                    photos.set(new ArrayList<>(photos)); // for observable list

                    emitAdded(photo);
                }, throwable -> {
                    Timber.d(throwable);
                    // Marks the photo as failed and republishes the list. It then wakes any thread
                    // waiting on the list's monitor; notify needs that lock held, hence the
                    // synchronized block. Finally it emits code 0.
                    photo.setState(AttachedPhoto.State.ERROR);
                    photos.set(new ArrayList<>(photos)); // for observable list
                    synchronized (photos) {
                        photos.notify();
                    }
                    emitRemoved(photo);
                })
            );
        }
    }

    /**
     * Single.fromObservable succeeds only if the upload observable emits exactly one item.
     * Completing with none, or emitting more than one, ends in the error path of uploadPhoto. The
     * method is protected so a subclass can replace the upload.
     */
    protected Single<ImageInfo> loadImage(AttachedPhoto photo) {
        return Single.fromObservable(imageUploader.uploadImage(photo.getFile()));
    }

    public Observable<EventAttachFile> getEvents() {
        return events;
    }

    public AttachPhotoObservableList getPhotos() {
        return photos;
    }

    public Observable<Boolean> getEnabledObservable() {
        return enabledSubject;
    }

    /**
     * Returns the same object as getPhotos, typed as a plain List.
     */
    public List<AttachedPhoto> getPhotoList() {
        return photos;
    }

    public boolean isValid() {
        return photos.isCorrectAttachedFiles();
    }

    public boolean hasNoPhotos() {
        return photos.isEmpty();
    }

    public void openImageSelector() {
        // getValue is never null here: the subject starts with true and is only fed autoboxed
        // booleans.
        if(enabledSubject.getValue()) {
            navigator.navigateForResultByKey("KEY_IMAGE_SELECTOR", 1000);
        }
    }

    /**
     * Unregisters the request 1000 listener so later results no longer reach this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        navigator.removeResultListener(1000);
    }
}
