/*
 * Toggles a topic's subscription from its row button. Recommended topics cannot be changed: a
 * click shows a toast and forces the subscribed look. For other topics, the Topic's flag decides
 * between unsubscribe and subscribe, and the flag is flipped at once, before the server answers.
 * The button's look changes only in the request callback.
 */
package com.dorvotor.wkzs.adapter;

import android.view.View;

import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.bean.Topic;

class SubscribeClickListener implements View.OnClickListener {
	final SubjectListAdapter adapter;
	private final boolean pinned;
	private final SubjectViewHolder holder;
	private final int position;
	private final String subjectId;

	SubscribeClickListener(SubjectListAdapter adapter,
			boolean pinned, SubjectViewHolder holder,
			int position, String subjectId) {
		this.adapter = adapter;
		this.pinned = pinned;
		this.holder = holder;
		this.position = position;
		this.subjectId = subjectId;
	}

	@Override
	public void onClick(View arg0) {
		// pinned is the Topic's recommended flag, taken at bind time.
		if (pinned) {
			PrefUtils.showToast(adapter.context, "固定频道");
			holder.subscribeButton.setBackgroundResource(R.drawable.subscribe_background);
			holder.subscribedText.setVisibility(View.VISIBLE);
			holder.subscribeText.setVisibility(View.GONE);
		} else {
			// The flag is read at click time, so repeated clicks alternate between the two
			// requests.
			adapter.subscribed = ((Topic) adapter.items.get(position)).subscribed;
			if (adapter.subscribed) {
				adapter.unsubscribe(subjectId, holder.subscribeButton,
						holder.subscribedText, holder.subscribeText);
				((Topic) adapter.items.get(position)).subscribed = false;
				adapter.subscribed = ((Topic) adapter.items
						.get(position)).subscribed;
			} else {
				adapter.subscribe(subjectId, holder.subscribeButton,
						holder.subscribedText, holder.subscribeText);
				((Topic) adapter.items.get(position)).subscribed = true;
				adapter.subscribed = ((Topic) adapter.items
						.get(position)).subscribed;

			}

		}
	}
}
