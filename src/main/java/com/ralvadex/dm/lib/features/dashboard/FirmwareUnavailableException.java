/*
 * Has no members and extends Throwable directly, so catch (Exception) misses it.
 */
package com.ralvadex.dm.lib.features.dashboard;

public class FirmwareUnavailableException extends Throwable {
}
