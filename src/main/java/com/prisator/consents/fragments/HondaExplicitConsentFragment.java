/*
 * Explicit consent fragment that adds nothing; HondaConsentNavigator registers it as consent
 * content.
 */
package com.prisator.consents.fragments;

import app.consents.explicit.ExplicitConsentFragment;

public class HondaExplicitConsentFragment extends ExplicitConsentFragment {
}
