/*
 * Toothpick factory that creates a MessageRepositoryImpl from the InboxApi in the requesting
 * scope. It declares no scope annotation, so every createInstance call builds a new repository
 * with its own list holder.
 */
package c.c.a.a.w.l.inbox.repository;

import com.ralvadex.dm.lib.commons.network.api.InboxApi;

import toothpick.Factory;
import toothpick.Scope;

public final class MessageRepositoryFactory implements Factory<MessageRepositoryImpl> {

    @Override public boolean hasScopeAnnotation() {return false;}
    @Override public boolean hasProvidesSingletonInScopeAnnotation() {return false;}
    @Override public Scope getTargetScope(Scope scope) {return scope;}

    @Override public MessageRepositoryImpl createInstance(Scope scope) {
        scope = getTargetScope(scope);
        InboxApi _inboxApi = scope.getInstance(InboxApi.class);

        return new MessageRepositoryImpl(_inboxApi);
    }

}
