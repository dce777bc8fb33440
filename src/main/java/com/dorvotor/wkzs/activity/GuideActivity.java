/*
 * Runs a four-page intro in a ViewPager, with a row of dots showing the current page. onCreate
 * must call initPages before initDots, because the dot array is sized from pageViews. On each page
 * change selectPage disables the new page's dot and re-enables the old one, so the single disabled
 * dot marks where the user is.
 */
package com.dorvotor.wkzs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面Activity
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	
	// 引导页面底部圆点
	private ImageView[] dots;

	private int currentPage;

	private GuideViewPagerAdapter pagerAdapter;
	private List pageViews;

	/**
	 * 初始化页面
	 */
	private void initPages() {
		LayoutInflater inflater = LayoutInflater.from(this);

		pageViews = new ArrayList();
		pageViews.add(inflater.inflate(R.layout.what_new_one, null));
		pageViews.add(inflater.inflate(R.layout.what_new_two, null));
		pageViews.add(inflater.inflate(R.layout.what_new_three, null));
		pageViews.add(inflater.inflate(R.layout.what_new_four, null));

		pagerAdapter = new GuideViewPagerAdapter(pageViews, this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * 选中函数
	 * 
	 * @param position
	 */
	private void selectPage(int position) {
		// 非法值直接忽略
		if (position < 0 || position > pageViews.size() - 1 || currentPage == position) return;
		// The equal-page check above matters: without it the same dot would be disabled and then
		// enabled again, leaving no dot marked.
		dots[position].setEnabled(false);
		dots[currentPage].setEnabled(true);
		currentPage = position;
	}

	private void initDots() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dots);

		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			// The dots layout must hold at least four ImageView children; a missing child gives
			// null here and setEnabled then throws.
			dots[i] = (ImageView) linearLayout.getChildAt(i);
			dots[i].setEnabled(true);
		}

		currentPage = 0;
		dots[currentPage].setEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide);
		initPages();
		initDots();
	}

	/**
	 * Left empty; only onPageSelected is needed, and the others exist for the listener interface.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		selectPage(position);
	}
}
