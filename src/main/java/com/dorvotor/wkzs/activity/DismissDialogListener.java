/*
 * Dialog button handler for the profile screen that closes the dialog and does nothing else.
 */
package com.dorvotor.wkzs.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PersonInfoActivity activity;

    DismissDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
