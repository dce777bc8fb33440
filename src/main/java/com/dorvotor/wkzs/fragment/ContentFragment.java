package com.dorvotor.wkzs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.activity.ArticleDetailsActivity;
import com.dorvotor.wkzs.adapter.ArticleListAdapter;
import com.dorvotor.wkzs.base.BaseFragment;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.bean.Subject;
import com.dorvotor.wkzs.util.JsonParser;
import com.dorvotor.wkzs.view.pulltorefrensh.OnRefreshListener2;
import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshBase;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * One home channel (argument "channel"): its articles a page at a time, pull down for the first
 * page, pull up for the next; a tap opens the article.
 */
public class ContentFragment extends BaseFragment
	implements OnRefreshListener2, AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	private Subject channel;
	int pageNo = 0;
	private int pageSize = 10;

	ArrayList items = new ArrayList();
	ArticleListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (PullToRefreshListView) inflater.inflate(R.layout.fragment_content, container, false);
		// Requires a "channel" argument that holds a Subject.
		channel = (Subject) getArguments().getSerializable("channel");
		adapter = new ArticleListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setMode(PullMode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		pageNo = 0;
		// Each new view starts again at page 0, and because page 0 clears items, a recreated view
		// never shows articles twice.
		loadDocuments(pageNo);
		return listView;
	}

	/**
	 * As DiscoverDetailsActivity: .../docment/<channel id>/<page>/<page size>.
	 */
	private void loadDocuments(final int page) {
		// Pages count from 0, so page 2 with pageSize 10 asks for .../<id>/2/10.
		new HttpUtils().send(HttpMethod.GET, "https://www.service.example/api/v2/docment/" + channel.getId()
				+ "/" + page + "/" + pageSize, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialogNoTranslucent("加载中");
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				closeProgressDialog();
				listView.onRefreshComplete();
				// A failed later page steps pageNo back, so the next pull up asks for the same
				// page again. Page 0 stays 0.
				if (page > 0) pageNo--;
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				closeProgressDialog();
				// Both outcomes end the refresh indicator, so the list is never left in its
				// refreshing state.
				listView.onRefreshComplete();
				// Page 0 replaces the articles, later pages add to them.
				if (page == 0) {
					items.clear();
				}
				items.addAll(JsonParser.parseArticles(responseInfo.result));
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pageNo = 0;
		loadDocuments(pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		pageNo++;
		loadDocuments(pageNo);
	}

	/**
	 * Position 0 is the list's header row.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
		Bundle bundle = new Bundle();
		// position - 1 maps a list row to items, so row 1 is items[0].
		bundle.putSerializable("article", (Article) items.get(position - 1));
		intent.putExtras(bundle);
		intent.putExtra("from", "local");
		startActivity(intent);
	}
}
