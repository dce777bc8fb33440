/*
 * Shows one fragment at a time inside a container and switches fragments when a RadioGroup button
 * is checked. The constructor adds the first fragment. After that, each check finds the checked
 * button's child index, pauses the fragment on screen, and adds or resumes the target. It then
 * hides every other fragment and shows the target, sliding one way when the index rises and the
 * other way when it falls. The fragments list must be in the same order as the RadioGroup
 * children.
 */
package com.dorvotor.wkzs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dorvotor.wkzs.R;

import java.util.List;

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
	private FragmentActivity activity;

	private List fragments;// 保存Fragment的容器

	/**
	 * Starts at 0, which matches the fragment the constructor adds.
	 */
	private int currentIndex;// 当前显示的Fragment的下标

	private int containerId;// 要显示fragment的容器ID

	private RadioGroup radioGroup;

	private TabSwitchListener listener;

	public FragmentSwitcher(FragmentActivity activity,
			List fragments, int containerId,
			RadioGroup radioGroup) {
		this.fragments = fragments;
		this.radioGroup = radioGroup;
		this.activity = activity;
		this.containerId = containerId;

		// 初始化显示第一个Fragent
		FragmentTransaction transaction = activity.getSupportFragmentManager()
				.beginTransaction();
		transaction.add(containerId, (Fragment) fragments.get(0));
		transaction.commit();

		// 设置RadioGroup的监听
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void showTab(int idx) {
		// Each fragment gets its own transaction, and every one picks its animation against the
		// old currentIndex, which is updated only after the loop.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = (Fragment) fragments.get(i);
			FragmentTransaction transaction = beginTransaction(idx);
			if (idx == i) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
			transaction.commit();
		}
		currentIndex = idx;
	}

	// 获取一个带动画的FragmentTransaction
	private FragmentTransaction beginTransaction(int index) {
		FragmentTransaction transaction = activity.getSupportFragmentManager()
				.beginTransaction();
		// 设置切换动画
		if (index > currentIndex) {
			transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
		} else {
			transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
		}
		return transaction;
	}

	// 返回当前显示的Fragment
	public Fragment getCurrentFragment() {
		return (Fragment) fragments.get(currentIndex);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int idx = 0;

		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			if (radioGroup.getChildAt(i).getId() == checkedId) {
				idx = i;

				Fragment fragment = (Fragment) fragments.get(idx);
				FragmentTransaction ft = beginTransaction(idx);

				// Runs before showTab changes currentIndex, so it pauses the fragment being left.
				getCurrentFragment().onPause(); // 暂停当前tab
				if (fragment.isAdded()) {

					fragment.onResume(); // 启动目标tab的onResume()
				} else {
					ft.add(containerId, fragment);
				}
				showTab(idx); // 显示目标tab
				ft.commit();

				if (listener != null) {
					listener.onTabSelected(group, checkedId, idx);
				}
			}
		}
	}
}
