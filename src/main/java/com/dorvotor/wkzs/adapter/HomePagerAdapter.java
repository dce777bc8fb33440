/*
 * Supplies the home screen's fragment pages from a list and gives each position a fixed tab title.
 */
package com.dorvotor.wkzs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;

	private ArrayList fragments = null;

	public HomePagerAdapter(FragmentManager fm,
			ArrayList fragments) {
		super(fm);
		fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		// Positions 0 to 3 have their own titles; any other position, such as 4 or 7, gets the
		// default title.
		switch (position) {
		case 0:
			title = "新闻";
			break;
		case 1:
			title = "健康资讯";
			break;
		case 2:
			title = "美女";
			break;
		case 3:
			title = "英雄联盟";
			break;
		default:
			title = "视频";
			break;
		}
		return title;
	}

	@Override  
	public int getItemPosition(Object object) {    
		// Returning POSITION_NONE makes the pager treat every page as changed, so all pages are
		// instantiated again after each data-set change.
		return POSITION_NONE;      
	}  
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
