/*
 * Injects a DealerChatActivity by running the shared ActivityInjector first and then taking the
 * navigator field from the scope as a DealersRouter.
 */
package com.ralvadex.dm.lib.features.chat.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerChatActivityInjector implements MemberInjector<DealerChatActivity> {
    private MemberInjector delegate = new ActivityInjector();

    @Override
    public void inject(DealerChatActivity target, Scope scope) {
        delegate.inject(target, scope);
        target.navigator = scope.getInstance(DealersRouter.class);
    }
}
