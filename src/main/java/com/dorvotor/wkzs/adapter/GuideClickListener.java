/*
 * Start-button handler: it first stores that the guide was seen, then moves on and closes the
 * guide screen.
 */
package com.dorvotor.wkzs.adapter;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
	final GuideViewPagerAdapter adapter;

	GuideClickListener(GuideViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		adapter.markFirstRunDone();
		adapter.onGuideFinished();
	}
}
