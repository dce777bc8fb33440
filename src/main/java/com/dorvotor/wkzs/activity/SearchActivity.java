/*
 * Runs a paged keyword search and shows the matching articles in a pull-to-refresh list. initView
 * binds the list to a NewsListAdapter over results and passes pull and editor-action events to
 * SearchLoadMoreListener and SearchEditorActionListener. searchAll and searchSubject post a JSON
 * body built from keyword, pageNo and pageSize, and hand the reply to a result callback. Tapping a
 * row opens the article's details.
 */
package com.dorvotor.wkzs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.NewsListAdapter;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 搜索Activity
 */
public class SearchActivity extends BaseActivity implements OnItemClickListener {


	/** 共用的变量对象 **/

	InputMethodManager inputManager;

	@ViewInject(R.id.search_content)
	EditText searchEditText;

	@ViewInject(R.id.search_list)
	PullToRefreshListView resultList;

	/**
	 * Created in initView over results; onItemClick reads the same list.
	 */
	NewsListAdapter adapter=null;

	private String lastQuery = "";

	/**
	 * keyword, pageNo and pageSize are read when a request is built, so callers set them before
	 * calling searchAll or searchSubject.
	 */
	String keyword="";

	int pageNo=0;
	private int pageSize = 10;

	/**
	 * Holds Article objects; onItemClick casts each entry it reads.
	 */
	ArrayList results = new ArrayList();

	/**
	 * Loaded from the wkzs preferences in onCreate and sent with every search.
	 */
	private String userOpenId = null;

	String subjectId = null;

	/**
	 * 初始化结果列表和搜索框
	 */
	public void initView() {
		// Runs after view injection, since it uses resultList and searchEditText.
		adapter = new NewsListAdapter(this,results);
		resultList.setAdapter(adapter);
		resultList.setMode(PullMode.PULL_FROM_END);
		resultList.setOnItemClickListener(this);
		resultList.setOnRefreshListener(new SearchLoadMoreListener(this));
		setupPullLabels();

		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this)); 

	}

	/**
	 * Both ends of the list get labels: the end layout for loading more and the start layout for
	 * refreshing.
	 */
	private void setupPullLabels() {
		resultList.getLoadingLayoutProxy(false,true).setPullLabel("上拉加载...");
		resultList.getLoadingLayoutProxy(false,true).setReleaseLabel("放开加载...");
		resultList.getLoadingLayoutProxy(false,true).setRefreshingLabel("正在加载...");
		resultList.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新...");
		resultList.getLoadingLayoutProxy(true,false).setReleaseLabel("放开刷新...");
		resultList.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在加载...");
	}

	/**
	 * Uses the subjectId argument, not the field. subjectId and userOpenId are written between
	 * quotes as they are, while keyword is escaped by JSONObject.quote. With pageNo 1 and keyword
	 * tea, the body is
	 * {"subjectId":"<id>","userOpenId":"<uuid>","keyword":"tea","page_no":1,"page_size":10}.
	 */
	public void searchSubject(String subjectId) {
		HttpUtils utils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		
		// StringEntity with a named charset declares UnsupportedEncodingException. If it were
		// thrown, the request would still be sent, with no body.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("{\"subjectId\":\"").append(subjectId).append("\",");
			sb.append("\"userOpenId\":\"").append(userOpenId).append("\",");
			sb.append("\"keyword\":").append(JSONObject.quote(keyword)).append(",");
			sb.append("\"page_no\":").append(pageNo).append(",");
			sb.append("\"page_size\":").append(pageSize).append("}");
			StringEntity entity = new StringEntity(sb.toString(), "UTF-8");
			requestParams.addHeader("Content-Type","application/json;charset=UTF-8");
			requestParams.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// The timestamp query makes every URL differ from the last one, so a cached reply is not
		// reused. The reply goes to SearchResultLogCallback.
		utils.send(HttpMethod.POST, "https://www.service.example/api/v2/search/subject?t=" + System.currentTimeMillis(), requestParams,
				new SearchResultLogCallback(this));
	}
	
	/**
	 * Sends the same body as searchSubject without subjectId to the general search endpoint, with
	 * the same timestamp query. The reply goes to SearchResultCallback.
	 */
	public void searchAll() {
		HttpUtils utils = new HttpUtils();
		RequestParams requestParams = new RequestParams();
		
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("{\"userOpenId\":\"").append(userOpenId).append("\",");
			sb.append("\"keyword\":").append(JSONObject.quote(keyword)).append(",");
			sb.append("\"page_no\":").append(pageNo).append(",");
			sb.append("\"page_size\":").append(pageSize).append("}");
			StringEntity entity = new StringEntity(sb.toString(), "UTF-8");
			requestParams.addHeader("Content-Type","application/json;charset=UTF-8");
			requestParams.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		utils.send(HttpMethod.POST, "https://www.service.example/api/v2/search?t=" + System.currentTimeMillis(), requestParams,
				new SearchResultCallback(this));
	}

	@OnClick(R.id.search_back_view)
	public void onClick(View view) {
		finish();
	}



	/**
	 * Preferences and the intent extra are read before setContentView. inject must follow
	 * setContentView so the annotated views exist, and initView must follow inject.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		userOpenId = PrefUtils.getString(this,"wkzs","uuid");
		try {
			// With no "subjectId" extra the search runs across all subjects, as for "123".
			subjectId = getIntent().getStringExtra("subjectId");
			if (subjectId == null) subjectId = "123";
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setContentView(R.layout.activity_search);
		ViewUtils.inject(this);
		initView();
	}
	
	/**
	 * Closes any progress dialog still showing, so none is left open by a finished activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeProgressDialog();
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Row positions run one ahead of results, so position 1 opens results.get(0).
		Article a = (Article)results.get(position-1);
		Intent it = new Intent(SearchActivity.this,ArticleDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("article",a);
		it.putExtras(bundle);
		it.putExtra("from","local");
		startActivity(it);
	}


}
