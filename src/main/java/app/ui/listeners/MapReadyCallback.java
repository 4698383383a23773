/*
 * Runs once the map is ready and places two markers. The admin marker goes at the fragment's
 * center point at once. The customer marker goes at the point found by geocoding the fragment's
 * address text on a worker thread. The result is handed back to the main thread, where the marker
 * is added, the camera is fitted to both points and the fragment's onMapLoaded callback is run.
 * The fragment supplies the center, the address, the marker icons and that callback, and receives
 * the map and the geocoded point.
 */
package app.ui.listeners;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

/**
 * Marks the admin and the customer locations on the map
 * and fits the camera to both.
 */
public final class MapReadyCallback implements OnMapReadyCallback
{
    /**
     * The holding fragment.
     */
    public final AddressMapFragment host;

    public MapReadyCallback(AddressMapFragment addressMapFragment)
    {
        super();
        this.host = addressMapFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap)
    {
        final AddressMapFragment addressMapFragment = this.host;
        // Kept on the fragment because every later marker and the camera move go through this
        // field, including those run from the posted task below.
        addressMapFragment.mGoogleMap = googleMap;

        // mark the location on the map display
        final LatLng latLng = new LatLng(addressMapFragment.center.latitude,
                addressMapFragment.center.longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(addressMapFragment.getMarkerIcon("admin"));
        // mark the location on the screen
        addressMapFragment.mGoogleMap.addMarker(markerOptions);

        final String addressName = addressMapFragment.address;
        Context context = addressMapFragment.getContext();
        final Geocoder geocoder = new Geocoder(context);
        // Created here so the geocoding result can be posted back to the main thread, where map
        // calls must be made.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Geocoder lookups can block on the network, so they run on a separate thread rather than
        // inside this map callback.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                LatLng geoLocation;
                try
                {
                    // resolve the address to coordinates
                    List<Address> addresses = geocoder
                            .getFromLocationName(addressName, 1);
                    // No match leaves the customer location null, so no second marker is drawn and
                    // the camera is not moved.
                    if(addresses == null || addresses.isEmpty())
                    {
                        geoLocation = null;
                    }
                    else
                    {
                        Address location = addresses.get(0);
                        geoLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
                catch (IOException e)
                {
                    // A lookup failure is logged and handled the same way as no match.
                    e.printStackTrace();
                    geoLocation = null;
                }

                final LatLng resolvedLocation = geoLocation;
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Stored even when null, so the fragment can tell that geocoding ended
                        // without a result.
                        addressMapFragment.geocodedLocation = resolvedLocation;
                        if (resolvedLocation != null)
                        {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(addressMapFragment.geocodedLocation);
                            markerOptions.icon(addressMapFragment.getMarkerIcon("customer"));
                            // mark the location on the screen
                            addressMapFragment.mGoogleMap.addMarker(markerOptions);
                        }
                        LatLng customerLocation = addressMapFragment.geocodedLocation;
                        if (customerLocation != null)
                        {
                            // The smallest area that includes both places, whichever way one lies from the other.
                            LatLngBounds bounds = LatLngBounds.builder().include(latLng).include(customerLocation).build();
                            // The 200 is padding in pixels around the bounds, so neither marker
                            // sits on the screen edge.
                            addressMapFragment.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                        }

                        // Reached on both success and failure, so the fragment is told the map
                        // finished loading either way.
                        Runnable onMapLoaded = addressMapFragment.onMapLoaded;

                        onMapLoaded.run();
                    }
                });
            }
        }).start();

    }
}
