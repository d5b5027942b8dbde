/*
 * Base for summary models that keep the Context they use for string resources and formatting.
 */
package statistics.summary;

import android.content.Context;

public class ContextHolder {

	protected Context context;

	public Context getContext() {
		return context;
	}

	public ContextHolder(Context context) {
		this.context = context;
	}
}
