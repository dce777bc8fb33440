// Stand-in for Baidu's BDLocation: b() latitude, c() longitude.
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;

	public BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double b() {
		return latitude;
	}

	public double c() {
		return longitude;
	}
}
