/*
 * Fills recycled news rows from Article items, each with a title, two text lines and an image
 * fetched through the shared loader. Row views are looked up once, kept in a NewsViewHolder tag,
 * and refilled on each getView call.
 */
package com.dorvotor.wkzs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseListAdapter;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.bean.Article;

import java.util.ArrayList;

public class NewsListAdapter extends BaseListAdapter {

	BitmapUtils imageLoader = null;
	BitmapDisplayConfig displayConfig;

	public NewsListAdapter(Context context, ArrayList items) {
		super(context, items);
		imageLoader = MyApplication.getBitmapUtils();

		// Built once and reused for every row; missing and failed images both fall back to the
		// default article picture.
		displayConfig = new BitmapDisplayConfig();

		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_article_image));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.default_article_image));
		// Fades from 10% to full opacity over 500 ms, half as long as the article list's fade.
		AlphaAnimation anima = new AlphaAnimation(0.1F, 1.0F);  
		anima.setDuration(500);  
		displayConfig.setAnimation(anima);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsViewHolder holder = null;
		// A row is inflated only when nothing is recycled; a recycled row always carries a
		// NewsViewHolder tag, because this branch sets one.
		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = inflater
					.inflate(R.layout.item_news, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.authorView = (TextView) convertView
					.findViewById(R.id.news_source);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.news_avatar);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.news_date);

			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		Article newsItem = (Article) items.get(position);

		String title = newsItem.getTitle();
		String source = newsItem.getDate();
		String imgUrl = newsItem.getImage();
		String date = newsItem.getSubject();
		holder.dateView.setText(date);
		holder.titleView.setText(title);
		holder.authorView.setText(source);
		// Runs on every bind, so a recycled row's image view is pointed at the new item's URL.
		imageLoader.display(holder.imageView, imgUrl, displayConfig);

		return convertView;
	}

}
