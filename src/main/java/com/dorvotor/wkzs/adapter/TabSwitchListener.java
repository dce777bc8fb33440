/*
 * Tab-selection hook whose default body is empty; subclasses override onTabSelected.
 */
package com.dorvotor.wkzs.adapter;

import android.widget.RadioGroup;

class TabSwitchListener {
	public void onTabSelected(RadioGroup group, int checkedId,
			int position) {
	}
}
