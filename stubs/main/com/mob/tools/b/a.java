// Stands in for Mob's counting stream (the shrunk com.mob.tools.b.a): reads another stream and tells its l the bytes read so far.
package com.mob.tools.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class a extends InputStream {
	private final InputStream in;
	private l listener;
	private long read;

	public a(InputStream in) {
		this.in = in;
	}

	public void a(l listener) {
		this.listener = listener;
	}

	@Override
	public int read() throws IOException {
		int b = in.read();
		if (b >= 0) {
			count(1);
		}
		return b;
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		int n = in.read(buf, off, len);
		if (n > 0) {
			count(n);
		}
		return n;
	}

	/** Skips by reading, so the listener hears the skipped bytes too. */
	@Override
	public long skip(long n) {
		try {
			return super.skip(n);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void close() throws IOException {
		in.close();
	}

	private void count(int n) {
		read += n;
		if (listener != null) {
			listener.a(read);
		}
	}
}
