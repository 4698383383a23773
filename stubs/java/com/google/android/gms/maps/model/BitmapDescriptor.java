// Stand-in for Google Play services' BitmapDescriptor (not served to this build): a marker's image,
// here the colour the stand-in MapView draws it in.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }
}
