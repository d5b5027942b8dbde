/*
 * Wraps a free-text form field. bind applies a FieldUiModel's visibility, hint and text, and
 * textChanges reports the edited text as strings.
 */
package app.vehicle.fields;

import android.view.View;
import android.widget.EditText;

import app.R;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observable;

public class InputFieldView {
	public final View rootView;
	public final TextInputLayout titleLayout;
	public final EditText editText;

	public InputFieldView(View view) {
		rootView = view;
		titleLayout = (TextInputLayout) view.findViewById(R.id.title);
		editText = (EditText) view.findViewById(R.id.value);
	}

	public void bind(FieldUiModel uiModel) {
		rootView.setVisibility(uiModel.visible ? View.VISIBLE : View.GONE);
		titleLayout.setHint(uiModel.hint);
		// Text is set only when it differs, so rebinding the value the user just typed skips
		// setText and leaves the cursor where it is.
		if (editText.getText() != null && !editText.getText().toString().equals(uiModel.value)) {
			editText.setText(uiModel.value);
		}
	}

	public Observable<String> textChanges() {
		// Consecutive repeats of the same string are dropped, so an unchanged value is not sent
		// twice in a row.
		return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(editText)
				.map(CharSequence::toString)
				.distinctUntilChanged();
	}
}
