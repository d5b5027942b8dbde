/*
 * Toothpick factory that builds a fresh RsaKeyStore on every request and then has KeystoreInjector
 * set its context from the same scope; with no scope annotation and no singleton flag, instances
 * are neither cached nor tied to a particular scope.
 */
package app.core2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class KeystoreProvider implements Factory<RsaKeyStore> {
  private MemberInjector<RsaKeyStore> injector;

  public KeystoreProvider() {
    injector = new KeystoreInjector();
  }

  @Override
  public RsaKeyStore createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RsaKeyStore rsaKeyStore = new RsaKeyStore();
    injector.inject(rsaKeyStore, scope);
    return rsaKeyStore;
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
