/*
 * Lets the user rate an employee with five check boxes and a comment, then send the rating from a
 * toolbar action. Each comment edit and each box click goes to the view model. The view model's
 * streams in turn set which boxes are checked, whether the send action shows, and the progress
 * bar, and they raise a dialog on a gratitude error. RateFragmentInjector sets viewModel, and
 * onViewCreated wires the comment, the boxes and the toolbar before subscribing to the remaining
 * streams.
 */
package employees.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.ViewUtils;
import app.ui.base.BaseFragment;

import app.ui.dialog.DialogHelper;
import app.employee.detail.RateViewModel;

import com.ralvadex.dm.lib.commons.ui.DataState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class RateFragment extends BaseFragment {

    /**
     * Package-private so RateFragmentInjector can assign it before onViewCreated uses it.
     */
    RateViewModel viewModel;

    private EditText commentEditText;
    private CheckBox ratingBox1;
    private CheckBox ratingBox2;
    private CheckBox ratingBox3;
    private CheckBox ratingBox4;
    private CheckBox ratingBox5;
    private ContentLoadingProgressBar progressBar;

    private Toolbar toolbar;
    private MenuItem ratingMenuItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_employee_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerViewModel(viewModel);

        progressBar = view.findViewById(ViewIds.prg_loading);
        commentEditText = view.findViewById(ViewIds.editText);
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the full current text after every change, so the view model always has the
                // latest comment, including a cleared field.
                viewModel.setComment(s.toString());
            }
        });
        ratingBox1 = view.findViewById(ViewIds.img_rating_1);
        ratingBox2 = view.findViewById(ViewIds.img_rating_2);
        ratingBox3 = view.findViewById(ViewIds.img_rating_3);
        ratingBox4 = view.findViewById(ViewIds.img_rating_4);
        ratingBox5 = view.findViewById(ViewIds.img_rating_5);

        // Must run after all five boxes have been found, because it attaches listeners to each of
        // them.
        setupRatingListeners();

        toolbar = view.findViewById(ViewIds.toolbar);

        setupToolbar();

        // Both subscriptions go to registerDisposable in a single call. The gratitude error's
        // value is ignored; each emission only opens the dialog.
        registerDisposable(
                viewModel.observeGratitudeError()
                        .subscribe(gratitudeError -> {
                            showGratitudeError();
                        }, error -> {
                            Timber.e(error);
                        }),
                viewModel.getDataState()
                        .subscribe(dataState -> {
                            showLoadingState(dataState);
                        }, error -> {
                            Timber.e(error);
                        })
        );

    }

    // ---------------------------------------------------------------------------------------------
    // VIEW SETUP
    // ---------------------------------------------------------------------------------------------

    protected void setupRatingListeners() {

        // Box n selects rating n. Checked states are then set from observeRating rather than left
        // to each box's own toggle.
        ratingBox1.setOnClickListener(v -> viewModel.selectRating(1));
        ratingBox2.setOnClickListener(v -> viewModel.selectRating(2));
        ratingBox3.setOnClickListener(v -> viewModel.selectRating(3));
        ratingBox4.setOnClickListener(v -> viewModel.selectRating(4));
        ratingBox5.setOnClickListener(v -> viewModel.selectRating(5));

        registerDisposable(
                viewModel.observeRating()
                        .subscribe(this::updateRatingBoxes)
        );
    }

    protected void setupToolbar() {

        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().onBackPressed();
            // After back navigation is requested, the keyboard is hidden using the toolbar as the
            // reference view.
            ViewUtils.hideKeyboardForView(getContext(), toolbar);
        });

        toolbar.inflateMenu(MenuIds.activity_master_rate);
        ratingMenuItem = toolbar.getMenu().findItem(ViewIds.action_send);
        // The send item starts hidden and appears only once observeSendEnabled emits true.
        ratingMenuItem.setVisible(false);
        toolbar.setOnMenuItemClickListener(
                item -> {
                    // Compares against the id of the item looked up above; any other item returns
                    // false and stays unhandled.
                    if (item.getItemId() == ratingMenuItem.getItemId()) {
                        viewModel.sendRating();
                        return true;
                    }
                    return false;
                }
        );

        registerDisposable(
                viewModel.observeSendEnabled()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(enabled -> setSendVisible(enabled), error -> Timber.e(error))
        );
    }

    // ---------------------------------------------------------------------------------------------
    // VIEW UPDATE
    // ---------------------------------------------------------------------------------------------

    protected void updateRatingBoxes(int rating) {

        // Every box up to the rating is checked, and the box equal to the rating is made
        // unclickable, so tapping the current rating again has no effect. For rating 3, boxes 1 to
        // 3 are checked, 4 and 5 are unchecked, and only box 3 is unclickable. A rating of 0
        // leaves every box unchecked and clickable.
        ratingBox1.setClickable(rating != 1);
        ratingBox1.setChecked(rating >= 1);

        ratingBox2.setClickable(rating != 2);
        ratingBox2.setChecked(rating >= 2);

        ratingBox3.setClickable(rating != 3);
        ratingBox3.setChecked(rating >= 3);

        ratingBox4.setClickable(rating != 4);
        ratingBox4.setChecked(rating >= 4);

        ratingBox5.setClickable(rating != 5);
        ratingBox5.setChecked(rating >= 5);

    }

    protected void showGratitudeError() {
        // The message comes from the rate_gratitude_error string resource and is shown through
        // DialogHelper.
        DialogHelper dialogHelper = new DialogHelper(getContext(), getContext().getString(ResourceIds.rate_gratitude_error));
        dialogHelper.show();
    }

    protected void showLoadingState(DataState dataState) {
        // Visible only in the LOADING state; any other state removes it from the layout with GONE.
        progressBar.setVisibility(dataState == DataState.LOADING ? View.VISIBLE : View.GONE);
    }

    protected void setSendVisible(boolean isVisible) {
        // Guards against a call made before setupToolbar has looked up the item.
        if (ratingMenuItem != null)
            ratingMenuItem.setVisible(isVisible);
    }
}
