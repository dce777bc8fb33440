/*
 * Maps an option-menu position on the profile screen to an image source: 0 calls captureImage, 1
 * calls pickImage, and any other position does nothing.
 */
package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.OptionListener;

class PersonInfoOptionHandler implements OptionListener {
    final PersonInfoActivity activity;

    PersonInfoOptionHandler(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int position) {
        switch (position) {
            case 0:
                this.activity.captureImage();
                return;
            case 1:
                this.activity.pickImage();
                return;
            default:
                return;
        }
    }
}
