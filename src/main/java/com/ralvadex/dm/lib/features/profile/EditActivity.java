/*
 * Hosts one profile edit fragment in a container and gives that fragment control of the title and
 * the save button through EditView. onCreate picks the fragment from the "editType" extra, makes
 * this activity its host and places it in the container. The toolbar close icon and the save menu
 * item both forward to the EditActions presenter, which arrives through setPresenter and must be
 * set before either is tapped. Requests to enable or disable save are ignored until the options
 * menu exists.
 */
package com.ralvadex.dm.lib.features.profile;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.core2.EditActions;
import app.text.util.ViewUtils;
import app.cars.screens.AddGuestFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.edit.EmailEditFragment;
import com.ralvadex.dm.lib.features.profile.edit.NameEditFragment;

public class EditActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, EditView {

  /**
   * Assigned only through setPresenter and null until then.
   */
  private EditActions presenter;

  /**
   * Null until onCreateOptionsMenu runs; updateSaveEnabled checks for that.
   */
  private MenuItem saveMenuItem;
  private EditFragment editFragment;

  private void setupToolbar() {
    getToolbar().setNavigationIcon(DrawableIds.ic_close);
    getToolbar().setNavigationOnClickListener(v -> {
      presenter.cancel();
    });
    getToolbar().setOnMenuItemClickListener(this);
  }

  /**
   * Type 1, which is also the default when the extra is missing, gives the name editor and type 2
   * the email editor. Any other value gives the guest fragment built from the "car_id" and
   * "eula_link" extras, either of which may be null.
   */
  private EditFragment createEditFragment() {
    int type = getIntent().getIntExtra("editType", 1);
    String carId = getIntent().getStringExtra("car_id");
    String eulaLink = getIntent().getStringExtra("eula_link");
    if (type == 1) return NameEditFragment.newInstance();
    if (type == 2) return EmailEditFragment.newInstance();

    return AddGuestFragment.newInstance(carId,eulaLink);
  }

  @Override public void setTitle(String title) {
    getSupportActionBar().setTitle(title);
  }

  @Override protected int getLayoutResId() {
    return LayoutIds.activity_user_profile_edit;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    editFragment = createEditFragment();
    // The host is set before the transaction, so the fragment can already reach this activity
    // through EditView when it attaches.
    editFragment.setHost(this);

    final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(ViewIds.container, editFragment);
    fragmentTransaction.commit();
    setupToolbar();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(LayoutIds2.activity_edit, menu);
    saveMenuItem = getToolbar().getMenu().findItem(ViewIds.action_save);
    // Runs after saveMenuItem is found, so the fragment can set the save state once the item
    // exists.
    editFragment.onMenuCreated();
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == ViewIds.action_save) {
      presenter.save();
    }
    // Returning false reports the click as unhandled, even after a save.
    return false;
  }

  @Override public void setSaveEnabled(boolean enabled) {
    updateSaveEnabled(enabled);
  }

  /**
   * Enables or disables the save item and tints its icon with the matching toolbar colour.
   */
  public void updateSaveEnabled(boolean active) {
    if (saveMenuItem == null) return;
    saveMenuItem.setEnabled(active);
    ViewUtils.tintMenuIcon(saveMenuItem, ContextCompat.getColor(this,
        active ? ColorResources.toolbar_action_enabled : ColorResources.toolbar_action_disabled));
  }

  @Override public void setPresenter(EditActions presenter) {
    this.presenter = presenter;
  }
}
