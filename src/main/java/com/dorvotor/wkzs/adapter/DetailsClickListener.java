/*
 * Opens DiscoverDetailsActivity for one topic row. The Topic is read from the adapter's list at
 * click time, not at bind time. Its name, image, openId and subscribed flag are passed as the
 * extras name, image, subjectID and type, and the static adapter context starts the activity.
 */
package com.dorvotor.wkzs.adapter;

import android.content.Intent;
import android.view.View;

import com.dorvotor.wkzs.activity.DiscoverDetailsActivity;
import com.dorvotor.wkzs.bean.Topic;

class DetailsClickListener implements View.OnClickListener {
	final SubjectListAdapter adapter;
	private final int position;

	DetailsClickListener(SubjectListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(SubjectListAdapter.context,
				DiscoverDetailsActivity.class);
		String name = ((Topic) adapter.items
				.get(position)).name;
		String headImg = ((Topic) adapter.items
				.get(position)).image;
		String subjectID = ((Topic) adapter.items
				.get(position)).openId;
		intent.putExtra("name", name);
		intent.putExtra("type", ((Topic) adapter.items
				.get(position)).subscribed);
		intent.putExtra("subjectID", subjectID);
		intent.putExtra("image", headImg);

		adapter.context.startActivity(intent);
	}
}
