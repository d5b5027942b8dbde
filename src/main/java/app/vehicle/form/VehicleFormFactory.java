/*
 * Builds a VehicleFormViewModel by taking its five collaborators from the scope and passing them
 * to the constructor in that order. Each call returns a new instance, and both flags report false.
 * One instance per scope comes from the singletonInScope binding in VehicleEditComponent, not from
 * this factory.
 */
package app.vehicle.form;

import app.activation.error.VehicleViewModel;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VehicleFormFactory implements Factory <VehicleFormViewModel>{
        
    @Override
    public VehicleFormViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        CarDataSource vehicleRepository = scope.getInstance(CarDataSource.class);
        // This is whatever UserVehicle the enclosing module bound. With VehicleEditComponent it is
        // never null, which matters because the view model's constructor reads it straight away.
        UserVehicle vehicle = scope.getInstance(UserVehicle.class);
        VehicleViewModel vehicleService = scope.getInstance(VehicleViewModel.class);
        AppConfig config = scope.getInstance(AppConfig.class);
        UserStore userStore = scope.getInstance(UserStore.class);
        
        VehicleFormViewModel vehicleFormViewModel = new VehicleFormViewModel(vehicleRepository, vehicle, vehicleService, config, userStore);
        return vehicleFormViewModel;
                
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
