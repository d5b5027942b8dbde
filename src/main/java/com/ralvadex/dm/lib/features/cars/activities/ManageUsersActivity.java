/*
 * Screen for managing the users of one vehicle. The injected VehicleUsersController is bound to
 * the layout, its delete events open a confirmation dialog, and the toolbar's add item and close
 * icon drive the rest. onCreate starts the controller with the vehicle_id extra when one is
 * present, and the dialog sends the user's answer back to the controller.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ui.dialog.AppDialog;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.AppUtils;
import app.ui.binding.ManageUsersBinding;
import app.cars.viewmodel.VehicleUsersController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;

public class ManageUsersActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Set by ManageUsersActivityMembersInjector; onCreate uses it right away.
     */
    VehicleUsersController viewModel;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_manage_users;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageUsersBinding.bind(getContentView()).setViewModel(viewModel);
        setupToolbar();
        registerViewModel(viewModel);

        // Each VehiclesUser emitted by the delete event opens its own remove dialog; the
        // subscription is passed to registerDisposable.
        registerDisposable(viewModel.getDeleteEvent().subscribe(this::showRemoveUserDialog));

        Intent intent = getIntent();
        // init runs only when an intent is present and carries vehicle_id; otherwise it is
        // skipped.
        if (intent != null && intent.hasExtra("vehicle_id")) {
            viewModel.init(getIntent().getStringExtra("vehicle_id"));
        }
    }

    protected void setupToolbar() {

        getToolbar().setNavigationIcon(DrawableIds.ic_close);
        getToolbar().setNavigationOnClickListener(view -> finish());

        getToolbar().setOnMenuItemClickListener(this);
    }

    protected void showRemoveUserDialog(VehiclesUser user) {
        // Falls back to the phone number when the name is missing or blank
        final String MEESSAGE = user.getName() != null && AppUtils.hasValue(user.getName() .replace(" ", "")) ?user.getName() : user.getPhone();
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(this);
        builder.setIcon(ContextCompat.getDrawable(this, DrawableIds.ic_delete_user_big));
        builder.setBackgroundColor(ContextCompat.getColor(this, ColorResources.dialog_attention));
        builder.setTitle(getString(ResourceIds.remove_user));
        // remove_user_desc is a format template; the chosen name or phone fills it.
        builder.setDescription(String.format(getString(ResourceIds.remove_user_desc), MEESSAGE));
        builder.setNegativeText(ResourceIds.dialog_no);
        builder.setPositiveText(ResourceIds.dialog_yes);
        // Yes logs the removal analytics event and then asks the controller to remove this user;
        // No calls dismissRemoving for the same user instead.
        builder.setPositiveListener((d, i) -> {
            analytics.logEvent(ResourceIds.CarProfile_ManageUsers_RemoveUserButtonPushed);
            viewModel.removeUser(user);
        });
        builder.setNegativeListener((d, i) -> {
            viewModel.dismissRemoving(user);
        });

        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.activity_manage_users, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only action_add does anything; false is returned for every item, action_add included.
        if (menuItem.getItemId() == ViewIds.action_add) {
            viewModel.showAddUser();
        }
        return false;
    }
}
