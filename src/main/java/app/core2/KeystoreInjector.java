package app.core2;

import android.content.Context;

import m.e_2;
import m.f_2;

public final class KeystoreInjector implements e_2<RsaKeyStore> {
  @Override
  public void inject(RsaKeyStore target, f_2 scope) {
    // Fills the package-visible context field from the scope, looked up by type and by this name.
    target.context = scope.a(Context.class, "c.c.a.a.u.m.a");
  }
}
