/*
 * Binds a list of Article records to rows that each hold a content area and a delete area. getView
 * inflates a row once and caches its child views in a ViewHolder kept in the view's tag. On every
 * bind it resizes both areas, attaches a DeleteClickListener for that position, and fills in the
 * text, the hot badge and the thumbnail. Thumbnails load through the application's shared
 * BitmapUtils, with a placeholder and a fade-in configured once in the constructor.
 */
package com.dorvotor.wkzs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.BitmapUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.bean.Article;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {
	private Context context = null;
	private int itemWidth = 0;
	/**
	 * Package-private so DeleteClickListener can read it at click time; when it is null, delete
	 * clicks do nothing.
	 */
	OnDeleteListener deleteListener = null;
	/**
	 * Each element must be an Article, because getView casts it; the constructor replaces this
	 * default with the caller's list reference.
	 */
	private ArrayList items = new ArrayList();

	BitmapUtils bitmapUtils = null;
	BitmapDisplayConfig displayConfig = null;

	/**
	 * itemWidth is used only as the width of each row's delete area.
	 */
	public RecordAdapter(Context context, int itemWidth, ArrayList items, OnDeleteListener deleteListener) {
		super();
		this.context = context;
		this.itemWidth = itemWidth;
		this.deleteListener = deleteListener;
		this.items = items;
		bitmapUtils = MyApplication.getBitmapUtils();
		displayConfig = new BitmapDisplayConfig();
		// The same drawable is used for loading and for failure, so a row shows the default image
		// until its thumbnail arrives, and keeps it if loading fails.
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.f_default));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.f_default));

		// set the alpha animation
		AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
		// Each loaded thumbnail fades from 10% to full opacity over 500 ms.
		aa.setDuration(500);
		displayConfig.setAnimation(aa);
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
		// The id is the position itself, so the ids of later rows shift when an earlier item is
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Throws ClassCastException if the list holds anything other than an Article.
		Article item = (Article) items.get(position);

		ViewHolder holder;
		// Only a freshly inflated row looks up its children; recycled rows reuse the holder stored
		// in their tag, which avoids repeated findViewById calls.
		if (convertView == null) {
			// Passing parent with attachToRoot false gives the row layout params suited to the
			// parent without attaching it; the list attaches it later.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_slide, parent, false);

			holder = new ViewHolder(this);
			holder.container = convertView.findViewById(R.id.item_content);
			holder.deleteView = convertView.findViewById(R.id.item_delete);
			holder.deleteText = (TextView) convertView.findViewById(R.id.item_delete_text);

			holder.nameView = (TextView) convertView.findViewById(R.id.introduce);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.collectView = (TextView) convertView.findViewById(R.id.collect_num);
			holder.readView = (TextView) convertView.findViewById(R.id.read_num);
			holder.badgeView = (TextView) convertView.findViewById(R.id.is_new);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Layout params are reset on every bind, recycled rows included, so each row ends up with
		// its content at match-parent size and its delete area at itemWidth.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		holder.container.setLayoutParams(lp);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
		holder.deleteView.setLayoutParams(lp2);
		holder.deleteText.setText("删除");
		// A new listener is needed on each bind, because a recycled row can now show a different
		// position than before.
		holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));

		// set content
		String title = item.getTitle();
		String date = item.getDate();
		String imageUrl = item.getImage();

		String collectCount = item.getCollect();
		String readCount = item.getPageViews();

		// The badge is hidden explicitly as well as shown, otherwise a recycled row would keep the
		// badge of its earlier item.
		if (item.isHot()) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		holder.collectView.setText(collectCount);
		holder.readView.setText(readCount);

		holder.nameView.setText(title);
		holder.subtitleView.setText(date);

		// Called on every bind so that a recycled ImageView is pointed at the current item's URL.
		bitmapUtils.display(holder.imageView, imageUrl, displayConfig);

		return convertView;
	}
}
