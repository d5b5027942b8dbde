/*
 * A NewCarsModelsFragment with its own layout that also binds a ModificationsViewModel. Selecting
 * a page selects a brand by that page index. onViewCreated runs the parent setup first, then binds
 * and registers the second view model, and registers its init result and modifications subject as
 * disposables.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.shop.catalog.ModificationsViewModel;

public class UsedCarsModelsFragment extends NewCarsModelsFragment
{
  ModificationsViewModel modificationsViewModel;

  @Override
  protected void selectPage(int page)
  {
    viewModel.selectBrand(page);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_used_cars_models_shop, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Binds the same root view again after the parent's setup to set the modifications variable.
    DataBindingUtil.bind(view).setVariable(BindingIds.modificationsId, modificationsViewModel);
    registerViewModel(modificationsViewModel);
    // The form follows the search: the brand's models (the first chosen), the chosen model's form
    // and the count of its cars
    registerDisposable(modificationsViewModel.init(), modificationsViewModel.getModificationsSubject());
  }
}
