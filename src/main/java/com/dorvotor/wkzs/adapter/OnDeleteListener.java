/*
 * Callback the record adapter invokes when a row's delete area is clicked, passing that row's
 * position.
 */
package com.dorvotor.wkzs.adapter;

import android.view.View;

public interface OnDeleteListener {
	public void onDelete(View view, final int position);
}
