/*
 * Display model for the motivational message of a statistics summary. It holds the message text
 * and whether there is one to show.
 */
package statistics.summary;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.rcc.models.StatisticsBase;

public class MotivationSummary extends ContextHolder {

	public String message = "";

	public boolean hasMessage = false;


	public MotivationSummary(Context context) {
		super(context);
		new ObservableField<>("");
	}

	public MotivationSummary(Context context, StatisticsBase summary) {
		super(context);
		new ObservableField<>("");

		// A missing message or text becomes "". hasMessage depends on AppUtils.hasValue of the
		// text, so the two fields come from separate checks.
		message = summary.getMotivationalMessage() != null &&
						summary.getMotivationalMessage().getText() != null
				? summary.getMotivationalMessage().getText() : "";
		hasMessage = summary.getMotivationalMessage() != null &&
						AppUtils.hasValue(summary.getMotivationalMessage().getText());
	}
}
