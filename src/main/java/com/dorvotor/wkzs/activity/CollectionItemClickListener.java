/*
 * Opens ArticleDetailsActivity for a tapped collection row. The Article goes in as a serializable
 * extra and the source is marked as local.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorvotor.wkzs.bean.Article;

class CollectionItemClickListener implements OnItemClickListener {

	final CollectionActivity activity;

	CollectionItemClickListener(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Row positions run one ahead of items, so position 1 opens items.get(0).
		Article a = (Article) activity.items.get(position - 1);
		Intent it = new Intent(activity, ArticleDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("article", a);
		it.putExtras(bundle);
		it.putExtra("from", "local");
		// Started for a result with request code 1, so CollectionActivity is called back when the
		// details screen closes.
		activity.startActivityForResult(it, 1);
	}
}
