/*
 * Subclasses supply a stream through a() and its full length through b(). c() wraps the stream in
 * a, passes it the value set by a(l), skips the offset set by a(long) and sizes the entity to what
 * remains: 1000 bytes at offset 400 give 600.
 */
package com.mob.tools.b;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.InputStreamEntity;

/**
 * 流式实体类
 */
public abstract class c {
	private long a;
	private l b;
	
	/** 设置偏移量 */
	public void a(long offset) {
		this.a = offset;
	}
	
	/** 设置监听器 */
	public void a(l listener) {
		this.b = listener;
	}
	
	/** 获取输入流 */
	protected abstract InputStream a();
	
	/** 获取内容长度 */
	protected abstract long b();
	
	/** 转换成HttpEntity */
	public InputStreamEntity c() {
		a is = new a(a());
		is.a(b);
		if(a > 0) {
			is.skip(a);
		}
		long len = b() - a;
		InputStreamEntity e = new InputStreamEntity(is, len);
		return e;
	}
	
	/** 转换成可缓冲的HttpEntity */
	public BufferedHttpEntity d() throws IOException {
		return new BufferedHttpEntity(c());
	}
}
