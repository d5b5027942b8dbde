/*
 * Toothpick factory that builds ConsentsRepositoryImpl from the MainApi client found in the given
 * scope. Being in the same package lets it call the package-private constructor, and each
 * createInstance call builds a new instance.
 */
package app.consents.data;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class ConsentsRepositoryFactory implements Factory<ConsentsRepositoryImpl> {

  @Override
  public ConsentsRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MainApi client = scope.getInstance(MainApi.class);
    ConsentsRepositoryImpl instance = new ConsentsRepositoryImpl(client);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
