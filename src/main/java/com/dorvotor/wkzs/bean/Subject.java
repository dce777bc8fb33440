package com.dorvotor.wkzs.bean;

import java.io.Serializable;

/**
 * A channel; enabled marks a fixed one, which the user can't drop.
 */
public class Subject implements Serializable {

	private String name;
	/**
	 * ContentFragment puts id into the path of its article requests.
	 */
	private String id;
	private String image;
	private boolean enabled;

	/**
	 * Leaves every field null or false, so a bare Subject counts as not fixed.
	 */
	public Subject() {
	}

	public Subject(String name, String id, String image, boolean enabled) {
		this.name = name;
		this.id = id;
		this.image = image;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
