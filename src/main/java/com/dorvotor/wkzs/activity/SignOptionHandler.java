/*
 * Maps an option-menu position on the sign-up screen to an image source: 0 calls takePhoto, 1
 * calls pickFromGallery, and other positions do nothing.
 */
package com.dorvotor.wkzs.activity;

import com.dorvotor.wkzs.view.OptionListener;

class SignOptionHandler implements OptionListener {
    final SignPersonDataActivity activity;

    SignOptionHandler(SignPersonDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int position) {
        switch (position) {
            case 0:
                this.activity.takePhoto();
                return;
            case 1:
                this.activity.pickFromGallery();
                return;
            default:
                return;
        }
    }
}
