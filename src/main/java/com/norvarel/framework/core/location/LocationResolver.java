package com.norvarel.framework.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The last known position as {latitude, longitude}; {0, 0} when none is known or allowed.
 */
public class LocationResolver {

    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null) {
                        return new double[]{location.getLatitude(), location.getLongitude()};
                    }
                }
            }
        } catch (SecurityException ignored) {
            // no permission: no position
        }
        return new double[]{0, 0};
    }
}
