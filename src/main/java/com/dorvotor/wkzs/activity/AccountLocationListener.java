package com.dorvotor.wkzs.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dorvotor.wkzs.PrefUtils;

/**
 * Stores the first location fix, uploads it, then stops location updates.
 */
public class AccountLocationListener implements BDLocationListener {
    final AccountLoginActivity activity;

    public AccountLocationListener(AccountLoginActivity accountLoginActivity) {
        this.activity = accountLoginActivity;
    }

    @Override
    public void a(BDLocation bdLocation) {
        // The coordinates are stored as strings built by concatenation.
        PrefUtils.putString(this.activity, "wkzs", "latitude", bdLocation.b() + "");
        PrefUtils.putString(this.activity, "wkzs", "longitude", bdLocation.c() + "");
        this.activity.uploadCoordinates(bdLocation.b(), bdLocation.c());
        // Stops the client after one fix, so this runs once per start.
        this.activity.locationClient.c();
    }

}
