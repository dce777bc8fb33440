/*
 * Combines child c instances in the order they were added. a() passes each child's stream to an h,
 * b() sums the child lengths (100 and 250 give 350), and toString joins the children's strings.
 */
package com.mob.tools.b;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 组合式实体类，用于合并多个实体
 */
public class g extends c {
	private ArrayList a = new ArrayList();
	
	/** 添加一个将要合并的子实体 */
	public g a(c e) {
		a.add(e);
		return this;
	}
	
	@Override
	protected InputStream a() {
		h is = new h();
		
		for(Object o : a) {
			c e = (c) o;
			is.a(e.a());
		}
		
		return is;
	}
	
	@Override
	protected long b() {
		long len = 0;
		
		for(Object o : a) {
			c e = (c) o;
			len += e.b();
		}
		
		return len;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		for(Object o : a) {
			c e = (c) o;
			sb.append(e.toString());
		}
		
		return sb.toString();
	}
}
