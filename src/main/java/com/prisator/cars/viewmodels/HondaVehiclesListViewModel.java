/*
 * Vehicle list view model that turns the user's vehicles into one VehicleItem per car, in list
 * order. Each item is marked as selected when its car's id equals the selected vehicle's id.
 */
package com.prisator.cars.viewmodels;

import app.navigation.ScreenPresenter;
import app.cars.viewmodel.VehicleListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import java.util.ArrayList;
import java.util.List;

public class HondaVehiclesListViewModel extends VehicleListViewModel {

	public HondaVehiclesListViewModel(BaseActivity activity, AppConfig appConfig, UserStore userStore, ScreenPresenter screenNavigator) {
		super(activity, appConfig, userStore, screenNavigator);
	}

	@Override
	protected List<ModelAbstract> buildItems(List<UserVehicle> cars, UserVehicle selectedVehicle) {
		List<ModelAbstract> items = new ArrayList<>();
		for (UserVehicle car : cars) {
			// selectedVehicle and each car's id must be non-null. Because ids are compared with
			// equals, duplicate ids mark more than one item as selected, and an empty cars list
			// gives an empty result.
			boolean isSelected = car.getId().equals(selectedVehicle.getId());
			items.add(new VehicleItem(car, isSelected));
		}
		return items;
	}
}
