/*
 * Wraps one VehiclesUser as a list item, deriving a full display name, an initials avatar, a
 * name-validity check and an as-you-type formatted phone number.
 */
package app.vehicle.owner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.resources.DimenRes;
import app.text.util.AppUtils;
import app.text.util.PhoneNumberUtils2;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class VehicleUserItem extends ModelAbstract {
    public interface Host {}
    private final PhoneNumberUtil phoneFormatter;
    private Context context;
    private VehiclesUser vehicle;

    public VehicleUserItem(VehiclesUser user, Context context, Host host, PhoneNumberUtil phoneFormatter) {
        this.vehicle = user;
        this.context = context;
        this.phoneFormatter = phoneFormatter;
    }

    public String getDisplayName() {
        // A missing part prints as the word null, so a user named Ann with no last name shows "Ann
        // null"; hasValidName detects this case.
        return String.format("%s %s", vehicle.getName(), vehicle.getLastName());
    }

    public Drawable getAvatar() {
        String firstName = vehicle.getName();
        String lastName = vehicle.getLastName();
        String initials = "";
        // Takes the first character of each non-empty part, so Ann Lee gives "AL", a missing last
        // name gives "A", and both missing give an empty string.
        if (!TextUtils.isEmpty(firstName)) {
            initials += firstName.substring(0, 1);
        }
        if (!TextUtils.isEmpty(lastName)) {
            initials += lastName.substring(0, 1);
        }
        return ViewUtils.createAvatar(context, initials, DimenRes.text_12);
    }

    public Boolean hasValidName() {
        // True only when both names contain something other than whitespace, so "  " fails while "
        // Ann " passes.
        return !TextUtils.isEmpty(vehicle.getName()) && AppUtils.hasValue(vehicle.getName().trim()) &&
                !TextUtils.isEmpty(vehicle.getLastName()) && AppUtils.hasValue(vehicle.getLastName().trim());
    }

    public String getPhone() {
        // Formatting is delegated to PhoneNumberUtils2 with the injected PhoneNumberUtil.
        return PhoneNumberUtils2.formatAsYouType(phoneFormatter, vehicle.getPhone());
    }

    public ImageInfo getPhoto() {
        return vehicle.getPhoto();
    }
}
