/*
 * Base class for edit screens built on a fixed shell layout that holds a toolbar and a placeholder
 * view. onViewCreated swaps the placeholder for the subclass's layout from getContentLayoutId and
 * sets the toolbar title from getTitleRes. It wires the back arrow to cancel and the save item to
 * save, the EditActions methods the subclass implements. Save starts disabled; subclasses enable
 * it through setSaveEnabled. onPause hides the soft keyboard.
 */
package app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.core2.EditActions;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public abstract class BaseEditFragment extends BaseFragment implements EditActions {

	protected Toolbar toolbar;
	private RelativeLayout root;
	private View content;

	private MenuItem saveMenuItem;

	/**
	 * The new view takes the placeholder's child index and layout params. In a RelativeLayout the
	 * params carry the positioning rules, so without them the content would lose its place in the
	 * layout. Inflating with attachToRoot false returns the new view itself, which can then be
	 * added at that index.
	 */
	private void replaceContent(int layoutId) {

		int index = root.indexOfChild(content);

		ViewGroup.LayoutParams params = content.getLayoutParams();
		root.removeView(content);

		content = getLayoutInflater().inflate(layoutId, root, false);

		root.addView(content, index);
		content.setLayoutParams(params);

		content.setVisibility(View.VISIBLE);
	}

	public View getContent() {
		return content;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(LayoutIds.fragment_accept_or_not, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();

		BaseActivity activity = (BaseActivity) getActivity();
		// Hiding the keyboard needs the window token of the focused view. With no focused view, or
		// no activity, the step is skipped.
		if (activity != null && activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		root = view.findViewById(ViewIds.root);

		content = view.findViewById(ViewIds.content);

		// Runs before the toolbar setup. A subclass that calls getContent after
		// super.onViewCreated gets the inflated layout, not the placeholder.
		replaceContent(getContentLayoutId());

		toolbar = view.findViewById(ViewIds.toolbar);

		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setElevation(8f);
		}

		toolbar.setTitle(getTitleRes());

		toolbar.setNavigationOnClickListener(v -> {
			cancel();
		});

		toolbar.inflateMenu(LayoutIds2.activity_edit);
		Menu menu = toolbar.getMenu();
		saveMenuItem = menu.findItem(ViewIds.action_save);
		saveMenuItem.setOnMenuItemClickListener(item -> {
			save();
			return false;
		});

		// Save stays disabled until a subclass reports valid input.
		setSaveEnabled(false);
	}

	/**
	 * Does nothing if called before onViewCreated has found the menu item. Otherwise it enables or
	 * disables the item and also tints its icon with the enabled or disabled toolbar colour.
	 */
	protected void setSaveEnabled(boolean enabled) {
		if (saveMenuItem == null) {
			return;
		}

		saveMenuItem.setEnabled(enabled);

		ViewUtils.tintMenuIcon(saveMenuItem, ContextCompat.getColor(getContext(), enabled ? ColorResources.toolbar_action_enabled : ColorResources.toolbar_action_disabled));
	}

	protected abstract int getTitleRes();

	protected abstract int getContentLayoutId();
}
