/*
 * Pages through a fixed list of prepared views for the first-run guide and, on the last page,
 * wires the start button to finish the guide. Each page view is its own key and is added to or
 * removed from the ViewPager as paging goes on; no state is saved or restored. Finishing writes
 * the first-run flag first and then opens the next screen.
 */
package com.dorvotor.wkzs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.AccountLoginActivity;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuideViewPagerAdapter extends PagerAdapter {
	private List pages;
	private Activity activity;

	public GuideViewPagerAdapter(List pages,
			Activity activity) {
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager instead of throwing an exception.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		// The start button is searched for in the whole container after the last page is added, so
		// it has to be inside that page's layout.
		if (position == pages.size() - 1) {
			ImageView startButton = (ImageView) container
					.findViewById(R.id.iv_start_weibo);
			startButton.setOnClickListener(new GuideClickListener(
					this));
		}
		// Returning the view itself lets isViewFromObject match a page by identity.
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));

	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	/**
	 * Stores false under isFirstIn in the first_pref file, written at once through commit.
	 */
	final void markFirstRunDone() {
		SharedPreferences sp = this.activity.getSharedPreferences(
				"first_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		//存入boolean类型的数据  
		editor.putBoolean("isFirstIn",false); 
		//存入数据后一定要commit，才能生效  
		editor.commit();
	}

	/**
	 * Goes on as the entrance does: to login without a stored uuid, else to the main screen.
	 */
	final void onGuideFinished() {
		activity.startActivity(new Intent(activity, PrefUtils.getString(activity, "wkzs", "uuid").equals("0")
				? AccountLoginActivity.class : MainActivity.class));
		activity.finish();
	}

}
