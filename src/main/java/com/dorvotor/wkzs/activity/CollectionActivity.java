/*
 * Shows the user's collected items in a pull-to-refresh swipe list and lets one be removed.
 * onCreate reads the stored uuid and builds the list with its labels and a CollectionPullListener.
 * It then calls loadCollects, which GETs one page of 10 for that user and hands the reply to
 * CollectionLoadCallback. cancelCollect POSTs a JSON body naming the item, the user and model 4,
 * and CollectionCancelCallback handles the answer. Returning from any child activity resets pageNo
 * to 0 and loads again.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.RecordAdapter;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshSwipeListView;
import com.dorvotor.wkzs.view.pulltorefrensh.SwipeListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

public class CollectionActivity extends BaseActivity {
	/**
	 * Not injected: initListView finds it by id after setContentView.
	 */
	PullToRefreshSwipeListView listView;
	SwipeListView refreshableView;
	@ViewInject(R.id.empty)
	RelativeLayout emptyLayout;
	private int pageSize = 10;
	int pageNo = 0;
	
	ArrayList items = new ArrayList();
	
	private String userOpenId = null;
	
	private void initListView(){
		listView = (PullToRefreshSwipeListView) findViewById(R.id.pull_refresh_list);
		// BOTH enables the pull-down refresh and pull-up load gestures whose labels are set below.
		listView.setMode(PullMode.BOTH);
		listView.setOnRefreshListener(new CollectionPullListener(this));

		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
	}
	
	final void initAdapter(){
		// 设置适配器  
		refreshableView = (SwipeListView) listView.getRefreshableView();
		// The adapter gets the list's right view width, the items list and a
		// CollectionItemListener bound to this activity.
		RecordAdapter adapter = new RecordAdapter(this, refreshableView.getRightViewWidth(), items, new CollectionItemListener(this));
		refreshableView.setAdapter( adapter);
		refreshableView.setOnItemClickListener(new CollectionItemClickListener(this));
	}
	
	public void loadCollects(){	
		HttpUtils client = new HttpUtils();  
		// For uuid u1 on page 0 the path ends in api/v2/collects/view/u1/0/10; the page number
		// comes from the field, so callers set pageNo before calling.
		StringBuilder urlBuilder = new StringBuilder( "https://www.service.example/" ).append( "api/v2/collects/view/" ).append( userOpenId ).append("/").append(pageNo).append("/").append( pageSize );
		// The millisecond timestamp makes each request URL distinct, so a cached response for the
		// same path is not reused.
		urlBuilder.append("?t=").append(System.currentTimeMillis());	
		client.send(HttpMethod.GET, urlBuilder.toString(),new CollectionLoadCallback(this));
	}
	
	public void cancelCollect(String itemOpenId){
		RequestParams params = new RequestParams();
		StringEntity entity = null;
		try {
			entity = new StringEntity( "{\"itemOpenId\":\""+itemOpenId+"\",\"userOpenId\":\""+userOpenId+"\",\"model\":4}", "UTF-8");
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		HttpUtils client = new HttpUtils();  
		// The timestamp query is appended here too; the item and the user appear only in the JSON
		// body.
		StringBuilder urlBuilder = new StringBuilder( "https://www.service.example/" ).append( "api/v2/collects" ).append("?t=").append(System.currentTimeMillis());		
		client.send(HttpMethod.POST, urlBuilder.toString(),params,new CollectionCancelCallback(this));
	}
	
	/**
	 * Any returning child activity triggers a reload from the first page, whatever the request or
	 * result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pageNo = 0;
		loadCollects();
	}

	@OnClick({R.id.back})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back: finish(); break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before setContentView and the first loadCollects, since both the load URL and the
		// cancel body embed it.
		userOpenId = PrefUtils.getString(CollectionActivity.this, "wkzs", "uuid");
		
		setContentView(R.layout.activity_collection);
		ViewUtils.inject(this);
		
		initListView();
		loadCollects();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeProgressDialog();
	}

}
