/*
 * Full-screen message fragment with an icon, a title and one button, which FullscreenDialogBuilder
 * adds over an activity's content. The builder writes the icon and title straight into the new
 * fragment's fields before the transaction, and onViewCreated copies them into the data-bound
 * views.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.ButtonBinding;
import app.ui.base.BaseFragment;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class FullscreenDialogFragment extends BaseFragment {

  private Drawable icon;
  private String title;
  private ButtonBinding binding;
  private View.OnClickListener backClickListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_full_screen, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.imageView.setImageDrawable(icon);
    binding.textView.setText(title);

    // Without a custom listener the button triggers the activity's back press, which pops the
    // back-stack entry added in show() and so removes this fragment.
    if (backClickListener != null) {
      binding.button.setOnClickListener(backClickListener);
    } else {
      binding.button.setOnClickListener(view1 -> getBaseActivity().onBackPressed());
    }
  }

  public static class FullscreenDialogBuilder {
    FullscreenDialogFragment fragment;
    private final BaseActivity activity;

    public FullscreenDialogBuilder(BaseActivity baseActivity) {
      this.fragment = new FullscreenDialogFragment();
      this.activity = baseActivity;
    }

    /**
     * Resources are resolved from the activity right away, and the values must be in place before
     * the fragment's views are created, because onViewCreated reads them only once.
     */
    public FullscreenDialogBuilder setIcon(int iconId) {
      fragment.icon = activity.getResources().getDrawable(iconId);
      return this;
    }

    public FullscreenDialogBuilder setTitle(int titleId) {
      fragment.title = activity.getResources().getString(titleId);
      return this;
    }

    public void show() {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      // The fragment is added on top of the content container rather than replacing it, and goes
      // on the back stack under the same name as its tag.
      transaction.add(ViewIds.content, fragment, "FullscreenDialog");
      transaction.addToBackStack("FullscreenDialog");
      transaction.commit();
    }
  }
}
