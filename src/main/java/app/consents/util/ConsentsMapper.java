/*
 * Converts consent settings between the grouped ConsentsSettings form and a flat list of Consent
 * items, and maps each consent type to its title and description string resources. flatten gathers
 * user consents plus the consents of the first device, drops entries with a null or NONE type, and
 * keeps only those still lacking a value. buildSettings goes the other way, filling null values
 * from defaults and grouping by source and device number. Both change the Consent objects they
 * handle, and flatten also removes entries from the lists the settings return.
 */
package app.consents.util;

import android.util.Pair;

import app.R;

import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.consents.models.ConsentType;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;
import com.ralvadex.dm.lib.features.consents.models.DeviceConsents;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ConsentsMapper {
    /**
     * Example: user consents [PERSONAL_OFFER unset, SPECIAL_OFFER with a value, NONE] give
     * [PERSONAL_OFFER], since removeUnknown drops NONE and filterUnset drops the one with a value.
     */
    public static List<Consent> flatten(ConsentsSettings consentsSettings) {
        return filterUnset(collectAll(consentsSettings));
    }

    /**
     * Keeps a consent only when its value is null and its type is not UNPARSED, in input order.
     */
    static List<Consent> filterUnset(List<Consent> allConsents) {
        List<Consent> answer = new ArrayList<>();
        for (Consent consent : allConsents) {
            if (consent.getType() == ConsentType.UNPARSED || consent.getValue() != null)
                continue;
            answer.add(consent);
        }
        return answer;
    }

    /**
     * Null values are replaced by each consent's default before grouping, so every consent placed
     * in the result has a value unless its default is null too.
     */
    public static ConsentsSettings buildSettings(List<Consent> consents) {
        ConsentsSettings settings = new ConsentsSettings();
        // A consent whose type source is neither 0 nor 1 is left out of the result, and a null
        // type throws at getSource.
        for (Consent consent : consents) {
            if (consent.getValue() == null) {
                consent.setValue(consent.getDefaultValue());
            }
            // source 0: user consent, source 1: device consent
            if (consent.getType().getSource() == 0) {
                settings.getUserConsents().add(consent);
            } else if (consent.getType().getSource() == 1) {
                // Grouping by device number: the first consent for a number creates its
                // DeviceConsents and later ones are appended, so A and B for device X plus user
                // consent C give one user consent and one device entry holding A then B.
                String deviceNumber = consent.getDeviceNumber();
                if (settings.containsConsentsForDevice(deviceNumber)) {
                    settings.getDeviceConsentsByDeviceNumber(deviceNumber).getConsents().add(consent);
                } else {
                    DeviceConsents deviceConsents = new DeviceConsents(deviceNumber);
                    settings.getDeviceConsents().add(deviceConsents);
                    deviceConsents.getConsents().add(consent);
                }
            }
        }
        return settings;
    }

    /**
     * Returns the pair (title, description) of string resource ids, e.g. DEALER_ANSWER maps to the
     * chat name and description strings.
     */
    public static Pair<Integer, Integer> getConsentTitleRes(ConsentType consentType) {
        int titleId, descriptionId;
        switch (consentType) {
            case PERSONAL_OFFER:
                titleId = R.string.explicit_consents_personal_offers_name;
                descriptionId = R.string.explicit_consents_personal_offers_description;
                break;
            case SPECIAL_OFFER:
                titleId = R.string.explicit_consents_special_offers_name;
                descriptionId = R.string.explicit_consents_special_offers_description;
                break;
            case DEALER_ANSWER:
                titleId = R.string.explicit_consents_chat_name;
                descriptionId = R.string.explicit_consents_chat_description;
                break;
            case REQUEST:
                titleId = R.string.explicit_consents_requests_name;
                descriptionId = R.string.explicit_consents_requests_description;
                break;
            case HEALTH_CHECK:
                titleId = R.string.explicit_consents_health_check_name;
                descriptionId = R.string.explicit_consents_health_check_description;
                break;
            case DEVICE_LOCATION_TRACKING:
                titleId = R.string.explicit_consents_location_tracking_name;
                descriptionId = R.string.explicit_consents_location_tracking_description;
                break;
            case SHARE_NAME_WITH_DEVICE_OWNER:
                titleId = R.string.explicit_consents_share_data_name;
                descriptionId = R.string.explicit_consents_share_data_description;
                break;
            case MEMBERSHIP:
                titleId = R.string.explicit_consents_membership_name;
                descriptionId = R.string.explicit_consents_membership_description;
                break;
            // Any other type, such as NONE or UNPARSED, throws here; a null type throws from the
            // switch itself.
            default:
                throw new IllegalArgumentException("ConsentType unknown");
        }
        return Pair.create(titleId, descriptionId);
    }

    private static List<Consent> collectAll(ConsentsSettings consentsSettings) {
        List<Consent> allConsents = new ArrayList<>();
        // Unknown user consents are removed in place from the list getUserConsents returns before
        // it is copied.
        removeUnknown(consentsSettings.getUserConsents());
        allConsents.addAll(consentsSettings.getUserConsents());

        // Only the first DeviceConsents entry is read; a null or empty device list adds nothing.
        if (consentsSettings.getDeviceConsents() != null && !consentsSettings.getDeviceConsents().isEmpty()) {
            List<Consent> deviceConsents = consentsSettings.getDeviceConsents().get(0).getConsents();
            applyDeviceNumber(deviceConsents, consentsSettings.getDeviceConsents().get(0).getDeviceNumber());
            allConsents.addAll(deviceConsents);
        }

        return allConsents;
    }

    /**
     * Strips unknown entries first, then stamps each remaining consent with the device number that
     * buildSettings later uses to regroup them.
     */
    private static void applyDeviceNumber(List<Consent> deviceConsents, String deviceNumber) {
        removeUnknown(deviceConsents);
        for (Consent consent : deviceConsents) {
            consent.setDeviceNumber(deviceNumber);
        }
    }

    private static void removeUnknown(List<Consent> list) {
        // Removal goes through the ListIterator so the list can shrink during the loop without a
        // ConcurrentModificationException; the list must support remove.
        for (ListIterator<Consent> iterator = list.listIterator(); iterator.hasNext(); ) {
            Consent consent = iterator.next();
            if (consent.getType() == null || consent.getType() == ConsentType.NONE) {
                iterator.remove();
            }
        }
    }
}
