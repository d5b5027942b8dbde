/*
 * Callbacks an edit fragment uses on its host: presenter, title and save state.
 */
package com.ralvadex.dm.lib.features.profile;

import app.core2.EditActions;

public interface EditView {
  void setPresenter(EditActions presenter);

  void setTitle(String title);

  void setSaveEnabled(boolean value);
}
