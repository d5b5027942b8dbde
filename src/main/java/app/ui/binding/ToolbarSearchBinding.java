/*
 * Abstract base that holds the search toolbar's app bar, action button and input field as public
 * final references, plus a protected RequestAssistanceViewModel field. The constructor receives
 * six views but stores only those three. The input action button, shadow and title are accepted
 * and not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.base.mobile.lib.features.evvodex.viewmodels.RequestAssistanceViewModel;

public abstract class ToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final EditText inputField;

  /**
   * Declared here for subclasses. This class never assigns or reads it.
   */
  protected RequestAssistanceViewModel mViewModel;

  protected ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton actionButton, EditText inputField,
      AppCompatImageView inputActionButton, View shadow, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.inputField = inputField;
  }
}
