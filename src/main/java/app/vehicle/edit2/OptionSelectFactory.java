/*
 * Creates VehicleEditFragment for Toothpick by calling its no-argument constructor and running
 * OptionSelectInjector on it in the given scope.
 */
package app.vehicle.edit2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OptionSelectFactory implements Factory <VehicleEditFragment>{

  private MemberInjector<VehicleEditFragment> injector = new OptionSelectInjector(); 
        
  @Override
  public VehicleEditFragment createInstance(Scope scope) {
    // The scope comes back unchanged, and both flags below are false, so the fragment is built in
    // whatever scope asks for it.
    scope = getTargetScope(scope);
    VehicleEditFragment f = new VehicleEditFragment();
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
