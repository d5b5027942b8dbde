/*
 * Builds and shares a plain-text message that recommends the app together with one dealer's
 * details. Store links come from AppStatus when present and otherwise from AppConfig2 or the Play
 * Store URL. The dealer's website, address and first non-null phone are appended only when they
 * have a value, each separated by a blank line. The text is passed to
 * AppUtils.shareTextWithSubject with a subject that includes the app name.
 */
package com.ralvadex.dm.lib.features.dealers;

import android.content.Context;
import android.content.res.Resources;

import app.resources.ResourceIds;
import app.core2.AppConfig2;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.sys.models.AppStatus;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class DealerShareHelper {

  public static void share(Context context, AppStatus app, DealerShort dealer) {
    // A null dealer shares nothing, while a null AppStatus is allowed and only switches both links
    // to their fallbacks.
    if (dealer == null) {
      return;
    }
    Resources res = context.getResources();
    String appName = AppUtils.getAppName(context);
    String subject = res.getString(ResourceIds.dealer_share_message_subject, appName);
    StringBuilder sb = new StringBuilder();

    // Each link falls back on its own, so an AppStatus with only a Play link still takes the App
    // Store link from AppConfig2.
    String appStoreLink = app != null && app.getAppStoreLink() != null ? app.getAppStoreLink() : AppConfig2.appStoreLink;
    String googlePlayLink = app != null && app.getGooglePlayLink() != null ? app.getGooglePlayLink() : AppUtils.getPlayStoreUrl(context);

    sb
            .append(res.getString(ResourceIds.dealer_share_message_title, appName))
            .append("\n\n")
            .append(res.getString(ResourceIds.dealer_share_message_app_store_format, appStoreLink))
            .append("\n\n")
            .append(res.getString(ResourceIds.dealer_share_message_google_play_format, googlePlayLink));
    if (AppUtils.hasValue(dealer.getWeb())) {
      sb
              .append("\n\n")
              .append(res.getString(ResourceIds.dealer_share_message_website_link_format, dealer.getWeb()));
    }
    if (AppUtils.hasValue(dealer.getAddress())) {
      sb
              .append("\n\n")
              .append(res.getString(ResourceIds.dealer_share_message_location_format, dealer.getAddress()));
    }
    if (!CollectionUtils.isEmpty(dealer.getPhones())) {
      // Nulls are dropped first so that the first real number is used, for example [null, "123"]
      // gives "123"; a list of only nulls leaves an empty phoneNumber for hasValue to check.
      List<String> phones = AppUtils.removeNulls(dealer.getPhones());
      String phoneNumber = phones.isEmpty() ? "" : phones.get(0);
      if (AppUtils.hasValue(phoneNumber)) {
        sb
                .append("\n\n")
                .append(res.getString(ResourceIds.dealer_share_message_phone_number_format, phoneNumber));
      }
    }
    // link holds the whole message body, not a single link.
    String link = sb.toString();
    AppUtils.shareTextWithSubject(context, subject, link);
  }

}
