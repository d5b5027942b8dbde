package com.ralvadex.dm.lib.features.profile.model;

/**
 * Contract with one method that returns a user's phone as a string.
 */
public interface UserInteractor {
	String getUserPhone();
}
