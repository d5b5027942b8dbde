package app.core2;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates RsaKeyStore instances for the injection scope. The two annotation checks both return
 * false, so every request builds a new, unshared instance.
 */
public final class KeystoreProvider implements a_2<RsaKeyStore> {
  private e_2<RsaKeyStore> injector;

  public KeystoreProvider() {
    injector = new KeystoreInjector();
  }

  @Override
  public RsaKeyStore createInstance(f_2 scope) {
    // The scope is passed through unchanged, so injection uses the caller's scope.
    scope = getTargetScope(scope);
    RsaKeyStore rsaKeyStore = new RsaKeyStore();
    // The context field must be filled before createKey runs, because the key spec builder needs
    // it.
    injector.inject(rsaKeyStore, scope);
    return rsaKeyStore;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
