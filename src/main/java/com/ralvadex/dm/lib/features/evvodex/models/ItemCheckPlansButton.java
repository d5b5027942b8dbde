/*
 * Empty ModelAbstract subclass; only its type tells it apart from other items.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class ItemCheckPlansButton extends ModelAbstract {
}
