package com.dorvotor.wkzs.bean;

/**
 * A topic of the discover list; recommended marks a fixed one, totalNumber counts its subscribers.
 */
public class Topic {
	public String name;
	public String openId;
	public String description;
	public String image;
	public boolean subscribed;
	public boolean recommended;
	/**
	 * All fields are public and set directly, and totalNumber is text.
	 */
	public String totalNumber;
}
