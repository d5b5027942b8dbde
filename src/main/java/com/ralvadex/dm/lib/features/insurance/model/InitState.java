/*
 * Insurance-package subtype of DealerInitState that adds no fields or behavior.
 */
package com.ralvadex.dm.lib.features.insurance.model;

import com.ralvadex.dm.lib.features.services.model.DealerInitState;

public class InitState extends DealerInitState {

}
