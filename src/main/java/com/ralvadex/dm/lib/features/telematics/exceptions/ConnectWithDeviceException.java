/*
 * Checked exception that adds no fields, constructors or methods beyond those inherited from
 * Exception.
 */
package com.ralvadex.dm.lib.features.telematics.exceptions;

public class ConnectWithDeviceException extends Exception {
}
