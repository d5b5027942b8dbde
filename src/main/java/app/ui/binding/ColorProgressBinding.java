/*
 * Abstract data binding for a layout with a ColorCircleProgressBar, a main label and a sub-label.
 * It exposes the progress bar and the main label, and holds the DrivingEfficiencyBaseViewModel
 * that a concrete subclass receives through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar;

public abstract class ColorProgressBinding extends ViewDataBinding {
  public final ColorCircleProgressBar progress;
  public final TextView label;

  protected ColorProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ColorCircleProgressBar progress, TextView label,
      TextView subLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.label = label;
  }

  protected DrivingEfficiencyBaseViewModel model;

  public abstract void setModel(DrivingEfficiencyBaseViewModel efficiencyModel);
}
