/*
 * Sets RccApiImpl's service field to the library RccApi taken from the scope.
 */
package app.rcc.api;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccApiInjector implements MemberInjector<RccApiImpl> {

    @Override
    public void inject(RccApiImpl targetInstance, Scope scope) {
        targetInstance.service = scope.getInstance(com.ralvadex.dm.lib.features.rcc.api.RccApi.class);
    }
}
