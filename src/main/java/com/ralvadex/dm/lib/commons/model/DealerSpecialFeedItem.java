/*
 * Deprecated subtype of Special that adds no members of its own.
 */
package com.ralvadex.dm.lib.commons.model;

import java.io.Serializable;

@Deprecated
public class DealerSpecialFeedItem extends Special implements Serializable {

}
