package com.dorvotor.wkzs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ClassificationQueryActivity;
import com.dorvotor.wkzs.adapter.SubjectListAdapter;
import com.dorvotor.wkzs.base.BaseFragment;
import com.dorvotor.wkzs.util.JsonParser;
import com.dorvotor.wkzs.view.pulltorefrensh.OnRefreshListener2;
import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

/**
 * Discover tab: every topic, as the topic search lists them for an empty keyword, a page at a time
 * (pull down for the first, pull up for the next). The adapter subscribes and opens a tapped topic;
 * the search entry opens the topic search.
 */
public class FoundFragment extends BaseFragment implements OnRefreshListener2 {

	@ViewInject(R.id.found_list)
	PullToRefreshListView listView;

	private String searchUrl = "http://www.service.example:8001/api/v2/search/channel";
	private int pageSize = 10;
	int pageNo = 0;

	ArrayList topics = new ArrayList();
	SubjectListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_found, container, false);
		ViewUtils.inject(this, view);
		adapter = new SubjectListAdapter(getActivity(), topics);
		listView.setAdapter(adapter);
		listView.setMode(PullMode.BOTH);
		listView.setOnRefreshListener(this);
		pageNo = 0;
		loadTopics(pageNo);
		return view;
	}

	/**
	 * The body is the topic search's, with an empty keyword.
	 */
	private void loadTopics(final int page) {
		// The user id is read on each load from the "wkzs" preferences under "uuid".
		String userOpenId = PrefUtils.getString(getActivity(), "wkzs", "uuid");
		RequestParams params = new RequestParams();
		try {
			params.addHeader("Content-Type", "application/json;charset=UTF-8");
			// For example, page 1 sends
			// {"keyword":"","userOpenId":"<uuid>","page_no":1,"page_size":10}.
			params.setBodyEntity(new StringEntity("{\"keyword\":\"\",\"userOpenId\":\"" + userOpenId
					+ "\",\"page_no\":" + page + ",\"page_size\":" + pageSize + "}", "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		new HttpUtils().send(HttpMethod.POST, searchUrl, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialogNoTranslucent(" ");
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				closeProgressDialog();
				listView.onRefreshComplete();
				// A failed later page steps pageNo back, so the next pull up retries it. Unlike
				// ContentFragment, a toast is also shown.
				if (page > 0) pageNo--;
				PrefUtils.showToast(getActivity(), "网络状态不佳");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				closeProgressDialog();
				listView.onRefreshComplete();
				// Page 0 replaces the topics, later pages add to them.
				if (page == 0) {
					topics.clear();
				}
				// The parser takes the activity as a context along with the reply text.
				topics.addAll(JsonParser.parseChannelList(getActivity(), responseInfo.result));
				adapter.notifyDataSetChanged();
			}
		});
	}

	@OnClick({R.id.found_search})
	public void onClick(View view) {
		startActivity(new Intent(getActivity(), ClassificationQueryActivity.class));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pageNo = 0;
		loadTopics(pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		pageNo++;
		loadTopics(pageNo);
	}
}
