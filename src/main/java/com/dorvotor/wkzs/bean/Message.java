package com.dorvotor.wkzs.bean;

/**
 * One feedback message; fromMe tells the user's own from the service's.
 */
public class Message {

	/**
	 * Picks the row layout in FeedbackAdapter: true gives the avatar cell, false the service cell.
	 */
	private boolean fromMe;
	private String content;
	private String date;

	public boolean isFromMe() {
		return fromMe;
	}

	public void setFromMe(boolean fromMe) {
		this.fromMe = fromMe;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
