// Replaces xUtils' RequestParams: headers, a body entity, or file parts sent as multipart/form-data.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only headers, a body entity and file parts are kept; xUtils also takes string body and
 * query-string parameters.
 */
public class RequestParams {
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();
	private HttpEntity entity;

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setBodyEntity(HttpEntity entity) {
		this.entity = entity;
	}

	public void addBodyParameter(String name, File file) {
		files.put(name, file);
	}

	/** Sets the headers on the connection and writes the body, if any. */
	public void writeTo(HttpURLConnection conn) throws IOException {
		String boundary = "----xutils" + System.nanoTime();
		if (entity != null && entity.getContentType() != null) {
			conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
		} else if (entity == null && !files.isEmpty()) {
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		}
		for (Map.Entry<String, String> h : headers.entrySet()) {
			conn.setRequestProperty(h.getKey(), h.getValue());
		}
		if (entity == null && files.isEmpty()) {
			return;
		}
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			if (entity != null) {
				entity.writeTo(out);
				return;
			}
			for (Map.Entry<String, File> f : files.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
						+ "\"; filename=\"" + f.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				Files.copy(f.getValue().toPath(), out);
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
	}
}
