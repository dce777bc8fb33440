package com.dorvotor.wkzs.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载完成后关闭加载框
 *
 */
class ArticleWebViewClient extends WebViewClient {

    final ArticleDetailsActivity activity;

    ArticleWebViewClient(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Setting loadFinished before the dialog closes tells LoadingHandler the page is ready, so a
        // later tick will not show the loading dialog again.
        activity.loadFinished = true;
        activity.closeProgressDialog();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Any certificate error cancels the load, so pages with an SSL error never render.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        handler.cancel();
    }
}
