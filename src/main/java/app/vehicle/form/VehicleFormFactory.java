package app.vehicle.form;

import app.activation.error.VehicleViewModel;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import m.a_2;
import m.f_2;

@SuppressWarnings("unchecked")
public final class VehicleFormFactory implements a_2 <VehicleFormViewModel>{
        
    @Override
    public VehicleFormViewModel createInstance(f_2 scope) {
        // The target scope is the scope passed in, so dependencies resolve where the request was
        // made.
        scope = getTargetScope(scope);
        CarDataSource vehicleRepository1 = ((f_2)scope).a(CarDataSource.class);
        UserVehicle vehicle2 = ((f_2)scope).a(UserVehicle.class);
        VehicleViewModel vehicleService3 = ((f_2)scope).a(VehicleViewModel.class);
        AppConfig config4 = ((f_2)scope).a(AppConfig.class);
        UserStore userStore5 = ((f_2)scope).a(UserStore.class);
        
        // A new view model is built on each call, because this factory declares neither a scope
        // nor a singleton annotation.
        VehicleFormViewModel vehicleFormViewModel = new VehicleFormViewModel(vehicleRepository1, vehicle2, vehicleService3, config4, userStore5);
        return vehicleFormViewModel;
                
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
