/*
 * Turns server JSON text into bean lists or a single Article. Every parser reads a top-level
 * response key and formats millisecond timestamps with the shared yyyy-MM-dd formatter. On a parse
 * error each method logs the stack trace and returns what it had built so far: a shorter list, or
 * for parseArticle an Article with only its earlier fields set. Only parseChannelList checks the
 * code field and can show a toast, which is why it takes a Context.
 */
package com.dorvotor.wkzs.util;

import android.content.Context;
import android.util.Log;

import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.bean.Message;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.bean.Topic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析工具类
 */
public class JsonParser {

	/**
	 * Shared by all parsers. SimpleDateFormat keeps mutable state, so several threads must not use
	 * it at once. It uses the device time zone, so timestamp 0 prints 1970-01-01 in UTC but
	 * 1969-12-31 in zones west of UTC.
	 */
	static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static ArrayList parseChannelList(Context context, String page) {
		ArrayList topics = new ArrayList();
		try {
			JSONObject j = new JSONObject(page);
			String code = j.optString("code");
			// optString converts a numeric 200 to "200", so the code passes whether it arrives as
			// a number or a string.
			if ("200".equals(code)) {
				String content = j.optString("response");
				// With Android's org.json, a JSON null response reads as the text "null" through
				// optString. In that case the toast is shown and the empty list is returned.
				if ("null".equals(content)) {
					PrefUtils.showToast(context, "该内容不能识别");
				} else {
					// getJSONArray throws when response is not an array. The catch of Exception
					// covers that and any other failure, and returns the topics added so far.
					JSONArray responseArray = j.getJSONArray("response");
					for (int i = 0; i < responseArray.length(); i++) {
						JSONObject topicObject = responseArray.getJSONObject(i);
						Topic topic = new Topic();
						topic.name = topicObject.optString("name");
						topic.openId = topicObject.optString("openId");
						topic.description = topicObject.optString("description");
						topic.image = topicObject.optString("image");
						// optBoolean yields false when subscribe or recommend is missing.
						topic.subscribed = topicObject.optBoolean("subscribe");
						topic.recommended = topicObject.optBoolean("recommend");
						topic.totalNumber = topicObject.optString("totalNumber");
						topics.add(topic);
					}
				}
			} else {
				// Any other code is only logged, so the caller gets an empty list.
				Log.e("--bug--", "温馨提示500");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return topics;
	}

	// 解析json
	public static ArrayList parseSubscribedChannels(String page, boolean subscribed) {
		ArrayList channels = new ArrayList();
		try {
			JSONObject j = new JSONObject(page);
			JSONArray responseArray = j.getJSONArray("response");
			for (int i = 0; i < responseArray.length(); i++) {
				Subject channel = new Subject();
				JSONObject channelObject = responseArray.getJSONObject(i);
				// Keeps only entries whose isSubscribe equals the requested flag. A missing
				// isSubscribe throws and ends the loop with the channels kept so far.
				if (channelObject.getBoolean("isSubscribe") != subscribed) {
					continue;
				}
				channel.setName(channelObject.getString("name"));
				channel.setId(channelObject.getString("openId"));
				channel.setImage(channelObject.getString("image"));
				// The enabled flag is taken from recommend.
				channel.setEnabled(channelObject.getBoolean("recommend"));
				channels.add(channel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return channels;
	}

	// 解析json
	public static List parseMessages(String page) {
		List messageInfos =new ArrayList();
		try {
			JSONObject root = new JSONObject(page);
			JSONObject response=root.getJSONObject("response");
			// selfUid stays null when openID is empty; every message with a sender is then not from
			// me.
			String selfUid=null;
			if(StringUtils.isNotEmpty(response.getString("openID"))){
				selfUid=response.getString("openID");
			}
			JSONArray messages=response.getJSONArray("messages");
			for(int i=0;i<messages.length();i++){
				JSONObject message=messages.optJSONObject(i);
				Message info=new Message();
				// With an empty sender, the fromMe flag is never set and keeps whatever value a
				// new Message starts with.
				if(StringUtils.isNotEmpty(message.getString("sender"))){
					if(message.getString("sender").equals(selfUid)){
						info.setFromMe(true);
					} else {
						info.setFromMe(false);
					}
				}
				if(StringUtils.isNotEmpty(message.getString("content"))){
					info.setContent(message.getString("content"));
				}
				// sentAt is required: getLong throws when it is missing, which drops this message
				// and all later ones.
				long sentAt=message.getLong("sentAt");
				Date date = new Date(sentAt); 
		        info.setDate(dateFormat.format(date));
				messageInfos.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return messageInfos;
	}

	// 解析json
	public static ArrayList parseArticles(String page) {
		ArrayList articles = new ArrayList();
		try {
			JSONObject object = new JSONObject(page);
			JSONArray responses = object.getJSONArray("response");
			for (int i = 0; i < responses.length(); i++) {
				Article a = new Article();
				JSONObject articleObject = responses.optJSONObject(i);
				a.setTitle(articleObject.getString("title"));
				a.setContentOpenId(articleObject.getString("openId"));
				a.setImage(articleObject.getString("image"));
				a.setSubject(articleObject.getString("subject"));
				long createdAt = articleObject.getLong("createdAt");
				Date date = new Date(createdAt);
				a.setDate(dateFormat.format(date));
				a.setType(articleObject.optInt("articleType"));
				// optBoolean gives false when heatDegree is missing or cannot be read as a
				// boolean.
				a.setHot(articleObject.optBoolean("heatDegree"));
				a.setArticleUrl(articleObject.optString("redirectUrl"));
				// optJSONObject returns null when performance is absent or not an object, and all
				// three counts then default to "0". Otherwise the numbers become strings; for
				// example, 12 becomes "12".
				if (articleObject.optJSONObject("performance") != null) {
					JSONObject performanceObject = articleObject.getJSONObject("performance");
					a.setCollect(performanceObject.getInt("collects") + "");
					a.setPageViews(performanceObject.getInt("pageViews") + "");
					a.setShare(performanceObject.getInt("shares") + "");
				} else {
					a.setCollect("0");
					a.setPageViews("0");
					a.setShare("0");
				}
				// channel is required. Without it getJSONObject throws, and this article and every
				// later one are dropped.
				JSONObject channelObject = articleObject.getJSONObject("channel");
				a.setChannel(channelObject.getString("name"));
				a.setChannelId(channelObject.getString("openId"));
				articles.add(a);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return articles;
	}

	/**
	 * A lighter parse: fields are read with optString, so missing ones become empty strings, and
	 * only createdAt is required. The channel id comes from the flat channel_open_id key rather
	 * than from a nested channel object.
	 */
	public static ArrayList parseArticleSummaries(String page) {
		ArrayList articles = new ArrayList();
		try {
			JSONObject object = new JSONObject(page);
			JSONArray responses = object.getJSONArray("response");
			for (int i = 0; i < responses.length(); i++) {
				Article a = new Article();
				JSONObject response = responses.optJSONObject(i);
				a.setContentOpenId(response.optString("openId"));
				a.setTitle(response.optString("title"));
				a.setSubject(response.optString("subject"));
				a.setImage(response.optString("image"));
				a.setChannelId(response.optString("channel_open_id"));
				long createdAt = response.getLong("createdAt");
				Date date = new Date(createdAt);
				a.setDate(dateFormat.format(date));
				articles.add(a);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return articles;
	}

	/**
	 * Never returns null. On a parse error the Article keeps only the fields set before the
	 * failure.
	 */
	public static Article parseArticle(String page) {
		Article article = new Article();
		try {
			JSONObject object = new JSONObject(page);
			JSONObject response = object.getJSONObject("response");

			article.setTitle(response.getString("title"));
			article.setContentOpenId(response.getString("openId"));
			article.setImage(response.getString("image"));
			article.setSubject(response.getString("subject"));
			long createdAt = response.getLong("createdAt");
			Date date = new Date(createdAt);
			article.setDate(dateFormat.format(date));
			article.setType(response.optInt("articleType"));
			article.setArticleUrl(response.optString("redirectUrl"));
			if (response.optJSONObject("performance") != null) {
				JSONObject performanceObject = response.getJSONObject("performance");
				article.setCollect(performanceObject.getInt("collects") + "");
				article.setPageViews(performanceObject.getInt("pageViews") + "");
				article.setShare(performanceObject.getInt("shares") + "");
			} else {
				article.setCollect("0");
				article.setPageViews("0");
				article.setShare("0");
			}
			JSONObject channelObject = response.getJSONObject("channel");
			article.setChannel(channelObject.getString("name"));
			article.setChannelId(channelObject.getString("openId"));
			// Always marked hot here, whereas parseArticles reads heatDegree.
			article.setHot(true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return article;
	}
}
