/*
 * Covers the delivery section of an order's details screen: the assigned person's row, the track
 * button's map, the chat and the rating sheet. Each test signs a customer in against a running
 * shop server and stops it in a finally block. openOrder opens an order and waits until its
 * details and the delivery list exist. deliveryPersonRow then waits for the list's first row.
 * shown finds a fragment by type anywhere in the activity's fragment tree, which the map and the
 * rating sheet need. Geocoding runs through the shadow class declared in AddressMapTest.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.DeliveryChatActivity;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;

import app.databinding.FragmentDeliveryboyMakeReviewBinding;
import app.databinding.ItemAssignedDeliveryBoysBinding;
import app.ui.listeners.AddressMapFragment;
import app.ui.listeners.DeliveryBoyReviewFragment;
import stubs.server.ShopServer;

/** An order's delivery persons: the list, tracking on the map, the chat and the rating, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressMapTest.DeviceGeocoder.class)
public class DeliveryTest {

    static OrderDetailsActivity openOrder(String orderId) {
        OrderDetailsActivity details = (OrderDetailsActivity) AppDriver.startFrom(new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra(OrderDetailsActivity.ORDER_ID, orderId));
        // Both the order's details and the delivery list view must exist before a caller looks up
        // rows or the section's parent.
        AppDriver.waitFor(() -> details.binding().orderDetails != null && details.findViewById(R.id.assigned_delivery_boys) != null);
        return details;
    }

    /** The row of the order's first delivery person. */
    static ItemAssignedDeliveryBoysBinding deliveryPersonRow(OrderDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.assigned_delivery_boys);
        // Rows are bound after the list view exists, so the test waits for a first child before
        // reading its binding.
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    /** The fragment of the given type shown by the activity or one of its fragments. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // The deque is searched breadth first: each fragment is taken from the front and its
        // children are added at the back. If an activity shows a sheet whose child is the map, the
        // sheet is checked first and the map one step later. The first fragment of the type wins,
        // and null means none is attached.
        ArrayDeque<Fragment> open = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!open.isEmpty()) {
            Fragment fragment = open.removeFirst();
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            open.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    @Test
    public void anOrdersDeliveryPersonIsListedAndTrackOpensTheMapFromThemToTheShippingAddress() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            OrderDetailsActivity details = openOrder("000000102");
            ItemAssignedDeliveryBoysBinding row = deliveryPersonRow(details);
            assertTrue(AppDriver.visibleTexts(details).contains("Assigned delivery persons"));
            assertEquals("Carlos Mendes", row.nameText.getText().toString());
            assertEquals("5550131", row.mobileText.getText().toString());

            row.trackButton.performClick();
            AppDriver.waitFor(() -> shown(details, AddressMapFragment.class) != null);
            AddressMapFragment map = shown(details, AddressMapFragment.class);
            // The map's center is checked to within 1e-9 degrees.
            assertEquals(39.8003, map.center.latitude, 1e-9);
            assertEquals(-89.6398, map.center.longitude, 1e-9);
            // The map is given the order's shipping address as one text.
            assertEquals("12 Elm Street, Springfield, Illinois 62701, United States", map.address);

            // An order nobody delivers has no such section.
            OrderDetailsActivity other = openOrder("000000101");
            // The list's parent is the whole section, so for an order without a delivery person
            // the section is hidden, not only the list left empty.
            assertEquals(View.GONE, ((View) other.findViewById(R.id.assigned_delivery_boys).getParent()).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSentMessageShowsInTheChatAndIsThereWhenTheChatIsOpenedAgain() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            OrderDetailsActivity details = openOrder("000000102");
            deliveryPersonRow(details).chatButton.performClick();
            DeliveryChatActivity chat = (DeliveryChatActivity) AppDriver.next(details);
            assertEquals("Carlos Mendes", chat.getSupportActionBar().getTitle());
            // System.nanoTime makes the text unique, so the later check cannot match a message
            // saved on the server by an earlier run.
            String text = "Please ring twice " + System.nanoTime();
            chat.mBinding.searchField.setText(text);
            chat.mBinding.actionButton.performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(chat).contains(text));
            // After sending, the input field is emptied.
            assertEquals("", chat.mBinding.searchField.getText().toString());

            // A blank message is not sent.
            int sent = chat.getMessages().size();
            chat.mBinding.searchField.setText("   ");
            chat.mBinding.actionButton.performClick();
            // The condition holds at once, so this wait only ends the step before the message
            // count is compared again.
            AppDriver.waitFor(() -> true);
            // A message of only spaces leaves the message count where it was.
            assertEquals(sent, chat.getMessages().size());

            deliveryPersonRow(details).chatButton.performClick();
            DeliveryChatActivity again = (DeliveryChatActivity) AppDriver.next(details);
            // The chat is opened as a new activity, which must load the earlier message again, so
            // the message was kept, not only drawn on screen.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(again).contains(text));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyReviewIsRefusedAndAFullOneIsSaved() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            OrderDetailsActivity details = openOrder("000000102");
            deliveryPersonRow(details).rateButton.performClick();
            AppDriver.waitFor(() -> shown(details, DeliveryBoyReviewFragment.class) != null);
            DeliveryBoyReviewFragment sheet = shown(details, DeliveryBoyReviewFragment.class);
            FragmentDeliveryboyMakeReviewBinding form = (FragmentDeliveryboyMakeReviewBinding) sheet.getBinding();

            form.submitButton.performClick();
            // The test also waits for the message view, so the refusal text can be read from the
            // dialog.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            Dialog refused = ShadowDialog.getLatestDialog();
            assertEquals("Please fill in your nickname, a summary and your review.",
                    ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            // A refused submit leaves the button enabled, so the form can be sent again.
            assertTrue(form.submitButton.isEnabled());
            refused.dismiss();

            form.nameLayout.getEditText().setText("Jane");
            form.emailLayout.getEditText().setText("Quick and friendly");
            form.commentInput.setText("Arrived early and called ahead.");
            form.submitButton.performClick();
            // The test waits for a dialog other than the first refusal, since that one stays the
            // latest dialog until a new one shows.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != refused);
            // With the text fields filled, a missing rating is refused on its own, with the 1 to 5
            // range in the message.
            assertEquals("Please rate the delivery person from 1 to 5 stars.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            ShadowDialog.getLatestDialog().dismiss();

            // A rating of 4 is within 1 to 5, so this submit is accepted.
            form.ratingBar.setRating(4);
            form.submitButton.performClick();
            AppDriver.waitFor(() -> "Thank you for rating Carlos Mendes.".equals(ShadowToast.getTextOfLatestToast()));
            // On success a thank-you toast names the delivery person and the sheet is removed, so
            // shown finds it no more.
            AppDriver.waitFor(() -> shown(details, DeliveryBoyReviewFragment.class) == null);
        } finally {
            server.stop();
        }
    }
}
