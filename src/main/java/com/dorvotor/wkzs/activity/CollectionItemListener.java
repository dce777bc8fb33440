/*
 * On a delete gesture, resets refreshableView and has CollectionActivity cancel the collect for
 * the article at that position, using the item's content open id.
 */
package com.dorvotor.wkzs.activity;

import android.view.View;

import com.dorvotor.wkzs.adapter.OnDeleteListener;
import com.dorvotor.wkzs.bean.Article;

class CollectionItemListener implements OnDeleteListener {

	final CollectionActivity activity;

	CollectionItemListener(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(View view, int position) {
		activity.refreshableView.reset();
		activity.cancelCollect(((Article) activity.items.get(position)).getContentOpenId());
	}
}
