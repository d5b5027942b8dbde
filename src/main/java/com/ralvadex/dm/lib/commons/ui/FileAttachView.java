/*
 * Lists attached photos under a title that opens the image picker, driven by the AttachViewModel
 * given to setVm. setVm subscribes on the main thread to the photo list, rebuilding one row per
 * photo on each emission, and to the enabled flag, which shows or hides the title. Both
 * subscriptions go into a CompositeDisposable that is cleared on detach. All thumbnails share one
 * size computed in initView. Rows for photos with a file show name, size and load state with
 * delete and error actions; rows without one show only a numbered name.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DimenRes;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.attach.viewmodel.AttachViewModel;
import app.image.ImageLoader;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import timber.log.Timber;

public class FileAttachView extends FrameLayout {
    private LinearLayout filesContainer;
    private View titleView;
    private AttachViewModel viewModel;
    /**
     * clear() disposes the current subscriptions but leaves the container usable for a later
     * setVm.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Point thumbSize;

    public FileAttachView(Context context) {
        super(context);
        initView();
    }

    public FileAttachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FileAttachView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
    }

    public void setVm(AttachViewModel viewModel) {
        this.viewModel = viewModel;
        // The click needs the view model, so a tap on the title does nothing before setVm.
        titleView.setOnClickListener(view -> viewModel.openImageSelector());
        disposables.addAll(
                viewModel.getPhotos().getObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(files -> {
                            // The container is emptied and rebuilt for each emitted list.
                            filesContainer.removeAllViews();
                            int position = 0;
                            for (AttachedPhoto file : files) {
                                // Positions are 1-based: the first photo gets 1, which names rows
                                // without a file.
                                position++;
                                addAttachedFile(file, position);
                            }
                        }, Timber::d),
                viewModel.getEnabledObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(flag -> titleView.setVisibility(flag ? VISIBLE : GONE), Timber::d)
        );
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_attach_files, this);
        filesContainer = view.findViewById(ViewIds.files_container);
        titleView = view.findViewById(ViewIds.title);
        // The width is the screen width less the icon_88 dimension, and the height is width / 1.7,
        // truncated. For example, 1080 - 264 = 816 gives 480.
        int thumbWidth = ViewUtils.getScreenWidth(getContext())
                - getResources().getDimensionPixelSize(DimenRes.icon_88);
        thumbSize = new Point(thumbWidth, (int) (thumbWidth / 1.7));
    }

    private void addAttachedFile(AttachedPhoto attachedFile, int position) {
        View item = LayoutInflater.from(getContext())
                .inflate(LayoutIds.layout_attached_file, filesContainer, false);
        ImageView image = item.findViewById(ViewIds.img);
        image.setLayoutParams(new FrameLayout.LayoutParams(thumbSize.x, thumbSize.y));
        // The loader is asked for the same size the image was just given.
        ImageLoader.showPhoto(image, attachedFile, new Point(image.getLayoutParams().width, image.getLayoutParams().height));
        File file = attachedFile.getFile();

        TextView name = item.findViewById(ViewIds.file_name);
        TextView size = item.findViewById(ViewIds.file_size);
        // Only rows with a file get load-state views. Progress, delete and error show according to
        // the photo's loading, loaded and failed flags.
        if (file != null) {
            View delete = item.findViewById(ViewIds.file_delete);
            View error = item.findViewById(ViewIds.file_error);
            View progress = item.findViewById(ViewIds.progress);
            name.setText(attachedFile.getName());
            size.setText(attachedFile.getSizeText());
            progress.setVisibility(attachedFile.isPhotoLoading() ? VISIBLE : GONE);
            delete.setVisibility(attachedFile.isPhotoLoaded() ? VISIBLE : GONE);
            // Both actions go to the view model, which is set by then, since rows are built only
            // from its subscription.
            delete.setOnClickListener(v -> viewModel.removeFile(attachedFile));
            error.setVisibility(attachedFile.isPhotoFailed() ? VISIBLE : GONE);
            error.setOnClickListener(v -> viewModel.emitSelected(attachedFile));
        } else {
            // The name is a string resource formatted with the position, and the size line is
            // hidden.
            name.setText(getContext().getString(ResourceIds.service_attached_photo, Integer.toString(position)));
            size.setVisibility(GONE);
        }
        filesContainer.addView(item);
    }
}
