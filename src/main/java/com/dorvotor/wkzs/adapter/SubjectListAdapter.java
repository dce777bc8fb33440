/*
 * Lists topics the user can subscribe to, each row with a title, description, subscriber count and
 * a subscribe toggle. On each bind, getView fills in a Topic and attaches two listeners:
 * SubscribeClickListener on the toggle and DetailsClickListener on the description area. The
 * static subscribe and unsubscribe methods POST a JSON body with the topic id and the stored user
 * id, and their callbacks restyle the row when the server answers. The context is held in a static
 * field, so the static methods and the listeners use the context of the most recently built
 * adapter.
 */
package com.dorvotor.wkzs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Topic;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class SubjectListAdapter extends BaseAdapter {

	List items;
	/**
	 * Scratch copy of the flag of the topic last bound or clicked; the Topic object holds the real
	 * state.
	 */
	boolean subscribed;
	private String loginFlag = "0";
	/**
	 * Static because the static subscribe and unsubscribe methods read it; each constructor call
	 * replaces it.
	 */
	static Context context;

	public SubjectListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		loginFlag = PrefUtils.getString(context, "wkzs", "isLogin");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder = null;
		if (convertView == null) {
			holder = new SubjectViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_discover, null);
			holder.subscribeButton = (LinearLayout) convertView
					.findViewById(R.id.discover_item_button_layout);
			holder.detailsArea = (RelativeLayout) convertView
					.findViewById(R.id.discover_item_desc_layout);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.discover_item_title);
			holder.subscribeText = (TextView) convertView
					.findViewById(R.id.discover_item_subscribe_text);
			holder.subscribedText = (TextView) convertView
					.findViewById(R.id.discover_item_subscribed_text);
			holder.descText = (TextView) convertView
					.findViewById(R.id.discover_item_desc);
			holder.countText = (TextView) convertView
					.findViewById(R.id.discover_item_subscribe_count_text);

			convertView.setTag(holder);
		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}

		// 设置标题
		holder.titleText.setText(((Topic) items.get(position)).name);
		// 设置描述
		holder.descText
				.setText((((Topic) items.get(position)).description));
		// 设置订阅人数
		holder.countText.setText(((Topic) items.get(position)).totalNumber
				+ "人订阅");

		final String subjectID = ((Topic) items.get(position)).openId;
		subscribed = ((Topic) items.get(position)).subscribed; // 是否被订阅
		updateButtons(subscribed, holder.subscribeButton,
				holder.subscribedText, holder.subscribeText);
		boolean recommended = ((Topic) items.get(position)).recommended;// 是否固定收听
		// Both listeners are made again on each bind, so a recycled row always acts on its current
		// position and holder.
		holder.subscribeButton.setOnClickListener(new SubscribeClickListener(
				this, recommended, holder, position, subjectID));
		holder.detailsArea.setOnClickListener(new DetailsClickListener(this,
				position));

		return convertView;

	}

	/**
	 * When subscribed is true the button gets the subscribe_background drawable and the subscribed
	 * text; otherwise it gets subscribed_background and the subscribe text. The two callbacks
	 * apply the same pairs.
	 */
	private void updateButtons(boolean subscribed, LinearLayout subscribeBtn,
			TextView subscribedText, TextView subscribeText) {
		if (subscribed) {
			subscribeBtn
					.setBackgroundResource(R.drawable.subscribe_background);
			subscribedText.setVisibility(View.VISIBLE);
			subscribeText.setVisibility(View.GONE);
		} else {
			subscribeBtn
					.setBackgroundResource(R.drawable.subscribed_background);
			subscribedText.setVisibility(View.GONE);
			subscribeText.setVisibility(View.VISIBLE);
		}
	}

	public static void subscribe(String subjectID, final LinearLayout layout,
			final TextView subscribedText, final TextView subscribeText) {
		// The user id is read when the request is sent, not when the adapter is built.
		final String userOpenID = PrefUtils.getString(context,
				"wkzs", "uuid");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		StringEntity stringEntity;
		try {
			// JSONObject.quote escapes each value, and String.valueOf first turns a null into the
			// text null. Example: id t1 and user u9 give {"subjectID": "t1", "userOpenID": "u9"}.
			stringEntity = new StringEntity("{" + "\"subjectID\": "
					+ JSONObject.quote(String.valueOf(subjectID)) + ","
					+ " \"userOpenID\": "
					+ JSONObject.quote(String.valueOf(userOpenID)) + "}",
					"UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(stringEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sent asynchronously; the row changes only when SubscribeCallback reports success.
		httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				"https://www.service.example/api/v2/subscribe", params,
				new SubscribeCallback(layout, subscribedText, subscribeText));
	}

	/**
	 * Same request shape as subscribe, sent to a different path and handled by
	 * UnsubscribeCallback.
	 */
	public static void unsubscribe(String subjectID, final LinearLayout layout,
			final TextView subscribedText, final TextView subscribeText) {
		final String userOpenID = PrefUtils.getString(context,
				"wkzs", "uuid");
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		StringEntity stringEntity;
		try {
			stringEntity = new StringEntity("{" + "\"subjectID\": "
					+ JSONObject.quote(String.valueOf(subjectID)) + ","
					+ " \"userOpenID\": "
					+ JSONObject.quote(String.valueOf(userOpenID)) + "}",
					"UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(stringEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				"https://www.service.example/api/v2/delSubscribe", params,
				new UnsubscribeCallback(layout, subscribedText, subscribeText));
	}

}
