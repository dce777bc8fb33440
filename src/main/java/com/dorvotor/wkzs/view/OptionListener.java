/*
 * Receives the zero-based index of the item picked in ActionSheetDialog; cancel and overlay taps
 * never call it.
 */
package com.dorvotor.wkzs.view;

public interface OptionListener {
    public void onOptionSelected(int which);
}
