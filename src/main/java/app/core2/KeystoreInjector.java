/*
 * Toothpick member injector that fills the context field of an RsaKeyStore from the scope, using
 * the Context bound under the ModuleMarker qualifier name.
 */
package app.core2;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class KeystoreInjector implements MemberInjector<RsaKeyStore> {
  @Override
  public void inject(RsaKeyStore target, Scope scope) {
    target.context = scope.getInstance(Context.class, "app.di.ModuleMarker");
  }
}
