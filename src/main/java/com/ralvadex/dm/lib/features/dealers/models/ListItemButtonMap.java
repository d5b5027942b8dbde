/*
 * A ModelAbstract subtype with no members of its own; only its type sets it apart.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class ListItemButtonMap extends ModelAbstract {
}
