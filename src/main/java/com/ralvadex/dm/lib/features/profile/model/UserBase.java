/*
 * A Serializable holder that Gson fills. The JSON image key lands in the photo field, and every
 * field has a public setter, so callers can change the values after parsing.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Identity shared by the app user and the other users shown with a vehicle or a rating: id, first
 * and last name and photo.
 */
public class UserBase implements Serializable {

	/**
	 * A fixed serial version keeps Java serialization accepting stored instances as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 20162359367825690L;

	@SerializedName("id") private String id;
	@SerializedName("name") private String name;
	@SerializedName("lastName") private String lastName;
	@SerializedName("image") private ImageInfo photo;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLastName() {
		return lastName;
	}

	public ImageInfo getPhoto() {
		return photo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhoto(ImageInfo photo) {
		this.photo = photo;
	}
}
