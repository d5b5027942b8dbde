/*
 * Base for the edit screens shown by EditActivity. It keeps the EditView host, finishes the
 * activity with an OK result, and provides onMenuCreated as an empty hook that the activity calls
 * once the save item exists.
 */
package com.ralvadex.dm.lib.features.profile;

import android.app.Activity;
import android.content.Intent;

import app.ui.base.BaseFragment;

import java.io.Serializable;

public class EditFragment extends BaseFragment {

  protected EditView host;

  public void setHost(EditView host) {
    this.host = host;
  }

  /**
   * A non-null result must be Serializable because it is cast before being stored as the "car_id"
   * extra; the result code is OK in every case.
   */
  public void finishWithResult(Object result) {
    Intent data = new Intent();
    if (result != null) {
      data.putExtra("car_id", (Serializable) result);
    }
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  public void onMenuCreated() {
  }
}
