/*
 * Watches typing in the profile screen's weight field and rewrites large whole numbers in place as
 * one-decimal values, moving the cursor to the end. Empty text and text that already has a point
 * fail to parse and are left unchanged.
 */
package com.dorvotor.wkzs.activity;

import android.text.Editable;
import android.text.TextWatcher;

class WeightFormatWatcher implements TextWatcher {
    final PersonInfoActivity activity;

    WeightFormatWatcher(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        try {
            // Once the value reaches 600, a decimal point is inserted after the first two digits
            if (Integer.parseInt(string) >= 600) {
                // Example: "650" becomes "65.0" and a pasted "1200" becomes "12.0". The nested
                // onTextChanged sees "65.0", which fails parseInt, so the rewrite does not repeat.
                this.activity.weightEdit.setText(string.substring(0, 2) + "." + string.substring(2, 3));
                this.activity.weightEdit.setSelection(this.activity.weightEdit.getText().length());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
