package com.dorvotor.wkzs.view.pulltorefrensh;

/**
 * Which ends of the list a pull may start from.
 */
public enum PullMode {
	PULL_FROM_START, PULL_FROM_END, BOTH
}
