/*
 * Holds the single menu resource int, under the upper half 0x7f0a.
 */
package com.dorvotor.wkzs;

public final class R$menu {
	public static final int main=0x7f0a0000;	
}
