/*
 * Adds nothing to ModelAbstract: no fields, constructors or methods of its own.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class DealerAllModel extends ModelAbstract {
}
