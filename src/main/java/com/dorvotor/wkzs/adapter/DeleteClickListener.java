/*
 * Forwards a click on a row's delete area to the adapter's current delete listener with the row
 * position fixed at bind time; nothing happens when no listener is set.
 */
package com.dorvotor.wkzs.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	private final int position;
	final RecordAdapter adapter;

	DeleteClickListener(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (adapter.deleteListener != null) {
			adapter.deleteListener.onDelete(v, position);
		}
	}
}
