/*
 * Maps layout resource ids to the data-binding classes for two layouts. getDataBinder turns a
 * layout id into an internal id through layoutIds, checks the root view's tag string and builds
 * the matching binding. getLayoutId goes the other way, from a tag string to a layout id, through
 * LayoutTags. collectDependencies lists two further mappers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.binding.FuelLevelBindingImpl;
import app.dashboard.binding.ImageTextItemBindingImpl;

import com.prisator.mapbox.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Maps a layout resource id to internal id 1 or 2; SparseIntArray.get returns 0 for an absent
   * key, which is why the internal ids start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.item_services_list, 1);
    layoutIds.put(com.bbenterprise.myhonda.R.layout.layout_fuel_level_indicator, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent state, View view, int layoutId) {
    int id = layoutIds.get(layoutId);
    if(id <= 0) {
      return null;
    }
    // An unknown layout already returned null above, but a known layout whose root view has no tag
    // throws instead.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(id) {
      case  1: {
        // Only this exact tag is accepted; any other tag on a view for this layout throws.
        if ("layout/item_services_list_0".equals(tag)) {
          return new ImageTextItemBindingImpl(state, view);
        }
        throw new IllegalArgumentException("The tag for item_services_list is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/layout_fuel_level_indicator_0".equals(tag)) {
          return new FuelLevelBindingImpl(state, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_level_indicator is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent state, View[] views, int layoutId) {
    // Never builds a binding from several views; it only throws for a known layout whose first
    // view has no tag, and otherwise returns null.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.resources.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/item_services_list_0", R.layout.item_services_list);
      tagToLayoutId.put("layout/layout_fuel_level_indicator_0", com.bbenterprise.myhonda.R.layout.layout_fuel_level_indicator);
    }
  }
}
