/*
 * Shows the article list of one subject named by the intent extras. initData sets the title and
 * header image from the extras name and image and keeps subjectID. It hides the header when the
 * boolean extra type is true, and requests the first page before wiring pull mode, item clicks and
 * DiscoverPullListener. loadDocuments GETs pageNo and the given page size for the subject and
 * hands the reply to DiscoverLoadCallback. Tapping a row opens ArticleDetailsActivity with that
 * Article, and the search button opens SearchActivity scoped to the subject.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.adapter.ArticleListAdapter;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.bean.Article;
import com.dorvotor.wkzs.view.pulltorefrensh.PullMode;
import com.dorvotor.wkzs.view.pulltorefrensh.PullToRefreshListView;

import java.util.ArrayList;

public class DiscoverDetailsActivity extends BaseActivity
	implements AdapterView.OnItemClickListener{
	
	@ViewInject(R.id.header_image)
	private ImageView imageView;
	@ViewInject(R.id.title_discover_details)
	private TextView titleView;
	@ViewInject(R.id.header_layout)
	private LinearLayout headerLayout;
	@ViewInject(R.id.discover_list)
	PullToRefreshListView listView;
	private String subjectId;
	
	ArticleListAdapter adapter = null;
	int pageNo = 0;
	int pageSize = 10;
	
	ArrayList items = new ArrayList();

	private void initData() {
		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		String imageUrl = intent.getStringExtra("image");
		subjectId = intent.getStringExtra("subjectID");
		// Defaults to false, so the header stays visible unless the caller sets type to true.
		boolean hideHeader = intent.getBooleanExtra("type", false);
		
		titleView.setText(name);
		Log.e("---image-----", imageUrl);
		new BitmapUtils(this)
				.display(imageView, imageUrl);
		if(hideHeader){
			headerLayout.setVisibility(View.GONE);
		}
		// This first request uses pageNo 0 from the field initializer.
		loadDocuments(subjectId, pageSize);
		
		listView.setMode(PullMode.BOTH);
		listView.setOnItemClickListener(this);
		// The listener receives the subject id read above from the intent.
		listView.setOnRefreshListener(new DiscoverPullListener(this, subjectId));
		initRefreshLabels();
	}
	
	private void initRefreshLabels(){
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");			
	}

	/**
	 * The page number comes from the pageNo field, not a parameter, so callers set it before the
	 * call; for subject s1, page 0 and size 10 the path ends in api/v2/docment/s1/0/10.
	 */
	public void loadDocuments(String subjectId, int sizePerPage) {
		HttpUtils client = new HttpUtils();
		
		client.send(HttpMethod.GET, new StringBuilder("https://www.service.example/").append("api/v2/docment/").append(subjectId)
				.append("/").append(pageNo).append("/").append(sizePerPage).toString(),
				new DiscoverLoadCallback(this));
	}

	@OnClick({R.id.discover_fh_layout,R.id.search})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.discover_fh_layout:
			finish();
			break;
		case R.id.search:
			Intent intent = new Intent(this, SearchActivity.class);
			// The outgoing key is subjectId, while this activity reads subjectID from its own
			// intent.
			intent.putExtra("subjectId", subjectId);
			startActivity(intent);
			break;

			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_details);
		ViewUtils.inject(this);
		initData();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position 包含列表头部，需减一后再取 items
		Article article = (Article)items.get(position - 1);
		
		Intent intent = new Intent(this, ArticleDetailsActivity.class);
		Bundle bundle = new Bundle();
		// Article must be Serializable for putSerializable to accept it.
		bundle.putSerializable("article", article);
		intent.putExtras(bundle);
		intent.putExtra("from", "local");
		startActivity(intent);
	}
}
