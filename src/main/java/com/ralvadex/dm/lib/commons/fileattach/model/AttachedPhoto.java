/*
 * One attachment, which is either a local file or an image record, plus a load state that starts
 * as NOT_LOADED and changes only through setState. Static helpers build lists from files, ids or
 * images and query or project lists of photos. They filter by whether the file or image is set and
 * by state, and all of them keep the input order. Equality matches photos by file, or failing that
 * by image.
 */
package com.ralvadex.dm.lib.commons.fileattach.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachedPhoto {

    /**
     * States are only ever set from outside through setState; nothing in this class moves a photo
     * between them.
     */
    public enum State {
        NOT_LOADED,
        LOADING,
        LOADED,
        ERROR
    }

    /**
     * Set by the File constructor; null for photos made from an image or an id.
     */
    private File file;

    private State state = State.NOT_LOADED;

    /**
     * Set by the image and id constructors; null for photos made from a file.
     */
    private ImageInfo image;

    public AttachedPhoto(File file) {
        this.file = file;
    }

    public AttachedPhoto(ImageInfo image) {
        this.image = image;
    }

    public AttachedPhoto(String imageId) {
        image = new ImageInfo(imageId);
    }

    /**
     * Each new photo starts as NOT_LOADED; a null list throws NullPointerException from the loop.
     */
    public static List<AttachedPhoto> fromFiles(List<File> files) {
        List<AttachedPhoto> photos = new ArrayList<>();
        for (File file : files) {
            photos.add(new AttachedPhoto(file));
        }
        return photos;
    }

    public static List<AttachedPhoto> fromImageIds(List<String> imageIds) {
        List<AttachedPhoto> photos = new ArrayList<>();
        for (String id : imageIds) {
            photos.add(new AttachedPhoto(id));
        }
        return photos;
    }

    public static List<AttachedPhoto> fromImages(List<ImageInfo> images) {
        List<AttachedPhoto> photos = new ArrayList<>();
        for (ImageInfo image : images) {
            photos.add(new AttachedPhoto(image));
        }
        return photos;
    }

    /**
     * Returns the photos in ERROR state, or an empty list when there are none.
     */
    public static List<AttachedPhoto> getSomePhotoFailed(List<AttachedPhoto> photos) {
        List<AttachedPhoto> failedPhotos = new ArrayList<>();
        for (AttachedPhoto attachedPhoto : photos) {
            if (attachedPhoto.isPhotoFailed()) {
                failedPhotos.add(attachedPhoto);
            }
        }
        return failedPhotos;
    }

    /**
     * Keeps only photos that have an image and are LOADED. For example, a LOADING photo with an
     * image is skipped, even though toIds would include it.
     */
    public static List<String> getUploadedPhotosIds(List<AttachedPhoto> photos) {
        return Observable.fromIterable(photos)
                .filter(attachedPhoto -> attachedPhoto.getImage() != null && attachedPhoto.isPhotoLoaded())
                .map(attachedPhoto -> attachedPhoto.getImage().Id)
                .toList()
                .blockingGet();
    }

    /**
     * Scans the whole list with |= instead of returning early; the result is the same, and an
     * empty list gives false.
     */
    public static boolean isSomePhotoFailed(List<AttachedPhoto> photos) {
        boolean someFailed = false;
        for (AttachedPhoto attachedPhoto : photos) {
            someFailed |= attachedPhoto.isPhotoFailed();
        }
        return someFailed;
    }

    public static boolean isSomePhotosLoading(List<AttachedPhoto> photos) {
        for (AttachedPhoto attachedPhoto : photos) {
            if (attachedPhoto.isPhotoLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Photos made only from an image are skipped, so the result can be shorter than the input.
     */
    public static List<File> toFiles(List<AttachedPhoto> photos) {
        return Observable.fromIterable(photos)
                .filter(attachedFile -> attachedFile.getFile() != null)
                .map(AttachedPhoto::getFile)
                .toList()
                .blockingGet();
    }

    /**
     * Unlike getUploadedPhotosIds, this ignores the state and takes the id of every photo that has
     * an image.
     */
    public static List<String> toIds(List<AttachedPhoto> photos) {
        return Observable.fromIterable(photos)
                .filter(attachedFile -> attachedFile.getImage() != null)
                .map(attachedFile -> attachedFile.getImage().Id)
                .toList()
                .blockingGet();
    }

    public static List<ImageInfo> toImages(List<AttachedPhoto> photos) {
        return Observable.fromIterable(photos)
                .filter(attachedFile -> attachedFile.getImage() != null)
                .map(AttachedPhoto::getImage)
                .toList()
                .blockingGet();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof AttachedPhoto))
            return false;

        AttachedPhoto photo = (AttachedPhoto) o;
        boolean result = false;
        // A matching non-null file is enough; otherwise a matching non-null image is. Two
        // different photos that have neither a file nor an image are never equal.
        if (file != null && file.equals(photo.file)) {
            result = true;
        } else if ((image != null && image.equals(photo.image))) {
            result = true;
        }

        return result;
    }

    public File getFile() {
        return file;
    }

    public ImageInfo getImage() {
        return image;
    }

    /**
     * Null for photos without a file; isNameAvailable checks the same condition.
     */
    public String getName() {
        if (file != null) {
            return file.getName();
        }
        return null;
    }

    /**
     * Uses decimal units and integer division. For example, 2,500,000 bytes gives 2500 kB, which
     * reaches 1000, so the result is "2MB". 999,999 bytes gives "999 kB", and 500 bytes gives "0
     * kB". Photos without a file give an empty string.
     */
    public String getSizeText() {
        if (file != null) {
            long sizeB = file.length();
            long sizeKB = sizeB / 1000;
            return sizeKB < 1000 ? String.valueOf(sizeKB) + " kB" : String.valueOf(sizeKB / 1000) + "MB";
        }
        return "";
    }

    public State getState() {
        return state;
    }

    public boolean isNameAvailable() {
        return file != null;
    }

    public boolean isPhotoFailed() {
        return state == State.ERROR;
    }

    public boolean isPhotoLoaded() {
        return state == State.LOADED;
    }

    public boolean isPhotoLoading() {
        return state == State.LOADING;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public void setState(State state) {
        this.state = state;
    }
}
