// Stand-in for Google Play services' LocationServices (the fused location provider runs in Play
// services' own process, which is absent off a device): hands out the stand-in
// FusedLocationProviderClient, which answers from the device's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
