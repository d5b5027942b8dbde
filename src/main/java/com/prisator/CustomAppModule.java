/*
 * Rebinds RouterFactory to one provider instance, created when this module is constructed, so
 * routers are built by the custom navigator provider.
 */
package com.prisator;

import app.core.MainApplication;
import app.di.modules.AppModule;
import app.navigation.RouterFactory;

public class CustomAppModule extends AppModule {


	CustomAppModule(MainApplication application) {
		super(application);
		rebind(RouterFactory.class).toInstance(new HondaAppBaseNavigatorProvider());

	}


}
