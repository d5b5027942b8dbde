/*
 * Holds an id and a display name parsed by Gson, and is Serializable.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A form of address the user can choose in the profile (e.g. Mr, Ms); the server lists the
 * choices with the user.
 */
public class UserTitle implements Serializable {

	@SerializedName("id") private String id;
	@SerializedName("name") private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the name, so the object can be shown wherever a string is expected; the result is
	 * null when no name was set.
	 */
	@Override
	public String toString() {
		return name;
	}
}
