// Stands in for Mob's sequence stream (the shrunk com.mob.tools.b.h): reads the streams added by a(..) one after another.
package com.mob.tools.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class h extends InputStream {
	private final ArrayList<InputStream> streams = new ArrayList<InputStream>();
	private int current;

	public void a(InputStream in) {
		streams.add(in);
	}

	@Override
	public int read() throws IOException {
		byte[] one = new byte[1];
		return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		while (current < streams.size()) {
			int n = streams.get(current).read(buf, off, len);
			if (n > 0) {
				return n;
			}
			if (n < 0) {
				streams.get(current++).close();
			}
		}
		return -1;
	}

	@Override
	public void close() throws IOException {
		for (; current < streams.size(); current++) {
			streams.get(current).close();
		}
	}
}
