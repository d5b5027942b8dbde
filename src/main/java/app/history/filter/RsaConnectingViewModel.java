/*
 * Polls the selected vehicle's device information until its sensors leave the ConnectingWithDevice
 * state, then reports success to the navigator with result code 2. The vehicle is captured once at
 * construction, loadDeviceInformation starts the polling and stop cancels it. The subscription is
 * held here rather than registered with the base view model, so stop is the only shown way to end
 * it early. An expired proof of ownership is reported with the same success result.
 */
package app.history.filter;

import android.os.Bundle;

import app.ui.base2.BaseViewModel;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class RsaConnectingViewModel extends BaseViewModel {	
 	
  private final RccApi deviceApi;
	private ErrorReportingSingleObserver<DeviceInformation> deviceObserver;
	private final UserVehicle vehicle;	
	private final ScreenPresenter navigator;

  public RsaConnectingViewModel(BaseActivity activity, ScreenPresenter navigator, UserStore userStore, final RccApi deviceApi) {
    super(activity);
    this.deviceApi = deviceApi;
    this.navigator = navigator;
        
    // The vehicle is read once into a final field, so the device number used for polling is fixed
    // for this view model's lifetime.
    vehicle = userStore.getSelectedVehicleState().getValue();
  }
  
  public void loadDeviceInformation() {
 	 
     // repeatWhen resubscribes 30 seconds after each completed request. takeUntil passes on the
     // first response whose state is no longer connecting and then completes, which ends the
     // repeats. Example: the responses connecting, connecting, ready give three requests about 30
     // s apart and then stop.
     Observable<DeviceInformation> getDeviceInformation =
      deviceApi.deviceInformation(vehicle.getDeviceNumber())
         .repeatWhen(updates -> updates.delay(30L, TimeUnit.SECONDS))
         .takeUntil((Predicate<DeviceInformation>) itemInformation -> itemInformation.getState().getSensorsState() != DeviceState.SensorsState.ConnectingWithDevice)                
         .subscribeOn(Schedulers.io())
         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
     
     ErrorReportingSingleObserver<DeviceInformation> observer = new ErrorReportingSingleObserver<DeviceInformation>(getBaseActivity()) {
    	@Override
     	public void onNext(DeviceInformation deviceInformation) {
     		super.onNext(deviceInformation);
     		
     		// Intermediate connecting responses dispatch nothing; the result is dispatched once,
     		// for the response that ended the polling.
     		if (deviceInformation.getState().getSensorsState() != DeviceState.SensorsState.ConnectingWithDevice) {
				Bundle result = new Bundle();
				result.putBoolean("bundle_device_block_success", true);
						
				navigator.dispatchResult(2, result);
			}
     	}
     	
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            
            // Any other error ends the polling with only the base observer's reporting and no
            // dispatched result.
            if (throwable instanceof ProofOfOwnershipExpiredException) {
  				Bundle result = new Bundle();
				result.putBoolean("bundle_device_block_success", true);
						
				navigator.dispatchResult(2, result);
  			}
        }
     };
  
     getDeviceInformation.subscribeWith(observer);
     
     // Only the latest subscription is kept, so stop cancels the polling most recently started by
     // loadDeviceInformation.
     deviceObserver = observer;
   }
  
  public void stop() {
	  
		// Does nothing before loadDeviceInformation has run or once the observer is already
		// disposed.
		if (deviceObserver != null && !deviceObserver.isDisposed()) {
			deviceObserver.dispose();
		}
	}
}
