/*
 * Feeds JsonParser hand-written JSON for channel lists, subscribed channels, messages and
 * articles. It checks field mapping, the defaults for missing fields and what each parser returns
 * on bad input. Several parsers stop at the first entry that lacks a required field and keep the
 * entries before it. parseChannelList instead gives an empty list, and only some of its failures
 * toast. Timestamps use NOON so that getDate can be checked against DAY.
 */
package com.dorvotor.wkzs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.bean.Message;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.bean.Topic;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

public class JsonParserTest extends BackendTest {
	/**
	 * 1700049600000 ms is 2023-11-15 12:00 UTC; a time at noon keeps the same calendar day in any
	 * zone less than twelve hours from UTC.
	 */
	static final String NOON = "1700049600000", DAY = "2023-11-15";

	@Test
	public void channelListReadsTopicsAndGivesNothingOnErrors() {
		// The second entry shows the defaults: missing subscribe and recommend read as false, and
		// a missing totalNumber reads as an empty string.
		List topics = JsonParser.parseChannelList(context(), "{code:200,response:[{name:'健康',openId:'h',subscribe:true,"
				+ "recommend:true,totalNumber:'3'},{name:'饮食'}]}");
		Topic first = (Topic) topics.get(0), second = (Topic) topics.get(1);
		assertTrue(first.subscribed && first.recommended);
		assertEquals("h 3", first.openId + " " + first.totalNumber);
		assertFalse(second.subscribed || second.recommended);
		assertEquals("", second.totalNumber);
		// A code other than 200 gives an empty list.
		assertTrue(JsonParser.parseChannelList(context(), "{code:500,response:[{name:'x'}]}").isEmpty());
		// Text that is not JSON also gives an empty list, and raises no toast.
		assertTrue(JsonParser.parseChannelList(context(), "<html>").isEmpty());
		assertNull(ShadowToast.getTextOfLatestToast());
		// A null response gives an empty list plus the unrecognised-content toast.
		assertTrue(JsonParser.parseChannelList(context(), "{code:200,response:null}").isEmpty());
		assertEquals("该内容不能识别", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void subscribedChannelsSplitByFlagAndStopAtABadEntry() throws Exception {
		// The third entry lacks the other fields, and parsing stops there, so sport, though
		// subscribed, ends up in neither list.
		String json = "{response:[{name:'健康',openId:'h',description:'养生',image:'h.png',recommend:true,isSubscribe:true},"
				+ "{name:'饮食',openId:'d',description:'',image:'',recommend:false,isSubscribe:false},{name:'坏'},"
				+ "{name:'运动',openId:'s',description:'',image:'',recommend:false,isSubscribe:true}]}";
		// true selects the isSubscribe entries, false the rest.
		List mine = JsonParser.parseSubscribedChannels(json, true), others = JsonParser.parseSubscribedChannels(json, false);
		assertEquals(1, mine.size());
		assertTrue(((Subject) mine.get(0)).isEnabled());
		// image is read by reflection from the Subject field of that name.
		Field image = Subject.class.getDeclaredField("image");
		image.setAccessible(true);
		assertEquals("h.png", image.get(mine.get(0)));
		assertEquals("饮食 d", ((Subject) others.get(0)).getName() + " " + ((Subject) others.get(0)).getId());
		assertEquals(1, others.size());
	}

	@Test
	public void messagesTellOwnFromServiceAndKeepThoseBeforeAnError() {
		// The third message has no content or sentAt, so the list ends after two.
		List m = JsonParser.parseMessages("{response:{openID:'u1',messages:[{sender:'u1',content:'问',sentAt:" + NOON
				+ "},{sender:'s',content:'答',sentAt:" + NOON + "},{sender:'u1'}]}}");
		assertEquals(2, m.size());
		Message own = (Message) m.get(0), reply = (Message) m.get(1);
		// A sender equal to response.openID marks the message as the user's own.
		assertTrue(own.isFromMe());
		assertFalse(reply.isFromMe());
		assertEquals("问 " + DAY, own.getContent() + " " + own.getDate());
		// With an empty openID, no message counts as own.
		List anonymous = JsonParser.parseMessages("{response:{openID:'',messages:[{sender:'s',content:'答',sentAt:" + NOON + "}]}}");
		assertEquals(1, anonymous.size());
		assertFalse(((Message) anonymous.get(0)).isFromMe());
	}

	@Test
	public void articlesReadCountersDefaultThemAndStopWithoutChannel() {
		// a is an article object without its closing brace, so each use can append extra fields
		// before closing it.
		String a = "{title:'t',openId:'a1',image:'i',subject:'s',createdAt:" + NOON + ",channel:{name:'健康',openId:'h'}";
		// Four entries: a full one, a with defaults, one with no channel, and a again; parsing
		// stops at the third, keeping two.
		List list = JsonParser.parseArticles("{response:[" + a + ",articleType:1,redirectUrl:'u',heatDegree:true,"
				+ "performance:{collects:5,pageViews:6,shares:7}}," + a + "},{title:'x',openId:'a3',image:'',subject:'',createdAt:1},"
				+ a + "}]}");
		assertEquals(2, list.size());
		Article full = (Article) list.get(0), bare = (Article) list.get(1);
		assertEquals("1 u true 5 6 健康 " + DAY, full.getType() + " " + full.getArticleUrl() + " " + full.isHot() + " "
				+ full.getCollect() + " " + full.getPageViews() + " " + full.getChannel() + " " + full.getDate());
		// Missing performance gives 0 counters, and a missing heatDegree gives false here.
		assertEquals("0 0 false", bare.getCollect() + " " + bare.getPageViews() + " " + bare.isHot());
		// The summary without title or createdAt ends the list after one.
		List found = JsonParser.parseArticleSummaries("{response:[{openId:'a1',title:'t',createdAt:" + NOON + "},{openId:'a2'}]}");
		assertEquals(1, found.size());
		Article hit = (Article) found.get(0);
		assertEquals("a1 t " + DAY, hit.getContentOpenId() + " " + hit.getTitle() + " " + hit.getDate());
		Article one = JsonParser.parseArticle("{response:" + a + "}}");
		// parseArticle reads the missing heatDegree as true, unlike parseArticles above.
		assertTrue(one.isHot());
		assertEquals("0 健康", one.getCollect() + " " + one.getChannel());
		// A single article without a channel still comes back, with a null channel.
		Article broken = JsonParser.parseArticle("{response:{title:'t',openId:'a1'}}");
		assertEquals("t", broken.getTitle());
		assertNull(broken.getChannel());
	}
}
