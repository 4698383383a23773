// Stand-in for Google Play services' FusedLocationProviderClient (not served to this build): the
// last known location, as the fused provider gives it. This plain stand-in asks the device's own
// LocationManager (GPS, then network, then passive provider) for its last fix; it holds no
// location of its own. Under Robolectric the fix is whatever the test gives the LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest last fix of the device's providers; null when there is none (as the real one). */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location fix = manager == null ? null : manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
            return Task.forResult(best);
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.forException(e);
        }
    }
}
