/*
 * Gives read access to only the selected Nsc id, as a String.
 */
package com.ralvadex.dm.lib.features.auth.data;

public interface NscIdProvider {
  String getSelectedNscId();
}
