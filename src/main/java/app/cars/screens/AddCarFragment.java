/*
 * Shows the add-car form bound to the AddCarViewModel of the scope, with a toolbar for going back
 * and for adding an image. The view model drives the screen through streams: loading flags show or
 * hide one LoadingDialog, image URLs load into the car image, and attach-file events with code 0
 * open a reused error dialog. Subscriptions made in onViewCreated go through registerDisposable.
 * The loadingState subscription lasts only from onResume to onPause.
 */
package app.cars.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.R;
import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.dialog.LoadingDialog;
import app.image.ImageLoader;
import app.core2.BackListener;
import app.ui.binding.ToolbarBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AddCarFragment extends BaseFragment {

    /**
     * AddCarMembersInjector sets this right after construction, before any lifecycle method reads
     * it.
     */
    AddCarViewModel viewModel;

    private ToolbarBinding binding;
    /**
     * This stays null when the host activity does not implement BackListener. The back arrow then
     * does nothing.
     */
    private BackListener callbacks;
    private LoadingDialog loadingDialog;
    /**
     * Built on first use and then kept, so later attach errors reuse the same dialog.
     */
    private AppDialog errorDialog;
    Disposable subscription;

    public void showErrorDialog() {
        if (errorDialog == null) {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setTitle(getString(R.string.couldnt_attach_file));
            builder.setPositiveText(R.string.ok);
            builder.setPositiveListener((dialog, which) -> dialog.dismiss());
            errorDialog = builder.build();
        }
        // Skipping show while the dialog is already visible keeps a burst of failed attach events
        // from calling show again.
        if (!errorDialog.getDialog().isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BackListener leaves callbacks null instead of failing.
        if (context instanceof BackListener) {
            callbacks = (BackListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_auto, container, false);
    }

    @Override public void onPause() {
        super.onPause();

        // Disposing here stops loading updates while the fragment is paused. onResume subscribes
        // again each time.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // loadingDialog is made in onViewCreated, which runs before onResume, so it exists here.
        // Events are delivered on the scheduler from AndroidSchedulers.a().
        subscription = viewModel.loadingState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loading -> {
                    // A true value shows the dialog and a false value hides it. Unlike the
                    // loadingVisible handler, this does not check isShowing first.
                    if (loading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.hide();
                    }
                });
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bind wraps the view already inflated in onCreateView, and setViewModel gives the bound
        // form its data.
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        Drawable backArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white);
        toolbar.setTitle(R.string.your_car);
        toolbar.setNavigationIcon(backArrow);

        toolbar.setNavigationOnClickListener(navView -> {
            if (callbacks != null) {
                callbacks.onBack();
            }
        });

        toolbar.inflateMenu(R.menu.car_add);
        // The add_image menu entry comes from the car_add menu inflated just above, so the inflate
        // must come first.
        toolbar.getMenu().findItem(R.id.add_image).setOnMenuItemClickListener(item -> {
            viewModel.onAddImageClick();
            return true;
        });

        loadingDialog = new LoadingDialog(getActivity(), R.string.message_loading);
        // Cancelling the loading dialog, for example with the back key, finishes the whole host
        // activity.
        loadingDialog.setOnCancelListener(dialog -> getBaseActivity().finish());

        ImageView carImage = view.findViewById(R.id.car_image);

        // This checks isShowing before show, so repeated true values do not reopen the dialog.
        registerDisposable(viewModel.loadingVisible.subscribe(loading -> {
            if (loading) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } else {
                loadingDialog.hide();
            }
        }), viewModel.carImage.subscribe(image -> ImageLoader.showUrl(carImage, image)), viewModel.getEventAttachFile().subscribe(file -> {
            // Only an event code of 0 opens the error dialog. Other codes are ignored here.
            if (file.getEvent() == 0) {
                showErrorDialog();
            }
        })
        );
    }
}
