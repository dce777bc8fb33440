// Stand-in for Baidu's BDLocationListener: a(..) receives a location fix.
package com.baidu.location;

public interface BDLocationListener {
	void a(BDLocation location);
}
