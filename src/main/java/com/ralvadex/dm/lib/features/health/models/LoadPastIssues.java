/*
 * Empty ModelAbstract subtype whose only information is its type.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class LoadPastIssues extends ModelAbstract {
}
