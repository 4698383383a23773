/*
 * Draws a fetched route on the address map fragment's map as a line through the first route's
 * decoded overview points, then hides the waiting text container.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.model.DirectionsResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class RouteResultConsumer implements Consumer {
    public final AddressMapFragment.RouteLoader owner;

    @Override
    public final void accept(Object res) {
        AddressMapFragment.RouteLoader owner = this.owner;
        DirectionsResult result = (DirectionsResult) res;
        // A null result, which DirectionsCallable returns on failure, leaves the map and the
        // waiting text untouched.
        if (result != null) {
            AddressMapFragment fragment = owner.fragment;
            try {
                // Draws the first route's line and hides the waiting text; with no route (the
                // service found none) the text stays.
                if (result.routes.length != 0) {
                    List<LatLng> points = new ArrayList<>();
                    // Each point is converted from the Directions library's LatLng to the Maps SDK
                    // LatLng that PolylineOptions accepts.
                    for (com.google.maps.model.LatLng point : result.routes[0].overviewPolyline.decodePath()) {
                        points.add(new LatLng(point.lat, point.lng));
                    }
                    // The colour is an ARGB int with alpha 0xFF, so the line is fully opaque.
                    fragment.mGoogleMap.addPolyline(new PolylineOptions().addAll(points).color(0xFF1E88E5));
                    fragment.getBinding().tvContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Errors from drawing are printed and swallowed, so they do not reach the caller.
                e.printStackTrace();
            }
        }
    }

    public RouteResultConsumer(AddressMapFragment.RouteLoader owner) {
        this.owner = owner;
    }
}
