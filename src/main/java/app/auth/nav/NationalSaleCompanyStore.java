/*
 * Keeps the chosen national sale company in shared preferences under one key. It also opens the
 * selection screen and turns SIM or Country data into lowercase codes or flag ids.
 */
package app.auth.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.core2.PrefsUtil;
import app.auth.flags.CountryFlags;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.model.Country;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalActivity;

public class NationalSaleCompanyStore {

  /**
   * A value is stored lowercased, so "ABC" is saved as "abc". A value that AppUtils.hasValue
   * rejects removes the key instead, and hasNationalSaleCompany then returns false.
   */
  public static void saveNationalSaleCompany(String nationalSaleCompany) {
    if (AppUtils.hasValue(nationalSaleCompany)) {
      PrefsUtil.edit()
        .putString("national_sale_company", nationalSaleCompany.toLowerCase())
        .apply();
    } else {
      PrefsUtil.edit().remove("national_sale_company").apply();
    }
  }

  public static boolean hasNationalSaleCompany() {
    return PrefsUtil.getPreferences().contains("national_sale_company");
  }

  /**
   * Returns an empty default when nothing is stored, so callers that must tell "unset" apart
   * should use hasNationalSaleCompany.
   */
  public static String loadNationalSaleCompany() {
    return PrefsUtil.getString("national_sale_company", "");
  }

  public static void openNationalSaleCompanySelect(Activity activity) {
    Intent intent = SelectNationalActivity.createIntent(activity);
    // The chosen result is delivered to the activity's onActivityResult with request code 1.
    activity.startActivityForResult(intent, 1);
  }

  public static String getSimCountryCode(Context context) {
    TelephonyManager telephonyManager =
      (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    // When no telephony service is returned, an empty code is given instead of calling through
    // null.
    if (telephonyManager == null) {
      return "";
    }

    return telephonyManager.getSimCountryIso().toLowerCase();
  }

  public static int getCountryId(Country country) {
    // The code is lowercased before lookup, so "DE" and "de" give the same flag id.
    return CountryFlags.idForCode(country.getCode().toLowerCase());
  }
}
