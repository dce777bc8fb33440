// Stands in for Mob's read listener (the shrunk com.mob.tools.b.l): told how many bytes have been read so far.
package com.mob.tools.b;

public interface l {
	void a(long read);
}
