/*
 * Home page that shows a horizontal strip of channel tabs above a ViewPager holding one
 * ContentFragment per channel. onCreateView reads the screen width and uuid, finds the views in
 * init, then calls httpGetChannel. On success, httpGetChannel rebuilds userChannelList with a
 * fixed "推荐" channel at index 0 followed by the parsed channels, and setChannelView rebuilds the
 * tabs and pages from it. A tab tap moves the pager, and PageChangeListener calls selectTab to
 * highlight and center that tab and update subjectId, which the search button passes to
 * SearchActivity. The channels are fetched again when ChannelActivity returns 9998, and each time
 * the fragment is shown again while AppFlags.active is set.
 */
package com.dorvotor.wkzs.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.AppFlags;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ChannelActivity;
import com.dorvotor.wkzs.activity.SearchActivity;
import com.dorvotor.wkzs.adapter.HomePagerAdapter;
import com.dorvotor.wkzs.base.BaseFragment;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.util.AppUtils;
import com.dorvotor.wkzs.util.JsonParser;
import com.dorvotor.wkzs.view.ColumnHorizontalScrollView;

import java.util.ArrayList;

public class TheHomePageFragment extends BaseFragment{
	private ColumnHorizontalScrollView mColumnHorizontalScrollView; 
	 LinearLayout mRadioGroup_content;
	 
	 LinearLayout ll_more_columns;
	 ViewPager viewPager;
	 
	 RelativeLayout rl_column;
	 
	 private ImageView button_more_columns;
	
	 /**
	  * One page fragment per entry of userChannelList, in the same order. The list is cleared and
	  * refilled in initFragment.
	  */
	 private ArrayList fragments = new ArrayList<ContentFragment>();
	 
	 
	 
	 public ImageView shade_right;

	 public ImageView shade_left;
	 
	 /**
	  * Set once in onCreateView. selectTab uses it to center the chosen tab, and it is also passed
	  * to the scroll view.
	  */
	 private int mScreenWidth = 0;
	 
	 private int mItemWidth = 0;
	 /**
	  * addChannel marks the tab at this index as selected when it is created. selectTab updates
	  * the value whenever a page is selected.
	  */
	 private int columnSelectIndex = 0;
	
	 /**
	  * Index i in this list, tab child i in mRadioGroup_content and page i in the pager all refer
	  * to the same channel. The lists are rebuilt together in setChannelView.
	  */
	 ArrayList userChannelList=new ArrayList();
	 
	 protected int CHANNEL_REQUEST =  1;
	 private String uuid=null;
	 
	 boolean isLogin=false;
	 ArrayList tempList=new ArrayList();
	 /**
	  * Id of the channel on the current page. The initial "123" equals the id of the fixed first
	  * channel, so a search before any page change targets that channel.
	  */
	 String subjectId="123";
	 private ArrayList temp=new ArrayList();
	 
	 @ViewInject(R.id.search_btn)
	 private LinearLayout SearchBtn;
	 
	 /**
	  * Each page receives its Subject under the "channel" argument. A new adapter replaces the old
	  * one on every refresh, and it uses the child fragment manager because the pages are nested
	  * inside this fragment.
	  */
	 private void initFragment(){
		 fragments.clear();
		 int count = userChannelList.size();
		 for (int i = 0; i < count; i++) {
			Bundle data = new Bundle();
			data.putSerializable("channel", (Subject)userChannelList.get(i));
			ContentFragment fragment = new ContentFragment();
			fragment.setArguments(data);
			fragments.add(fragment);
		}
		HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
	 }
	 
	 @SuppressLint({ "ResourceAsColor", "NewApi" })
	 private void initTabColumn(){
		 // Old tabs are removed first, so a refresh does not append a second set of tabs.
		 mRadioGroup_content.removeAllViews();
		 int count = userChannelList.size();
		 mColumnHorizontalScrollView.bindViews(getActivity(),mScreenWidth, mRadioGroup_content, shade_left, shade_right, ll_more_columns, rl_column);
		 
		 for(int i = 0; i< count; i++){
			 addChannel(i);
		 }
		 
	 }
	 
	 /**
	  * The tab is inserted at position index, and its view id is set to index, so child i of the
	  * strip matches entry i of the list.
	  */
	 public void addChannel(int index) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.leftMargin = 8;
			params.rightMargin = 8;
			TextView tabView = new TextView(getActivity());
			tabView.setBackgroundResource(R.drawable.radio_buttong_bg);
			tabView.setGravity(Gravity.CENTER);
			tabView.setPadding(5, 5, 5, 5);
			tabView.setId(index);
			tabView.setText(((Subject)userChannelList.get(index)).getName());
			tabView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
			if (columnSelectIndex == index) {
				tabView.setSelected(true);
			}
			// The clicked tab is found by identity while walking all tabs. Its child position i
			// becomes the pager page, and the resulting page change calls selectTab again to
			// update the state.
			tabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						TextView tab = (TextView) mRadioGroup_content.getChildAt(i);
						if (tab != v) {
							tab.setSelected(false);
							tab.setTextColor(getResources().getColor(R.color.top_category_scroll_text_color_day));
						} else{
							tab.setTextColor(getResources().getColor(R.color.white));
							tab.setSelected(true);
							 viewPager.setCurrentItem(i);
						}
					}
				}
			});
			mRadioGroup_content.addView(tabView, index, params);
		}
	 /**
	  * The scroll target puts the middle of the chosen tab at the middle of the screen: scrollX =
	  * tabLeft + tabWidth/2 - mScreenWidth/2. For example, a tab at left 600 with width 100 on a
	  * 720-wide screen gives 600 + 50 - 360 = 290. Tabs near the start give a negative value.
	  */
	 final void selectTab(int position){
		 columnSelectIndex = position;
		 for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
				View checkView = mRadioGroup_content.getChildAt(position);
				int tabWidth = checkView.getMeasuredWidth();
				int tabLeft = checkView.getLeft();
				int scrollX = tabLeft + tabWidth / 2 - mScreenWidth / 2;
				mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
			}
		 // Only the tab at position gets white text and the selected state. Every other tab is
		 // reset to the default color.
		 for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			 TextView checkView = (TextView) mRadioGroup_content.getChildAt(j);
				
				boolean ischeck;
				if (j == position) {
					ischeck = true;
					checkView.setTextColor(getResources().getColor(R.color.white));
				} else {
					ischeck = false;
					checkView.setTextColor(getResources().getColor(R.color.top_category_scroll_text_color_day));
				}
				checkView.setSelected(ischeck);
		 }
	 }
	 class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		/**
		 * Only page selection is handled. The scroll callbacks are left empty.
		 */
		@Override
		public void onPageSelected(int position) {
			 selectTab(position);
			 subjectId=((Subject)userChannelList.get(position)).getId();
		}
		 
	 }
	 @OnClick({R.id.search_btn})
	 public void onClick(View arg0){
		Intent intent=new Intent(getActivity(),SearchActivity.class);
		intent.putExtra("subjectId", subjectId);
		startActivity(intent);
	 }
	 final void setChannelView() {
		 // Tabs are rebuilt before the fragments, and tab 0 is selected last. This resets
		 // columnSelectIndex and subjectId to page 0 after a refresh.
		 initTabColumn();
		 initFragment();
		 selectTab(0);
		 // This reads index 0, so it needs a non-empty list. httpGetChannel always adds the fixed
		 // channel before calling this method.
		 subjectId=((Subject)userChannelList.get(0)).getId();
	 }
	 /**
	  * The uuid is placed in the path, and the current time is added as a query parameter. A
	  * failure only closes the progress dialog, so the current channels, tabs and pages stay as
	  * they are.
	  */
	 public void httpGetChannel(){
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.GET, 
				"https://www.share-site.example/api/v2/subject/"+uuid+"?t="+System.currentTimeMillis(),
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						closeProgressDialog();
					}
					@Override
					public void onStart() {
						super.onStart();
						showProgressDialogNoTranslucent(" ");
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						closeProgressDialog();
						// The list is cleared and refilled in place, and setChannelView then
						// rebuilds the tabs and pages from it, keeping the three in step.
						userChannelList.clear();
						// The fixed channel is always placed at index 0, ahead of the subscribed
						// channels, and its id matches the initial subjectId.
						Subject subject=new Subject("推荐", "123", "", true);
						userChannelList.add(subject);
						
						tempList=JsonParser.parseSubscribedChannels(arg0.result,true);
						userChannelList.addAll(tempList);
						setChannelView();
					}
				});
	 }
	 
	 /**
	  * The more-columns button rereads the login flag on every tap, so a login made elsewhere
	  * takes effect without recreating the fragment. A logged-in tap opens ChannelActivity, and
	  * its result codes are handled in onActivityResult.
	  */
	 public void init(View view){
		 viewPager=(ViewPager)view.findViewById(R.id.viewpager);
		 mColumnHorizontalScrollView = ( ColumnHorizontalScrollView)view.findViewById(R.id.mColumnHorizontalScrollView);
		 mRadioGroup_content = (LinearLayout)view.findViewById(R.id.mRadioGroup_content);
		 ll_more_columns = (LinearLayout)view.findViewById(R.id.ll_more_columns);
		 rl_column = (RelativeLayout)view.findViewById(R.id.rl_column);
		 button_more_columns = (ImageView)view.findViewById(R.id.button_more_columns);
		 shade_left = (ImageView)view.findViewById(R.id.shade_left);
		 shade_right = (ImageView)view.findViewById(R.id.shade_right);
		 
		button_more_columns.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String loginFlag=PrefUtils.getString(getActivity(), "wkzs", "isLogin");
				isLogin=loginFlag.equals("1")?true:false;
				if(true==isLogin){
					Intent intent_channel = new Intent(getActivity(), ChannelActivity.class);
					startActivityForResult(intent_channel, 9000);
				}else{
					PrefUtils.showToast(getActivity(), "您还没有登录");
				}
			}
		});
	 }
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
	 	super.onActivityResult(requestCode, resultCode, data);
	 	// The request code is not checked. Result 9999 jumps to the "position" extra (0 when
	 	// absent), and 9998 refetches the channel list.
	 	if(resultCode==9999){
	 		int position=data.getIntExtra("position", 0);
	 		viewPager.setCurrentItem(position);
	 	}else if(resultCode==9998){//刷新频道
	 		httpGetChannel();
	 	}
	 }
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mScreenWidth = AppUtils.getScreenWidth(getActivity());
		mItemWidth = mScreenWidth / 7;// 一个Item宽度为屏幕的1/7
		uuid=PrefUtils.getString(getActivity(), "wkzs", "uuid");
		View view = inflater.inflate(R.layout.fragment_the_home, container, false);
		ViewUtils.inject(this, view);
		
		// The views must be found before the request starts, because the success callback rebuilds
		// the tab strip and the pager.
		init(view);
		httpGetChannel();
		return view;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// When the fragment becomes visible again, the channel list is refetched after a 1000
			// ms delay, but only if AppFlags.active is set at that moment.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (AppFlags.active) {
						httpGetChannel();
					}
				}
			}, 1000);
		}
	}
}
