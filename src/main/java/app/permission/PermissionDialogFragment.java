/*
 * A dialog that explains a permission with a title, a description and three icon-and-text steps,
 * and offers a button to this app's system settings page. newInstance flattens the steps into two
 * parallel arrays in the fragment arguments. onCreate rebuilds the Pair array from them, and
 * onViewCreated binds it to three fixed rows. The positive button starts the settings activity and
 * dismisses; cancel only dismisses.
 */
package app.permission;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class PermissionDialogFragment extends DialogFragment {
  private String title;
  private String description;
  /**
   * Rebuilt from the arguments in onCreate and read by onViewCreated, which expects exactly three
   * entries at indices 0 to 2.
   */
  private Pair<Integer, String>[] steps;
  private TextView titleView;
  private TextView descriptionView;
  private ImageView step1Icon;
  private ImageView step2Icon;
  private ImageView step3Icon;
  private TextView step1Text;
  private TextView step2Text;
  private TextView step3Text;
  private Button positiveButton;
  private Button cancelButton;

  public static PermissionDialogFragment newInstance(String title, String description,
                                                     Pair<Integer, String>... steps) {
    // The layout has exactly three step rows, so any other count, such as 2 or 4, throws before a
    // fragment is created.
    if (steps.length != 3) {
      throw new IllegalArgumentException("PermissionDialogFragment has supported only 3 steps so far," +
          "but you could make steps count are variable right now) ");
    }

    PermissionDialogFragment fragment = new PermissionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("description", description);
    // Bundle has no putter for Pair, so step i is split into stepIcons[i] and stepTexts[i],
    // keeping both arrays the same length and order.
    int[] stepIcons = new int[steps.length];
    String[] stepTexts = new String[steps.length];
    for (int i = 0; i < steps.length; i++) {
      stepIcons[i] = steps[i].first;
      stepTexts[i] = steps[i].second;
    }
    bundle.putIntArray("stepIcons", stepIcons);
    bundle.putStringArray("stepTexts", stepTexts);
    // Keeping the data in the arguments lets onCreate rebuild it when the framework recreates the
    // fragment.
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The style must be set before the dialog is created, so it comes first in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.FragmentDialogStyle);
    super.onCreate(savedInstanceState);

    title = getArguments().getString("title");
    description = getArguments().getString("description");
    int[] stepIcons = getArguments().getIntArray("stepIcons");
    String[] stepTexts = getArguments().getStringArray("stepTexts");
    // Java forbids creating a generic array, so a raw Pair array is made and cast.
    steps = (Pair<Integer, String>[]) new Pair[stepIcons.length];
    for (int i = 0; i < stepIcons.length; i++) {
      steps[i] = new Pair<>(stepIcons[i], stepTexts[i]);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_dialog_permission, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    titleView = view.findViewById(ViewIds.tv_title);
    descriptionView = view.findViewById(ViewIds.tv_description);

    step1Icon = view.findViewById(ViewIds.iv_step1);
    step2Icon = view.findViewById(ViewIds.iv_step2);
    step3Icon = view.findViewById(ViewIds.iv_step3);

    step1Text = view.findViewById(ViewIds.tv_step1);
    step2Text = view.findViewById(ViewIds.tv_step2);
    step3Text = view.findViewById(ViewIds.tv_step3);

    positiveButton = view.findViewById(ViewIds.btn_positive);
    cancelButton = view.findViewById(ViewIds.btn_cancel);

    titleView.setText(title);
    descriptionView.setText(description);

    positiveButton.setOnClickListener(view1 -> {
      // Opens this app's details page in system settings, where the user can grant the permission
      // by hand.
      getContext().startActivity(Permissions.createAppSettingsIntent(getContext()));
      dismiss();
    });
    cancelButton.setOnClickListener(view1 -> dismiss());

    step1Icon.setImageResource(steps[0].first);
    step1Text.setText(steps[0].second);

    step2Icon.setImageResource(steps[1].first);
    step2Text.setText(steps[1].second);

    step3Icon.setImageResource(steps[2].first);
    step3Text.setText(steps[2].second);
  }

  @Override
  public boolean isCancelable() {
    return false;
  }
}
