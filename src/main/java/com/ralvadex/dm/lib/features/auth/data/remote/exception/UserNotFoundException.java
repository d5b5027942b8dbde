/*
 * Checked exception with no message or fields, signalling only by its type.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.exception;

public class UserNotFoundException extends Exception {

}
