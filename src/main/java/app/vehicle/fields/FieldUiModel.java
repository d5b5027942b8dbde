/*
 * Holds the immutable display state for one form field: whether it shows, its hint and its text.
 */
package app.vehicle.fields;

public class FieldUiModel {
	public final boolean visible;
	public final String hint;
	public final String value;

	public FieldUiModel(boolean visible, String hint, String value) {
		this.visible = visible;
		this.hint = hint;
		this.value = value;
	}
}
