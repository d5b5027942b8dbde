/*
 * Wraps a form field that works as a tap target for a picker. The text box cannot be focused or
 * typed into, bind shows a FieldUiModel's state, and clicks reports taps on the text box.
 */
package app.vehicle.fields;

import android.view.View;
import android.widget.EditText;

import app.R;
import com.jakewharton.rxbinding2.view.RxView;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observable;

public class PickerFieldView {
	public final View rootView;
	public final TextInputLayout titleLayout;
	public final EditText editText;

	public PickerFieldView(View view) {
		rootView = view;
		titleLayout = (TextInputLayout) view.findViewById(R.id.title);
		editText = (EditText) view.findViewById(R.id.value);
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
		editText.setCursorVisible(false);
		editText.setKeyListener(null);
	}

	public void bind(FieldUiModel uiModel) {
		rootView.setVisibility(uiModel.visible ? View.VISIBLE : View.GONE);
		titleLayout.setHint(uiModel.hint);
		// Unlike InputFieldView, this replaces the text on every bind, since the user cannot edit
		// it.
		editText.setText(uiModel.value);
	}

	public Observable<Object> clicks() {
		return RxView.clicks(editText);
	}
}
