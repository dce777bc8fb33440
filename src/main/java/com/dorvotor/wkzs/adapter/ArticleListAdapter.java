/*
 * Binds Article items to recycled list rows, each with a title, two text lines, a count, a hot
 * badge and an image loaded from a URL. The constructor builds one image display config that every
 * row shares. getView reuses a row's ArticleViewHolder through its tag and refills every view from
 * the item at that position, using the inflater and items kept by BaseListAdapter.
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

public class ArticleListAdapter extends BaseListAdapter {

	BitmapUtils imageLoader = null;
	BitmapDisplayConfig displayConfig;

	public ArticleListAdapter(Context context, ArrayList items) {
		super(context, items);
		imageLoader = MyApplication.getBitmapUtils();

		// One config serves every row, so the placeholder and the fade are built once, not on each
		// getView call.
		displayConfig = new BitmapDisplayConfig();

		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_article_image));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.default_article_image));
		// Loaded images fade in from 10% to full opacity over 1000 ms.
		AlphaAnimation anima = new AlphaAnimation(0.1F, 1.0F);  
		anima.setDuration(1000);  
		displayConfig.setAnimation(anima);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ArticleViewHolder holder = null;
		// A null convertView means there is no row to recycle, so the row is inflated, each view
		// is looked up once, and the holder is stored as the tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ArticleViewHolder();
			convertView = inflater
					.inflate(R.layout.homepage_list_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.article_title);
			holder.authorView = (TextView) convertView
					.findViewById(R.id.article_author);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.article_avatar);
			holder.countView = (TextView) convertView
					.findViewById(R.id.article_danmu_counts);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.article_release_time);
			holder.badgeView = (TextView) convertView
					.findViewById(R.id.article_hot);

			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		Article article = (Article) items.get(position);

		String title = article.getTitle();
		String date = article.getDate();
		String image = article.getImage();
		String collectCount = article.getCollect();
		String readCount = article.getPageViews();
		boolean hot = article.isHot();
		// Both branches set visibility because a recycled row keeps the badge state of the item it
		// showed before.
		if (hot) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		holder.countView.setText(collectCount);
		holder.dateView.setText(readCount);
		holder.titleView.setText(title);
		holder.authorView.setText(date);
		// Until the image arrives, or if it fails, the default article picture from the shared
		// config is shown.
		imageLoader.display(holder.imageView, image, displayConfig);
		

		return convertView;
	}



}
