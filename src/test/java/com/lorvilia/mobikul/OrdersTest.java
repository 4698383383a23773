/*
 * Drives the order screens end to end on Robolectric. Each test starts the shop server through
 * AppDriver, signs in or stays a guest, and reaches a screen through the home drawer or a direct
 * intent. It then waits for loaded data and checks visible texts, dialogs and started intents.
 * Dialog and sheet contents are read by walking the dialog window's view tree. Every test stops
 * the server in a finally block, so a failed assertion does not leave it running for the next
 * test.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.MyOrdersActivity;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.ShopServer;

/** My orders, order details and the guest order lookup, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Starts the orders list directly rather than through the drawer, so it can be opened after
     * the stored customer session has been cleared.
     */
    private static Activity openMyOrders() {
        return AppDriver.startFrom(new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
    }

    /** From the home page, the drawer's row with the title, tapped. */
    private static Activity fromTheDrawer(int title) {
        // CatalogTest.toHome supplies a home screen with its drawer ready.
        HomeActivity home = CatalogTest.toHome();
        // Passing false skips the drawer animation, so its rows are on screen at once for
        // clickText to find.
        home.mContentViewBinding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        CatalogTest.clickText(home.findViewById(R.id.home_drawer_content), home.getString(title));
        // Advances the main looper clock by 300 ms, so work the tap posted with a delay runs
        // before AppDriver.next looks for the started screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return AppDriver.next(home);
    }

    private static AlertDialog latestDialog() {
        // The latest dialog may be an earlier one that is already closed, so the wait also
        // requires it to be showing.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The screens tested here show androidx AlertDialogs, and any other dialog type would fail
        // this cast with a ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of a dialog's visible text views. */
    static List<String> dialogTexts(android.app.Dialog dialog) {
        // Walks the view tree breadth first from the window's decor view, so texts come out level
        // by level rather than in reading order.
        List<String> texts = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> open = new java.util.ArrayDeque<>();
        open.add(dialog.getWindow().getDecorView());
        while (!open.isEmpty()) {
            View view = open.removeFirst();
            // A view that is INVISIBLE or GONE is skipped before its children are queued, so its
            // whole subtree is left out.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Empty text views are left out, so the list holds only texts a user could read.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    open.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return texts;
    }

    private static String message(AlertDialog dialog) {
        // Reads the platform message view of the dialog, and a dialog built without a message has
        // no such view, which makes this throw.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void myOrdersListsTheCustomersOrdersNewestFirstAndARowOpensTheOrder() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyOrdersActivity orders = (MyOrdersActivity) fromTheDrawer(R.string.drawer_orders);
            // The rows are counted only after the binding has its data, so the checks below see
            // the full list of three orders.
            AppDriver.waitFor(() -> orders.binding.getData() != null && orders.binding.getOrdersRv().getChildCount() == 3);
            List<String> texts = AppDriver.visibleTexts(orders);
            // Order 103 must appear before 101 in the text list, which is how the newest-first
            // order is checked.
            assertTrue(texts.toString(), texts.indexOf("Order #000000103") < texts.indexOf("Order #000000101"));
            assertTrue(texts.contains("$83.00"));
            assertTrue(texts.contains("Complete"));
            // Order 104 is the guest order that the lookup test finds by another last name, so it
            // must not show in this customer's list.
            assertFalse(texts.contains("Order #000000104"));

            // The first row is the newest order, so this opens order 103.
            orders.binding.getOrdersRv().getChildAt(0).performClick();
            OrderDetailsActivity details = (OrderDetailsActivity) AppDriver.next(orders);
            // "Grand Total" is among the last texts the details page shows, so the wait uses it as
            // the sign that the whole page has loaded.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(details).contains("Grand Total"));
            texts = AppDriver.visibleTexts(details);
            assertTrue(texts.contains("Order #000000103"));
            assertTrue(texts.contains("Flannel Shirt"));
            assertTrue(texts.contains("2 item(s) ordered"));
            assertTrue(texts.contains("$83.00"));
            assertTrue(texts.contains("Free Shipping - Free"));
            assertTrue(texts.contains("Cash On Delivery"));

            // The items count lists the items to review; an item opens its product page.
            app.ui.listeners.OrderItemsFragment section = (app.ui.listeners.OrderItemsFragment) details.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof app.ui.listeners.OrderItemsFragment).findFirst().get();
            ((app.databinding.OrderDetailBinding) section.mContentViewBinding).actionLayout.performClick();
            // The review list is a dialog, so its texts are read from the dialog window and not
            // from the activity.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts(ShadowDialog.getLatestDialog()).contains("Write a review"));
            java.util.ArrayList<View> item = new java.util.ArrayList<>();
            // findViewsWithText matches the item's title text view, and the tap goes to that
            // view's parent, the whole item row.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(item, "Flannel Shirt", View.FIND_VIEWS_WITH_TEXT);
            ((View) item.get(0).getParent()).performClick();
            // Tapping the item starts the product page, and the intent carries the product name
            // that was tapped.
            assertEquals("Flannel Shirt", AppDriver.startedIntent(details).getStringExtra("productName"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSectionsMenuShowsOnlyForAnOrderWithInvoicesShipmentsOrRefunds() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            // Order 101 has invoices, shipments and a refund on the server, so its sections menu
            // item should be shown.
            OrderDetailsActivity full = openOrder("000000101");
            assertTrue(full.menuItem().isVisible());
            ((androidx.appcompat.view.menu.MenuItemImpl) full.menuItem()).invoke();
            assertEquals(View.VISIBLE, full.binding().backLayer.getVisibility());
            assertEquals(View.VISIBLE, full.binding().sectionRefunds.getVisibility());

            // Invoices: the list, and an invoice's items and totals in a sheet.
            full.binding().sectionInvoices.performClick();
            // Choosing a section hides the back layer again before its list loads.
            assertEquals(View.GONE, full.binding().backLayer.getVisibility());
            AppDriver.waitFor(() -> AppDriver.visibleTexts(full).contains("#000000201"));
            RecyclerView invoices = full.findViewById(R.id.order_invoices_rv);
            ((ViewGroup) invoices.getChildAt(0)).getChildAt(0).performClick();
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts(ShadowDialog.getLatestDialog()).contains("Grand Total"));
            List<String> invoice = dialogTexts(ShadowDialog.getLatestDialog());
            assertTrue(invoice.toString(), invoice.contains("Invoice #000000201"));
            assertTrue(invoice.contains("Linen Summer Dress"));
            assertTrue(invoice.contains("$87.00"));
            // The invoice sheet is dismissed before the menu is opened again, so later dialog
            // lookups do not find it.
            ShadowDialog.getLatestDialog().dismiss();

            // Shipments: a shipment's items, and its tracking number on request.
            ((androidx.appcompat.view.menu.MenuItemImpl) full.menuItem()).invoke();
            full.binding().sectionShipments.performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(full).contains("#000000301"));
            RecyclerView shipments = full.findViewById(R.id.order_shipments_rv);
            ((ViewGroup) shipments.getChildAt(0)).getChildAt(0).performClick();
            // The shipment sheet is recognised by its heading, since the dismissed invoice sheet
            // may still be the latest dialog until this sheet appears.
            AppDriver.waitFor(() -> dialogTexts(ShadowDialog.getLatestDialog()).contains("Shipment #000000301"));
            android.app.Dialog shipment = ShadowDialog.getLatestDialog();
            assertTrue(dialogTexts(shipment).contains("Cotton Tee"));
            java.util.ArrayList<View> track = new java.util.ArrayList<>();
            shipment.getWindow().getDecorView().findViewsWithText(track, "Track this shipment", View.FIND_VIEWS_WITH_TEXT);
            track.get(0).performClick();
            // Tracking opens a second dialog, found by waiting until the latest dialog is no
            // longer the shipment sheet.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != shipment);
            android.app.Dialog tracking = ShadowDialog.getLatestDialog();
            // The tracking number is awaited because it arrives in a separate request after the
            // dialog opens.
            AppDriver.waitFor(() -> dialogTexts(tracking).contains("1Z999AA10123456784"));
            assertTrue(dialogTexts(tracking).contains("United Parcel Service"));
            java.util.ArrayList<View> close = new java.util.ArrayList<>();
            tracking.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
            close.get(0).performClick();
            AppDriver.waitFor(() -> !tracking.isShowing());

            // Order 103 has no invoices, shipments or refunds, so its menu item stays hidden.
            OrderDetailsActivity pending = openOrder("000000103");
            assertFalse(pending.menuItem().isVisible());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theRefundsSectionListsTheOrdersRefundsAndARefundShowsItsItemsAndTotals() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            OrderDetailsActivity order = openOrder("000000101");
            ((androidx.appcompat.view.menu.MenuItemImpl) order.menuItem()).invoke();
            // Opens the refunds section from the back layer that the menu item just showed.
            order.binding().sectionRefunds.performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(order).contains("#000000401"));
            // The section lists its refunds under the heading of the order they belong to.
            assertTrue(AppDriver.visibleTexts(order).contains("Order #000000101"));

            RecyclerView refunds = order.findViewById(R.id.order_refunds_rv);
            ((ViewGroup) refunds.getChildAt(0)).getChildAt(0).performClick();
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts(ShadowDialog.getLatestDialog()).contains("Grand Total"));
            List<String> refund = dialogTexts(ShadowDialog.getLatestDialog());
            assertTrue(refund.toString(), refund.contains("Refund #000000401"));
            // The refund covers one item, so the other ordered product must be absent from its
            // sheet.
            assertTrue(refund.contains("1 item(s)"));
            assertTrue(refund.contains("Cotton Tee"));
            assertTrue(refund.contains("$19.00"));
            assertFalse(refund.contains("Linen Summer Dress"));
        } finally {
            server.stop();
        }
    }

    /**
     * Opens an order's details directly by id, the same way a tapped row in the orders list would.
     */
    private static OrderDetailsActivity openOrder(String orderId) {
        OrderDetailsActivity details = (OrderDetailsActivity) AppDriver.startFrom(new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra(OrderDetailsActivity.ORDER_ID, orderId));
        // Waits for the details to be bound before the menu is rebuilt, because the menu item's
        // visibility depends on what the order holds.
        AppDriver.waitFor(() -> details.binding().orderDetails != null);
        // Rebuilds the options menu, so menuItem() reflects the loaded order rather than the empty
        // state at creation.
        details.invalidateOptionsMenu();
        AppDriver.waitFor(() -> true);
        return details;
    }

    @Test
    public void anotherCustomersOrderAndASignedOutCustomerGetTheServersRefusal() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // This customer is signed in but does not own order 101, so the server refuses the
            // request.
            AppDriver.signIn("omar.haddad@example.com", "Sahara2024");
            OrderDetailsActivity details = (OrderDetailsActivity) AppDriver.startFrom(new Intent(RuntimeEnvironment.getApplication(),
                    OrderDetailsActivity.class).putExtra(OrderDetailsActivity.ORDER_ID, "000000101"));
            AlertDialog refused = latestDialog();
            assertEquals("This order could not be found.", message(refused));
            // After a refusal nothing is bound, so the screen shows no order data.
            assertNull(details.binding().orderDetails);

            // Clears Robolectric's record of dialogs, so latestDialog below cannot return the
            // refusal dialog.
            ShadowDialog.reset();
            // Clearing the customer preferences signs the customer out, and apply is enough
            // because SharedPreferences updates its in-memory copy at once.
            RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().clear().apply();
            MyOrdersActivity orders = (MyOrdersActivity) openMyOrders();
            AlertDialog signIn = latestDialog();
            assertEquals("Please sign in to see your orders.", message(signIn));
            assertEquals(2, orders.status);
            // The negative button declines signing in, which closes the orders screen.
            signIn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.waitFor(orders::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestFindsAnOrderByLastNameWithEmailOrZipAndAWrongLastNameIsRefused() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // A guest needs no sign-in, so the lookup form is reached straight from the drawer.
            OrdersAndReturnsActivity form = (OrdersAndReturnsActivity) fromTheDrawer(R.string.drawer_orders_and_returns);
            // Nothing filled in: each required field shows its error and nothing is asked.
            form.mContentViewBinding.getSubmitButton().performClick();
            assertNotNull(form.mContentViewBinding.orderIdTil.getError());
            assertNotNull(form.mContentViewBinding.lastNameTil.getError());
            assertNotNull(form.mContentViewBinding.emailTil.getError());

            // The order id and email are right, but the last name is not, which the server treats
            // as a mismatch.
            form.mContentViewBinding.orderId.setText("000000104");
            form.mContentViewBinding.lastName.setText("Smyth");
            form.mContentViewBinding.email.setText("sam.smith@example.com");
            form.mContentViewBinding.getSubmitButton().performClick();
            AlertDialog wrong = latestDialog();
            assertEquals("You entered incorrect data. Please try again.", message(wrong));
            // The error dialog is dismissed so the next submit is not blocked by it.
            wrong.dismiss();

            // Position 1 of the lookup spinner switches the form from email to ZIP code, and the
            // ZIP field appears once the selection listener runs.
            form.mContentViewBinding.orderBySpinner.setSelection(1);
            AppDriver.waitFor(() -> form.mContentViewBinding.zipTil.getVisibility() == View.VISIBLE);
            assertEquals("zip", form.getOrderType());
            // The last name is corrected together with the switch, so this submit matches by last
            // name and ZIP.
            form.mContentViewBinding.lastName.setText("Smith");
            form.mContentViewBinding.zip.setText("97201");
            form.mContentViewBinding.getSubmitButton().performClick();
            // A successful lookup opens that order's details screen.
            OrderDetailsActivity details = (OrderDetailsActivity) AppDriver.next(form);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(details).contains("Silk Blouse"));
            assertTrue(AppDriver.visibleTexts(details).contains("Order #000000104"));
        } finally {
            server.stop();
        }
    }
}
