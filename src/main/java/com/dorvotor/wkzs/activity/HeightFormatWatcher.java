/*
 * Watches typing in the profile screen's height field and rewrites large whole numbers in place as
 * one-decimal values, moving the cursor to the end. Text that is not a plain integer is left
 * alone, including empty text and text that already has a point.
 */
package com.dorvotor.wkzs.activity;

import android.text.Editable;
import android.text.TextWatcher;

class HeightFormatWatcher implements TextWatcher {
    final PersonInfoActivity activity;

    HeightFormatWatcher(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        try {
            // Once the value reaches 300, a decimal point is inserted after the first two digits
            if (Integer.parseInt(s.toString()) >= 300) {
                // Only the third character follows the point, so "305" becomes "30.5" and a pasted
                // "1800" becomes "18.0". setText runs this watcher again, but "18.0" fails
                // parseInt and the exception is caught, so the rewrite does not repeat.
                this.activity.heightEdit.setText(string.substring(0, 2) + "." + string.substring(2, 3));
                this.activity.heightEdit.setSelection(this.activity.heightEdit.getText().length());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
