/*
 * Builds ScreenData for the agreement screens. The EULA and privacy policy info screens share the
 * key KEY_AGREEMENT_INFO and one Bundle layout: a link string plus an AgreementInfoType that tells
 * the receiver which document it shows. The EULA agreement screen and the privacy policies list
 * screen carry only a key.
 */
package app.agreement.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

public class AgreementArguments {

    /**
     * Stored with putSerializable, which works because every Java enum is Serializable.
     */
    public enum AgreementInfoType {
        EULA, PRIVACY_POLICY
    }

    public ScreenData eulaInfoArguments(String link) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_AGREEMENT_INFO_LINK", link);
        arguments.putSerializable("KEY_AGREEMENT_INFO_TYPE", AgreementInfoType.EULA);
        return new ScreenData("KEY_AGREEMENT_INFO", arguments);
    }

    public ScreenData eulaAgreementArguments() {
        return new ScreenData("KEY_EULA_AGREEMENT");
    }

    public ScreenData privacyPolicyArguments(String link) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_AGREEMENT_INFO_LINK", link);
        arguments.putSerializable("KEY_AGREEMENT_INFO_TYPE", AgreementInfoType.PRIVACY_POLICY);
        return new ScreenData("KEY_AGREEMENT_INFO", arguments);
    }

    public ScreenData privacyPoliciesArguments() {
        return new ScreenData("KEY_PRIVACY_POLICIES");
    }
}
