/*
 * Fills AttachViewModel's package-private imageUploader from the scope's ServerConfigSource
 * binding.
 */
package app.attach.viewmodel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttachViewModelInjector implements MemberInjector<AttachViewModel> {
  @Override
  public void inject(AttachViewModel target, Scope scope) {
    target.imageUploader = scope.getInstance(serverconfig.sync.ServerConfigSource.class);
  }

}
