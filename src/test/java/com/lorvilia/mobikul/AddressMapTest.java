/*
 * Checks the address map that opens when tracking a delivery person on an order: the markers it
 * places, the route it draws and what it shows when the customer's address cannot be found. Every
 * test starts the ShopServer, signs in, opens order 000000102 and tracks its first delivery person
 * through trackFirstDeliveryPerson, stopping the server in a finally block. The courier's position
 * comes from the server data, while the customer's position comes from the geocoder shadow, which
 * resolves only one street, so a test can drop the customer marker by changing the shipping
 * address. One test renders the map to pixels to check both markers fall inside the visible area.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.listeners.AddressMapFragment;
import stubs.server.ShopServer;

/** The address map: the marked place, the customer's geocoded address and the route between them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressMapTest.DeviceGeocoder.class)
public class AddressMapTest {

    /** The device's geocoder: it knows 12 Elm Street, Springfield, and no other place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // Any name not beginning with this street and town yields an empty list, which is how
            // the last test makes the customer address unresolvable.
            if (!locationName.startsWith("12 Elm Street, Springfield")) {
                return Collections.emptyList();
            }
            Address found = new Address(Locale.US);
            found.setLatitude(39.7901);
            found.setLongitude(-89.6502);
            return Collections.singletonList(found);
        }
    }

    private static AddressMapFragment trackFirstDeliveryPerson(OrderDetailsActivity details) {
        DeliveryTest.deliveryPersonRow(details).trackButton.performClick();
        AppDriver.waitFor(() -> DeliveryTest.shown(details, AddressMapFragment.class) != null);
        // The fragment is looked up again after the wait, since the wait only shows it exists.
        return DeliveryTest.shown(details, AddressMapFragment.class);
    }

    @Test
    public void theMapMarksBothPlacesAndDrawsTheRouteBetweenThem() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AddressMapFragment map = trackFirstDeliveryPerson(DeliveryTest.openOrder("000000102"));
            // The message container hides once both places are known, so its being gone marks the
            // map as fully set up.
            AppDriver.waitFor(() -> map.getBinding().tvContainer.getVisibility() == View.GONE);

            // The courier marker is expected first and the customer second.
            assertEquals(2, map.mGoogleMap.getMarkers().size());
            LatLng courier = map.mGoogleMap.getMarkers().get(0).getPosition();
            LatLng customer = map.mGoogleMap.getMarkers().get(1).getPosition();
            // The courier's coordinates come from the server's delivery data, the customer's from
            // the geocoder shadow.
            assertEquals(39.8003, courier.latitude, 1e-9);
            assertEquals(-89.6398, courier.longitude, 1e-9);
            assertEquals(39.7901, customer.latitude, 1e-9);
            assertEquals(-89.6502, customer.longitude, 1e-9);

            // The route runs from the courier along the streets to the customer.
            assertEquals(1, map.mGoogleMap.getPolylines().size());
            List<LatLng> route = map.mGoogleMap.getPolylines().get(0).getPoints();
            // More than two points means the route follows streets rather than a straight line
            // between the two markers.
            assertTrue(route.size() > 2);
            // The ends are compared to about 1e-5 degrees, roughly a metre, since a route's first
            // and last points need not match the markers exactly.
            assertEquals(courier.latitude, route.get(0).latitude, 1e-5);
            assertEquals(courier.longitude, route.get(0).longitude, 1e-5);
            assertEquals(customer.latitude, route.get(route.size() - 1).latitude, 1e-5);
            assertEquals(customer.longitude, route.get(route.size() - 1).longitude, 1e-5);
        } finally {
            server.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMapShowsBothPlacesWhenTheDeliveryPersonIsNorthWestOfTheCustomer() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // Carlos Mendes moves west of 12 Elm Street; he is north of it already.
            server.data().deliveryBoys.get(0).longitude = -89.6600;
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AddressMapFragment map = trackFirstDeliveryPerson(DeliveryTest.openOrder("000000102"));
            // Waiting for two markers ensures both places are on the map before it is drawn.
            AppDriver.waitFor(() -> map.mGoogleMap != null && map.mGoogleMap.getMarkers().size() == 2);

            View view = map.getBinding().mapView;
            // The view is measured and laid out at exactly 800 by 800 by hand so it has a size to
            // draw into.
            view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 800, 800);
            Bitmap shown = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
            // Native graphics mode makes this draw produce real pixels that can be searched.
            view.draw(new Canvas(shown));
            int[] pixels = new int[800 * 800];
            shown.getPixels(pixels, 0, 800, 0, 0, 800, 800);
            for (Marker marker : map.mGoogleMap.getMarkers()) {
                // Each marker's icon colour must appear somewhere in the picture, which holds only
                // if the camera frames both places.
                assertTrue(marker.getPosition().toString(), Arrays.stream(pixels).anyMatch(p -> p == marker.getIcon().color));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void anAddressTheGeocoderCannotFindLeavesOnlyTheMarkedPlaceAndNoRoute() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            OrderDetailsActivity details = DeliveryTest.openOrder("000000102");
            // The shipping address is replaced before tracking, so the geocoder finds no match for
            // it.
            details.binding().orderDetails.setShippingAddress("Jane Doe<br/>Nowhere Lane<br/>Atlantis");
            AddressMapFragment map = trackFirstDeliveryPerson(details);
            // Only the map is awaited here, because the second marker never comes.
            AppDriver.waitFor(() -> map.mGoogleMap != null);
            assertEquals(1, map.mGoogleMap.getMarkers().size());
            assertEquals(0, map.mGoogleMap.getPolylines().size());
            // The message container stays visible when the customer's place is missing.
            assertEquals(View.VISIBLE, map.getBinding().tvContainer.getVisibility());
        } finally {
            server.stop();
        }
    }
}
