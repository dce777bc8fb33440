/*
 * Builds chat rows from a list of Message items. Each getView call reads the message at that
 * position. Rows from the other side show a fixed subtitle label. The user's own rows load the
 * avatar URL given to the constructor and show the given user name. Both kinds put the message
 * date in titleView and the message text in countView.
 */
package com.dorvotor.wkzs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.bean.Message;
import com.dorvotor.wkzs.view.CircleImageView;

import java.util.List;

/**
 * Lists Message items and picks one of two row layouts from isFromMe.
 */
public class FeedbackAdapter extends BaseAdapter {

	private List items;

	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView call; it only carries the current row's flag from one line of
	 * that call to the next.
	 */
	private boolean fromMe = false;
	private String userName = null;
	private BitmapUtils imageLoader = null;
	private String imageUrl = null;
	BitmapDisplayConfig displayConfig;

	/**
	 * label is shown as the subtitle on the user's own rows and imgUrl is the avatar loaded into
	 * them; both stay fixed for the adapter's life.
	 */
	public FeedbackAdapter(Context context, List items, String label, String imgUrl) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		userName = label;
		imageUrl = imgUrl;
		imageLoader = MyApplication.getBitmapUtils();
		displayConfig = new BitmapDisplayConfig();

		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_avatar));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.default_avatar));
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		Message chat = (Message) items.get(position);
		
		fromMe = chat.isFromMe();
		
		// Every call makes a new holder and inflates a new row, replacing convertView, so a row of
		// one layout is never refilled as the other layout.
		AvatarViewHolder holder = new AvatarViewHolder();

		if (!fromMe) {
			convertView = inflater.inflate(
					R.layout.widget_subscription_service_cell, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitleView);
			holder.countView = (TextView) convertView
					.findViewById(R.id.countView);
			holder.subtitleView.setText("客服");
		} else {
			convertView = inflater.inflate(R.layout.widget_avatar_cell, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitleView);
			holder.countView = (TextView) convertView
					.findViewById(R.id.countView);

			holder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.avatarView);
			imageLoader.display(holder.avatarView, imageUrl, displayConfig);
			holder.subtitleView.setText(userName);
		}
		holder.titleView.setText(chat.getDate());
		holder.countView.setText(chat.getContent());

		return convertView;
	}
}
