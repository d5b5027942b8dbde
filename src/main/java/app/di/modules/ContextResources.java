/*
 * Answers each AppResources call by delegating to the Context given to its constructor, which
 * AppModule binds under the ModuleMarker name.
 */
package app.di.modules;

import android.content.Context;
import android.content.res.Resources;

import app.di.ModuleMarker;

public class ContextResources implements AppResources {

	private Context context;

	public ContextResources(@ModuleMarker Context context) {
		this.context = context;
	}

	@Override
	public Resources getResources() {
		return context.getResources();
	}

	@Override
	public String getString(int id) {
		return context.getString(id);
	}

	@Override
	public String formatString(int id, Object... arg) {
		// Context.getString(int, Object...) formats the arguments into the string resource.
		return context.getString(id, arg);
	}
}
