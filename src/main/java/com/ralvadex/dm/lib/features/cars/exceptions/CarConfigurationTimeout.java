/*
 * Checked exception with no fields or constructors beyond the implicit default one.
 */
package com.ralvadex.dm.lib.features.cars.exceptions;

public class CarConfigurationTimeout extends Exception {
}
