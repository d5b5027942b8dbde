/*
 * Registers the help-and-support router and view model as single instances within the activity's
 * scope, so repeated lookups from that scope return the same objects.
 */
package app.helpsupport.di;

import app.di.modules.activity.ActivityModule;
import app.helpsupport.model.HelpAndSupportViewModel;
import app.helpsupport.nav.HelpAndSupportRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HelpAndSupportModule extends ActivityModule {

	public HelpAndSupportModule(BaseActivity activity) {
		super(activity);
		bind(HelpAndSupportRouter.class).singletonInScope();
		bind(HelpAndSupportViewModel.class).singletonInScope();
	}
}
