/*
 * Declares a timeline model type that adds nothing to ModelAbstract.
 */
package com.ralvadex.dm.lib.features.telematics.ui.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class TimelineModel extends ModelAbstract {
}
