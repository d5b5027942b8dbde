package app.vehicle.edit2;

import m.a_2;
import m.e_2;
import m.f_2;

@SuppressWarnings("unchecked")
public final class ModelSelectFactory implements a_2 <ModelSelectFragment>{

  private e_2<ModelSelectFragment> injector = new ModelSelectInjector(); 
        
  @Override
  public ModelSelectFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    ModelSelectFragment f = new ModelSelectFragment();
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
