package com.dorvotor.wkzs.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.util.JsonParser;

/**
 * 解析文章详情，设置标题并加载网页
 *
 */
class ArticleDetailCallback extends RequestCallBack<String> {

    final ArticleDetailsActivity activity;

    ArticleDetailCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Loading is over, so LoadingHandler shows no dialog that nothing would close.
        activity.loadFinished = true;
        activity.closeProgressDialog();
        PrefUtils.showToast(activity, "网络状态不佳");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onStart() {

    }

    /**
     * The title and source type are set before loadWebPage, which may read them.
     */
    @Override
    public void onSuccess(ResponseInfo<String> t) {
        String json = t.result;
        // Assumes parseArticle returns a non-null article; a null one would throw here.
        activity.article = JsonParser.parseArticle(json);
        activity.title = activity.article.getTitle();
        activity.sourceType = activity.article.getType();
        activity.titleView.setText(activity.title);
        activity.loadWebPage();
    }
}
