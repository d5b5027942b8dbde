/*
 * Network error handler for profile screens that keeps the base handling and, in the conflict
 * case, shows the already-exists dialog on the given activity.
 */
package com.ralvadex.dm.lib.features.profile;

import app.activation.error.CarDialogs;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;

import retrofit2.Response;

public class ProfileErrorHandler extends NetworkErrorHandler {

  public ProfileErrorHandler(BaseActivity activity) {
    super(activity);
  }

  @Override
  protected void handleConflict(Response response) {
    CarDialogs.showAlreadyExistsDialog(activity);
  }
}
