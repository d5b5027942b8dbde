/*
 * Gives access to app resources and formatted strings; ContextResources implements it.
 */
package app.di.modules;

import android.content.res.Resources;

public interface AppResources {

	Resources getResources();

	String getString(int id);

	String formatString(int id, Object... arg);
}
