package app.vehicle.edit2;

import m.a_2;
import m.e_2;
import m.f_2;

@SuppressWarnings("unchecked")
public final class BrandSelectFactory implements a_2 <BrandSelectFragment>{

  private e_2<BrandSelectFragment> injector = new BrandSelectInjector(); 
        
  @Override
  public BrandSelectFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BrandSelectFragment f = new BrandSelectFragment();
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
