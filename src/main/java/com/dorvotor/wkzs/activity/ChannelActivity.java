/*
 * Manages channel subscriptions with two grids: the user's channels (selectedChannels in
 * ChannelGridAdapter) and the other channels (otherChannels in SubjectAdapter).
 * loadChannelSubjects fetches both lists through ChannelDataCallback. Tapping an item moves it
 * between the grids: the item is added to the target adapter, and a bitmap snapshot of the tapped
 * cell is flown over the screen on an overlay layer. Close, Back or a tap outside edit mode runs
 * syncChannels. syncChannels diffs the current selection against originalChannels and posts
 * subscribe and unsubscribe requests. The result code is 9998 when channels changed, or 9999 with
 * a "position" extra when they did not.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.ChannelGridAdapter;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.bean.SubjectAdapter;
import com.dorvotor.wkzs.view.DragGrid;
import com.dorvotor.wkzs.view.OtherGridView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

/**
 * 专题分类管理/订阅管理
 */
public class ChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.my_channel_grid)
	DragGrid myChannelGrid;
	@ViewInject(R.id.other_channel_grid)
	OtherGridView otherChannelGrid;
	
	@ViewInject(R.id.channel_edit_button)
	private TextView editButton;
	
	ChannelGridAdapter channelAdapter;
	SubjectAdapter itemAdapter;
	/**
	 * Backs the lower grid; ChannelRevertRunnable and ChannelDropRunnable receive this activity
	 * and the moved subject.
	 */
	ArrayList otherChannels = new ArrayList();

	ArrayList selectedChannels = new ArrayList();
	/**
	 * While true, every grid tap is ignored, so a second move cannot start during the flight
	 * animation.
	 */
	boolean animating = false;
	
	/**
	 * The subscription list as loaded; syncChannels shrinks it in place to the removed channels,
	 * so it no longer holds the original set afterwards.
	 */
	ArrayList originalChannels = new ArrayList();
	private String userOpenId = null;
	/**
	 * syncChannels sets these two flags to true when it has nothing to send; the subscribe and
	 * unsubscribe callbacks receive this activity.
	 */
	boolean subscribeChanged = false;
	boolean unsubscribeChanged = false;
	
	private boolean editMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);
		// 注册注解控件
		ViewUtils.inject(this);

		userOpenId = PrefUtils.getString(this, "wkzs", "uuid");
		
		bindListeners();
		loadChannelSubjects();
	}
	
	/**
	 * Position tapped outside edit mode, returned as the "position" extra with result 9999.
	 */
	private int movedPosition = 0;
	
	/**
	 * Set by entering edit mode or by adding from the other grid; it makes the result 9998 instead
	 * of 9999.
	 */
	private boolean channelsChanged = false;
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position,
			long id) {
		// 如果点击时，背景动画未结束时无效
		if (true == animating) {
			return;
		}
		switch (parent.getId()) {
			case R.id.my_channel_grid: {
				if(editMode) {
					// Position 0 never moves, and items whose isEnabled() returns true stay put.
					if (position != 0 && !((Subject) selectedChannels.get(position)).isEnabled()) {
						ImageView imageView = createViewImage(view);
						if (imageView != null) {
							TextView textView = (TextView) view.findViewById(R.id.text_item);
							int[] initStartLocation = new int[2];
							textView.getLocationInWindow(initStartLocation);
							Subject subject = ((ChannelGridAdapter) parent.getAdapter()).getItemAt(position);// 获取点击的频道内容
							itemAdapter.setShowLast(false);
							itemAdapter.addItem(subject);
							// The snapshot, its start point, the subject and the position go to
							// the runnable after 50 ms.
							new Handler().postDelayed(new ChannelDropRunnable(this, imageView, initStartLocation, subject, position), 50L);
						}
					}
				}else {
					// Outside edit mode a tap closes the screen: it syncs and returns 9998 after
					// changes, or returns the tapped position with 9999.
					if(channelsChanged) {
						syncChannels();
						setResult(9998);
					}else{
						movedPosition = position;
						Intent intent = new Intent();
						intent.putExtra("position", position);
						setResult(9999, intent);
					}
					finish();
				}
				break;
			}
			case R.id.other_channel_grid: {
				ImageView imageView = createViewImage(view);
				if (imageView != null) {
					TextView textView = (TextView) view.findViewById(R.id.text_item);
					int[] initStartLocation = new int[2];
					textView.getLocationInWindow(initStartLocation);
					Subject subject = ((SubjectAdapter) parent.getAdapter()).getItemAt(position);// 获取点击的频道内容
					channelAdapter.setShowLast(false);
					channelAdapter.addItem(subject);
					new Handler().postDelayed(new ChannelRevertRunnable(this, imageView, initStartLocation, subject, position), 50L);
				}
				// Marked as changed even when no snapshot could be made.
				channelsChanged = true;
				break;
			}
			default:
				break;
		}
	}
	
	private ViewGroup createOverlayLayer() {
		// Adds a full-screen LinearLayout to the window's decor view, so the flying copy draws
		// above both grids.
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		decorView.addView(animLayout);
		return animLayout;
	}
	
	private ImageView createViewImage(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		// The bitmap is taken from the drawing cache before caching is turned off again on the
		// next line.
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView image = new ImageView(this);
		image.setImageBitmap(cache);
		return image;
	}
	
	private View addViewAtPosition(ViewGroup animLayout, View view, int[] location) {
		int x = location[0];
		int y = location[1];
		animLayout.addView(view);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Window coordinates become margins in the overlay, e.g. location {120, 480} gives
		// leftMargin 120 and topMargin 480.
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
		return view;
	}
	
	final void animateToPosition(final View vh, final int[] start, final int[] end, final Subject channel, final GridView gridView) {
		// 把视图放到覆盖层中原来的位置
		int[] initLocation = new int[2];
		vh.getLocationInWindow(initLocation);
		ViewGroup animLayout = createOverlayLayer();
		final View view = addViewAtPosition(animLayout, vh, initLocation);
		// Moves from start to end over 300 ms; fill-after is off, so the view does not stay at the
		// end point.
		TranslateAnimation translate = new TranslateAnimation(start[0], end[0], start[1], end[1]);
		translate.setDuration(300L);
		// 创建过度动画
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(false);
		set.addAnimation(translate);
		view.startAnimation(set);
		// ChannelAnimationListener receives the overlay layer, the view and the target grid.
		set.setAnimationListener(new ChannelAnimationListener(this, animLayout, view, gridView));
	}
	
	private void bindListeners() {
		otherChannelGrid.setOnItemClickListener(this);
		myChannelGrid.setOnItemClickListener(this);
	}
	
	public void syncChannels() {
		for(int i = 0; i < selectedChannels.size(); i++) {
			Subject subject = (Subject) selectedChannels.get(i);
			// "推荐" is dropped from the selection before the diff, so it is never subscribed or
			// unsubscribed.
			if(subject.getName().equals("推荐")) {
				selectedChannels.remove(i);
			}
		}
		// Example: original [A,B,C] and selected [A,C,D] give added [D] and removed [B]; removeAll
		// relies on Subject equality.
		ArrayList addedChannels = new ArrayList(selectedChannels);
		addedChannels.removeAll(originalChannels);
		originalChannels.removeAll(selectedChannels);
		if(originalChannels.size() != 0) {
			unsubscribeChannels(originalChannels);
		}else {
			unsubscribeChanged = true;
		}
		if(addedChannels.size() != 0) {
			subscribeChannels(addedChannels);
		}else {
			subscribeChanged = true;
		}
	}
	
	public void subscribeChannels(ArrayList list) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if(i < list.size() - 1){
				// Ids are joined with commas and no trailing comma, e.g. ids 3 and 7 give "3,7"
				// and a body of {"subjectID": "3,7", "userOpenID": "<uuid>"}.
				buffer.append(((Subject)list.get(i)).getId() + ",");
			}else{
				buffer.append(((Subject)list.get(i)).getId());
			}
		}
		String subjectId = buffer.toString();
		// The uuid and the id list are written to the log at error level on every subscribe.
		Log.e("uuid", userOpenId);
		Log.e("subject", subjectId);
		String url = "https://www.health-helper.example/api/v2/subscribe";
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(
					"{\"subjectID\": \"" + subjectId + 
					"\", \"userOpenID\": \"" + userOpenId + "\"}", "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new ChannelSubscribeCallback(this));
	}

	public void loadChannelSubjects() {
		String url = "https://www.health-helper.example/api/v2/subject/" + userOpenId + "?t=" + System.currentTimeMillis();
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.GET, url, new ChannelDataCallback(this));
	}

	/**
	 * Builds the same body as subscribeChannels but posts it to the delSubscribe endpoint with
	 * ChannelUnsubscribeCallback.
	 */
	public void unsubscribeChannels(ArrayList list) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if(i < list.size() - 1){
				buffer.append(((Subject)list.get(i)).getId() + ",");
			}else{
				buffer.append(((Subject)list.get(i)).getId());
			}
		}
		String subjectId = buffer.toString();
		String url = "https://www.health-helper.example/api/v2/delSubscribe";
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		try {
			StringEntity entity = new StringEntity(
					"{\"subjectID\": \"" + subjectId + 
					"\", \"userOpenID\": \"" + userOpenId + "\"}", "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpMethod.POST, url, params, new ChannelUnsubscribeCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeProgressDialog();
	}

	@OnClick({R.id.channel_close_button, R.id.channel_edit_button})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.channel_close_button:
				// 保存专题选择
				syncChannels();
				AppFlags.active = true;
				if(channelsChanged) {
					setResult(9998);
				}else {
					Intent intent = new Intent();
					intent.putExtra("position", movedPosition);
					setResult(9999, intent);
				}
				finish();
				break;
			case R.id.channel_edit_button:
				if(!editMode) {
					// Each toggle builds a new adapter over the same selectedChannels; the third
					// argument is true only in edit mode.
					channelAdapter = new ChannelGridAdapter(this, selectedChannels, true);
					myChannelGrid.setAdapter(channelAdapter);
					editButton.setText("完成");
					editMode = true;
					// Entering edit mode alone marks channels as changed, so a later close returns
					// 9998 even if nothing moved.
					channelsChanged = true;
				}else {
					channelAdapter = new ChannelGridAdapter(this, selectedChannels, false);
					myChannelGrid.setAdapter(channelAdapter);
					editButton.setText("编辑");
					editMode = false;
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back follows the same path as the close button.
			syncChannels();
			AppFlags.active = true;
			if(channelsChanged) {
				setResult(9998);
			}else {
				Intent intent = new Intent();
				intent.putExtra("position", movedPosition);
				setResult(9999, intent);
			}
			finish();
		}
		// The method returns false for every key and does not call super.onKeyDown.
		return false;
	}
}
