// Stand-in for Google Play services' BitmapDescriptorFactory (not served to this build): the
// default marker in a hue (degrees on the colour wheel) and two of the real hue constants.
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Color.HSVToColor(new float[]{hue, 1f, 0.9f}));
    }
}
