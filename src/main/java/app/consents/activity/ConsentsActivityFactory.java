/*
 * Toothpick factory for the consents router: createInstance resolves the BaseActivity from the
 * given scope and passes it to the constructor. It declares no scope annotation, so the scope
 * passed in is used unchanged.
 */
package app.consents.activity;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class ConsentsActivityFactory implements Factory<ConsentsActivity> {

  @Override
  public ConsentsActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ConsentsActivity instance = new ConsentsActivity(baseActivity);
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
