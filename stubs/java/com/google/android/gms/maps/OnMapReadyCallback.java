// Stand-in for Google Play services' OnMapReadyCallback (not served to this build): told when the
// map of a MapView can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
