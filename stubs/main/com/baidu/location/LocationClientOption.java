// Stand-in for Baidu's LocationClientOption: the stand-in client ignores the options.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void a(int value) {
	}

	public void a(boolean value) {
	}

	public void b(boolean value) {
	}

	public void c(boolean value) {
	}
}
