package com.dorvotor.wkzs.view.pulltorefrensh;

/**
 * Sets the labels of the ends it was asked for.
 */
public class LoadingLayoutProxy {

	private final LoadingLayout[] layouts;

	LoadingLayoutProxy(LoadingLayout... layouts) {
		this.layouts = layouts;
	}

	public void setPullLabel(CharSequence label) {
		setLabel(LoadingLayout.PULL, label);
	}

	public void setReleaseLabel(CharSequence label) {
		setLabel(LoadingLayout.RELEASE, label);
	}

	public void setRefreshingLabel(CharSequence label) {
		setLabel(LoadingLayout.REFRESHING, label);
	}

	private void setLabel(int state, CharSequence label) {
		for (LoadingLayout layout : layouts) {
			if (layout != null) {
				layout.labels[state] = label;
			}
		}
	}
}
