/*
 * Takes one location fix on the login screen, stores its latitude and longitude as strings in the
 * "wkzs" preferences, passes both numbers to the activity's coordinate upload, then stops the
 * activity's location client.
 */
package com.dorvotor.wkzs.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dorvotor.wkzs.PrefUtils;

public class AccountLocationListener implements BDLocationListener {
    final AccountLoginActivity activity;

    public AccountLocationListener(AccountLoginActivity accountLoginActivity) {
        this.activity = accountLoginActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        PrefUtils.putString(this.activity, "wkzs", "latitude", bdLocation.getLatitude() + "");
        PrefUtils.putString(this.activity, "wkzs", "longitude", bdLocation.getLongitude() + "");
        this.activity.uploadCoordinates(bdLocation.getLatitude(), bdLocation.getLongitude());
        this.activity.locationClient.stop();
    }

}
