/*
 * Edit screen with one text field bound to an injected InputValidationViewModel. The view model's
 * validity stream drives the save item. The cancel and save actions are passed on to onClose and
 * onSubmit.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.ui.base2.InputValidationViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditTextFragment extends BaseEditFragment {
	InputValidationViewModel viewModel;

	public EditTextFragment() {
	}

	@Override
	protected int getTitleRes() {
		// The toolbar title is whatever getFooterLayoutId returns. viewModel is filled in by
		// injection in onCreate, before onViewCreated asks for the title.
		return viewModel.getFooterLayoutId();
	}

	@Override
	protected int getContentLayoutId() {
		return LayoutIds.fragment_edittext_and_save;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding happens after super.onViewCreated, so getContent returns the inflated edit
		// layout rather than the placeholder.
		DataBindingUtil.bind(getContent()).setVariable(BindingIds.viewModelId, viewModel);
		registerViewModel(viewModel);

		viewModel.init();

		// Switches to the main thread because setSaveEnabled changes a menu item.
		registerDisposable(viewModel.observeValid()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::setSaveEnabled));

	}

	@Override
	public void cancel() {
		viewModel.onClose();
	}

	@Override
	public void save() {
		viewModel.onSubmit();
	}
}
