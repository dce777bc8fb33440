/*
 * Builds parts of 2, 0 and 3 characters and chains them into a g with a listener and offset 1. It
 * checks that the entity from c() reports length 4 with body "bcde" and that the listener's last
 * value is 5. It also checks that d() returns a repeatable entity that reads the same twice.
 */
package com.mob.tools.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StreamEntityTest {

	/**
	 * Each call of a() opens a new stream over the text and b() gives its length in chars, which
	 * equals the byte count for single-byte text such as these.
	 */
	private static c part(String s) {
		return new c() {
			protected InputStream a() {
				return new ByteArrayInputStream(s.getBytes());
			}

			protected long b() {
				return s.length();
			}
		};
	}

	private static String read(HttpEntity e) throws Exception {
		// The length comes first, so "4bcde" means length 4 and body bcde.
		return e.getContentLength() + EntityUtils.toString(e);
	}

	@Test
	public void partsJoinInOrderFromTheOffsetTellingTheListener() throws Exception {
		g whole = new g().a(part("ab")).a(part("")).a(part("cde"));
		List<Long> reads = new ArrayList<Long>();
		whole.a((l) reads::add);
		whole.a(1L);
		assertEquals("4bcde", read(whole.c()));
		// 5 is the offset 1 plus the 4 bytes read, which is also the total of the three parts.
		assertEquals(Long.valueOf(5), reads.get(reads.size() - 1));
		BufferedHttpEntity buffered = whole.d();
		assertTrue(buffered.isRepeatable());
		assertEquals("4bcde", read(buffered));
		// A second read gives the same result, as a repeatable entity allows.
		assertEquals("4bcde", read(buffered));
	}
}
