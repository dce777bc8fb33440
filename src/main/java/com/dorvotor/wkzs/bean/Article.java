package com.dorvotor.wkzs.bean;

import java.io.Serializable;

/**
 * One article of a channel; the counters are kept as text.
 */
public class Article implements Serializable {

	/**
	 * Every field is a String, int or boolean. This keeps the class Serializable for the "article"
	 * extra that ContentFragment puts in an Intent.
	 */
	private String title;
	private String contentOpenId;
	private String image;
	private String subject;
	private String date;
	private int type;
	private boolean hot;
	private String articleUrl;
	/**
	 * collect, pageViews and share are text, so a counter must be parsed before any arithmetic,
	 * and text that is not a number fails there.
	 */
	private String collect;
	private String pageViews;
	private String share;
	private String channel;
	private String channelId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContentOpenId() {
		return contentOpenId;
	}

	public void setContentOpenId(String contentOpenId) {
		this.contentOpenId = contentOpenId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getPageViews() {
		return pageViews;
	}

	public void setPageViews(String pageViews) {
		this.pageViews = pageViews;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
