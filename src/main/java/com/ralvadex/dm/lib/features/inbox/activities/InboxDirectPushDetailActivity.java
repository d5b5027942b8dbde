/*
 * Shows one direct push inbox message taken from the launching intent: a caption, the title, the
 * creation date in medium format and the text, with links made clickable in the title and text.
 * The views are looked up first. If the intent, its extras, the KEY_INBOX_MESSAGE entry, the
 * message or its title is missing, onCreate returns and the views keep what the layout gives them.
 */
package com.ralvadex.dm.lib.features.inbox.activities;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

public class InboxDirectPushDetailActivity extends BaseActivity {

  @Override
  protected int getLayoutResId() {
    return LayoutIds.activity_direct_push_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views are found before any check, so the fields are set even when no message is shown.
    labelView = findViewById(ViewIds.label);
    titleView = findViewById(ViewIds.title);
    dateView = findViewById(ViewIds.date);
    descriptionView = findViewById(ViewIds.description);

    if (getIntent() == null || getIntent().getExtras() == null) {
      return;
    }

    Bundle extras = getIntent().getExtras();
    if (!extras.containsKey("KEY_INBOX_MESSAGE")) {
      return;
    }

    // The extra must hold a serialized InboxMessage; any other type fails this cast.
    InboxMessage message = (InboxMessage) extras.getSerializable("KEY_INBOX_MESSAGE");
    // A message without a title counts as absent, and nothing is filled in.
    if (message == null || message.getTitle() == null) {
      return;
    }

    labelView.setText(ResourceIds.direct_push_caption);
    titleView.setText(message.getTitle());
    // Only the title was checked; the creation date and text are passed on as they are.
    dateView.setText(DateTimeFormats.formatMediumDate(message.getCreateDate()));
    descriptionView.setText(message.getText());

    // Linkify runs after setText because it scans the text already in the view; ALL covers web,
    // email, phone and map patterns.
    Linkify.addLinks(descriptionView, Linkify.ALL);
    Linkify.addLinks(titleView, Linkify.ALL);
  }

  private TextView labelView, titleView, dateView, descriptionView;
}
