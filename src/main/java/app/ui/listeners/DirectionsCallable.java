/*
 * Fetches directions between the address map fragment's origin and destination, blocking in await
 * until the Directions service answers. It returns the result, or null on any failure;
 * RouteResultConsumer, built on the same owner type, skips a null result.
 */
package app.ui.listeners;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class DirectionsCallable implements Callable {
    public final AddressMapFragment.RouteLoader owner;

    @Override
    public final Object call() {
        AddressMapFragment.RouteLoader owner = this.owner;
        DirectionsResult result;
        try {
            GeoApiContext context = AddressMapFragment.getGeoApiContext(owner.fragment);
            LatLng origin = owner.fragment.origin;
            Intrinsics.checkNotNull(origin);
            double originLatitude = origin.latitude;
            LatLng originForLongitude = owner.fragment.origin;
            Intrinsics.checkNotNull(originForLongitude);
            // Coordinates are sent as "lat,lng" text; an origin of 12.5, 77.25 becomes
            // "12.5,77.25".
            String originText = originLatitude + "," + originForLongitude.longitude;
            LatLng destination = owner.fragment.destination;
            Intrinsics.checkNotNull(destination);
            double destinationLatitude = destination.latitude;
            LatLng destinationForLongitude = owner.fragment.destination;
            Intrinsics.checkNotNull(destinationForLongitude);
            String destinationText = destinationLatitude + "," + destinationForLongitude.longitude;
            DirectionsApiRequest request = new DirectionsApiRequest(context);
            request.origin(originText);
            request.destination(destinationText);
            result = request.await();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public DirectionsCallable(AddressMapFragment.RouteLoader owner) {
        this.owner = owner;
    }
}
