/*
 * Creates ModelSelectFragment for Toothpick by calling its no-argument constructor and running
 * ModelSelectInjector on it in the given scope.
 */
package app.vehicle.edit2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ModelSelectFactory implements Factory <ModelSelectFragment>{

  private MemberInjector<ModelSelectFragment> injector = new ModelSelectInjector(); 
        
  @Override
  public ModelSelectFragment createInstance(Scope scope) {
    // The scope comes back unchanged, and both flags below are false, so the fragment is built in
    // whatever scope asks for it.
    scope = getTargetScope(scope);
    ModelSelectFragment f = new ModelSelectFragment();
    injector.inject(f, scope);
    return f;
  }
        
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
        
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
        
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
        

        
  
}
