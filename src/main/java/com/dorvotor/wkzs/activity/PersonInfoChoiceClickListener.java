/*
 * Single-choice dialog listener that writes the chosen entry of the given array into the profile
 * screen's gender view. which indexes that array directly, so the array must list the dialog's
 * items in the same order.
 */
package com.dorvotor.wkzs.activity;

import android.content.DialogInterface;

class PersonInfoChoiceClickListener implements DialogInterface.OnClickListener {
    private final String[] items;

    final PersonInfoActivity activity;

    PersonInfoChoiceClickListener(PersonInfoActivity activity,
                                  String[] choices) {
        this.activity = activity;
        this.items = choices;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.genderView.setText(this.items[which]);
    }
}
