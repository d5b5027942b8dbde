package app.vehicle.edit2;

import m.a_2;
import m.e_2;
import m.f_2;

@SuppressWarnings("unchecked")
public final class OptionSelectFactory implements a_2 <VehicleEditFragment>{

  private e_2<VehicleEditFragment> injector = new OptionSelectInjector(); 
        
  @Override
  public VehicleEditFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    VehicleEditFragment f = new VehicleEditFragment();
    injector.inject(f, scope);
    return f;
  }
        
  @Override
  public f_2 getTargetScope(f_2 scope) {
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
