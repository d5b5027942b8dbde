/*
 * Runs a list screen whose screen model is the injected ModelPickerBase, which getViewModel hands
 * to BaseListFragment. After the base setup, it sets a container background and, when the picker
 * has a title, shows that title as the toolbar subtitle.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.View;

import app.resources.DrawableIds;
import app.shop.catalog.ModelPickerBase;
import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;

public class ContainerFragment extends BaseListFragment
{
  ModelPickerBase pickerViewModel;

  @Override
  protected BaseScreen getViewModel()
  {
    return pickerViewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    view.setBackgroundResource(DrawableIds.bg_container);

    if (pickerViewModel.getTitle() != null)
      toolbar.setSubtitle(pickerViewModel.getTitle());
  }
}
