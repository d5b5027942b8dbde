/*
 * Which PIN step AuthActions asks for: none, sign-in or sign-up.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public enum PinMode {
    None, SignIn, SignUp
}
