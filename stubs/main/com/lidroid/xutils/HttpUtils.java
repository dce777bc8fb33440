// Replaces xUtils' HttpUtils: HttpURLConnection on a background thread, answers on the main looper.
// When the system property backend.url is set, every request goes to that host with the URL's path and query.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "HttpUtils");
		t.setDaemon(true);
		return t;
	});

	public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	/**
	 * Returns nothing, unlike xUtils, whose send gives back an HttpHandler that can cancel the
	 * request; onLoading is never called here.
	 */
	public void send(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
		callBack.onStart();
		EXECUTOR.execute(() -> {
			Runnable answer;
			try {
				URL u = new URL(url);
				String backend = System.getProperty("backend.url");
				if (backend != null) {
					u = new URL(new URL(backend), u.getFile());
				}
				HttpURLConnection conn = (HttpURLConnection) u.openConnection();
				conn.setRequestMethod(method.name());
				if (params != null) {
					params.writeTo(conn);
				}
				int code = conn.getResponseCode();
				if (code / 100 == 2) {
					try (InputStream in = conn.getInputStream()) {
						ResponseInfo<String> info = new ResponseInfo<String>(new String(in.readAllBytes(), "UTF-8"));
						answer = () -> callBack.onSuccess(info);
					}
				} else {
					String msg = code + " " + conn.getResponseMessage();
					answer = () -> callBack.onFailure(new HttpException(msg), msg);
				}
			} catch (Exception e) {
				answer = () -> callBack.onFailure(new HttpException(e.toString()), e.toString());
			}
			new Handler(Looper.getMainLooper()).post(answer);
		});
	}
}
