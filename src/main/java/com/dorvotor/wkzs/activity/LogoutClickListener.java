/*
 * Confirm button of a logout dialog. It closes the dialog, sets the stored isLogin flag to "0" and
 * finishes the profile screen with result code 9002 for its caller.
 */
package com.dorvotor.wkzs.activity;

import android.content.DialogInterface;

import com.dorvotor.wkzs.PrefUtils;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final PersonInfoActivity activity;

    LogoutClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PrefUtils.putString(this.activity, "wkzs", "isLogin", "0");
        this.activity.setResult(9002);
        this.activity.finish();
    }
}
