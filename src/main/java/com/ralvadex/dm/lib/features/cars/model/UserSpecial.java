package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.commons.model.Special;

/**
 * A personal offer of the signed-in user (GET users/me/personaloffers/{id}); it carries only the
 * common special fields.
 */
public class UserSpecial extends Special {

    /**
     * A fixed id keeps serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 1L;
}
