/*
 * Drives checkout's review-and-payment step on Robolectric, both for a signed-in customer and for
 * a guest, starting from CheckoutTest's ready checkouts. paymentStep picks a shipping method,
 * fills the shipping step's required dropdowns and waits until the payment fragment is loaded with
 * the loader idle. pay then taps a payment method by its tag, and acceptTerms ticks the terms
 * option. On this step the editAddressButton is what places the order. Results are checked in the
 * app's screens and toasts, and in the server's order, cart, checkout and stock data. The web
 * payment tests fetch the server's success or cancel URL directly and then report that page to the
 * web view client, because Robolectric's WebView does not fetch pages.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.CheckoutActivity;
import com.lorvilia.mobikul.activities.OrderPlacedActivity;
import com.lorvilia.mobikul.activities.WebPaymentActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.databinding.CheckoutReviewBinding2;
import app.databinding.CheckoutShippingBinding2;
import app.databinding.MultiselectInputBinding;
import app.databinding.OptionCheckBinding;
import app.databinding.SpinnerBinding;
import app.ui.listeners.SignUpBottomSheetFragment;
import app.ui.listeners.PaymentInfoFragment;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/** Checkout's review & payment step: placing the order, web payment, the order-placed screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void aCustomerPlacesAnOrderThatShowsOnTheOrderPlacedScreenAndInTheShop() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // Product 101 is already in the signed-in customer's cart when CheckoutTest hands over
            // the checkout.
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            List<String> texts = AppDriver.visibleTexts(checkout);
            assertTrue(texts.contains("Linen Summer Dress"));
            assertTrue(texts.contains("Flat Rate - Fixed"));
            assertTrue(texts.contains("Check / Money order"));
            // The fields filled in at the shipping step.
            assertTrue(texts.contains("Building Type"));
            assertTrue(texts.contains("House"));
            // The $49.00 total covers the dress and the flat-rate shipping, before any coupon.
            assertEquals("$49.00", payment.getBinding().cartTotalText.getText().toString());

            pay(payment, "checkmo");
            acceptTerms(checkout, payment);
            // On this step the editAddressButton places the order.
            payment.getBinding().editAddressButton.performClick();
            OrderPlacedActivity placed = (OrderPlacedActivity) AppDriver.next(checkout);

            // The server adds orders to the end of its list, so the newest entry is the order just
            // placed.
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertTrue(AppDriver.visibleTexts(placed).contains("Your order number is: #" + order.incrementId));
            // A signed-in customer already has an account, so the create-account offer is hidden.
            assertEquals(View.GONE, placed.mContentViewBinding.createAccountLayout.getVisibility());
            assertEquals("jane.doe@example.com", order.customerEmail);
            assertEquals("Check / Money order", order.paymentMethod);
            assertEquals("Flat Rate - Fixed", order.shippingMethod);
            assertEquals("12 Elm Street", order.shippingAddress.street);
            assertEquals("101", order.items.get(0).productId);
            // It heads the customer's orders.
            assertEquals(order.incrementId, new ObjectMapper().readTree(new URL("http://127.0.0.1:" + AppDriver.PORT
                    + "/api/customer/orders?customerToken=" + AppSharedPref.getCustomerToken(placed))).path("orderList").get(0).path("orderId").asText());
            assertTrue(checkout.isFinishing());
            // Placing the order empties both the app's cart count and the customer's cart on the
            // server, found through the customer's quote id.
            assertEquals(0, BaseActivity.Companion.getCartCount());
            assertTrue(server.data().carts.get(server.data().customers.stream()
                    .filter(c -> c.email.equals("jane.doe@example.com")).findFirst().get().quoteId).isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestPaysOnTheShopsPaymentPageAndIsOfferedAnAccountFilledInFromTheOrder() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.guestCheckout("103");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "webpay");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();

            // The web payment screen is started by hand from the recorded intent, so the test
            // holds the activity and its web view.
            Intent pageIntent = AppDriver.startedIntent(checkout);
            WebPaymentActivity page = (WebPaymentActivity) AppDriver.startFrom(pageIntent);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            // The order exists before payment, waiting in the pending_payment state.
            assertEquals("pending_payment", order.state);
            WebView web = findWebView(page.getWindow().getDecorView());
            // The web view loads exactly the payment URL passed in the intent.
            assertEquals(pageIntent.getStringExtra("startPaymentUrl"), shadowOf(web).getLastLoadedUrl());
            // The buyer taps "Pay now"; the page the web view reaches ends the payment.
            String paid = "http://127.0.0.1:" + AppDriver.PORT + "/webpayment/success?orderId=" + order.incrementId;
            // Requesting the success URL makes the server mark the order paid, standing in for the
            // page the web view would reach.
            try (InputStream in = new URL(paid).openStream()) {
                in.readAllBytes();
            }
            // Reporting the finished success page to the web view client is what ends the payment
            // screen with RESULT_OK.
            shadowOf(web).getWebViewClient().onPageFinished(web, paid);
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals("processing", order.state);

            // The result is handed back to checkout by hand, as onActivityResult would deliver it,
            // and checkout then opens the order-placed screen.
            shadowOf(checkout).receiveResult(pageIntent, Activity.RESULT_OK, null);
            OrderPlacedActivity placed = (OrderPlacedActivity) AppDriver.next(checkout);
            assertTrue(AppDriver.visibleTexts(placed).contains("Your order number is: #" + order.incrementId));
            assertEquals("sam@example.com", order.email);
            // A guest order keeps the buyer's email but has an empty customer email.
            assertEquals("", order.customerEmail);

            placed.mContentViewBinding.createAccountButton.performClick();
            // The sign-up sheet and its form model are both created after the tap, so the wait
            // needs both.
            AppDriver.waitFor(() -> {
                SignUpBottomSheetFragment signUp = (SignUpBottomSheetFragment) placed.getSupportFragmentManager().findFragmentByTag("SignUpBottomSheetFragment");
                return signUp != null && signUp.mContentViewBinding.getFormModel() != null;
            });
            SignUpBottomSheetFragment signUp = (SignUpBottomSheetFragment) placed.getSupportFragmentManager().findFragmentByTag("SignUpBottomSheetFragment");
            // The form is filled in from the guest order's name, email and order id.
            assertEquals("Sam", signUp.mContentViewBinding.getFormModel().getFirstName());
            assertEquals("Guest", signUp.mContentViewBinding.getFormModel().getLastName());
            assertEquals("sam@example.com", signUp.mContentViewBinding.getFormModel().getEmailAddr());
            assertEquals(order.incrementId, signUp.mContentViewBinding.getFormModel().getOrderId());
            // The sheet's own fields are built over this screen too, dropdowns among them.
            SpinnerBinding heardFrom = DataBindingUtil.getBinding(signUp.mContentViewBinding.buttonContainer.findViewWithTag("heard_from"));
            // Position 1 of the dropdown is the first real choice returned for the heard_from
            // field.
            assertEquals("From a friend", heardFrom.spinner.getItemAtPosition(1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aShippingFieldHoldingACommaLetsTheOrderBePlaced() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            CheckoutShippingBinding2 shipping = CheckoutTest.shippingStep(checkout);
            ((TextView) DataBindingUtil.<app.databinding.FormFieldBase>getBinding(CheckoutTest.field(shipping, "gate_code")).tvValue).setText("B12, back door");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "checkmo");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            assertTrue(AppDriver.next(checkout) instanceof OrderPlacedActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aChoiceNeverTappedIsNeitherKeptNorShownOnTheReview() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            // Another address keeps the step's fields as they were.
            CheckoutTest.enterAddress(checkout, CheckoutTest.shippingStep(checkout).addEditAddBtn, "Doe", "60601");
            paymentStep(checkout, "flatrate_flatrate");
            // The delivery slot was never chosen, so the server stores an empty value for it.
            assertEquals("", server.data().checkouts.get(server.data().customers.stream()
                    .filter(c -> c.email.equals("jane.doe@example.com")).findFirst().get().quoteId).attributes.get("delivery_slot"));
            // An empty choice also leaves its label off the review.
            assertFalse(AppDriver.visibleTexts(checkout).contains("Delivery Slot"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void placingWithoutAPaymentMethodOrTheTermsIsRefused() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            // The order count is recorded before any attempt, so the refused attempts can be shown
            // to add nothing.
            int orders = server.data().orders.size();

            // With no payment method chosen, the place button only shows a toast.
            payment.getBinding().editAddressButton.performClick();
            assertEquals(checkout.getString(R.string.payment_method_select_error), ShadowToast.getTextOfLatestToast());
            pay(payment, "cashondelivery");
            // With a method chosen but the terms not accepted, a different toast is shown.
            payment.getBinding().editAddressButton.performClick();
            assertEquals(checkout.getString(R.string.condition), ShadowToast.getTextOfLatestToast());
            assertEquals(orders, server.data().orders.size());
            // No screen was started by either refused attempt.
            assertNull(shadowOf(checkout).peekNextStartedActivity());

            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            AppDriver.next(checkout);
            // The first new order sits at the index equal to the old count.
            assertEquals("Cash On Delivery", server.data().orders.get(orders).paymentMethod);
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingTheShopsPaymentPageCancelsTheOrder() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            // The stock is read before checkout, so the drop on placing the order and the restore
            // on cancel can be compared with it.
            int stock = server.data().product("101").stock;
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "webpay");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            WebPaymentActivity page = (WebPaymentActivity) AppDriver.next(checkout);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            // Placing the order takes one unit of product 101 out of stock.
            assertEquals(stock - 1, server.data().product("101").stock);

            String canceled = "http://127.0.0.1:" + AppDriver.PORT + "/webpayment/cancel?orderId=" + order.incrementId;
            // Requesting the cancel URL makes the server cancel the order.
            try (InputStream in = new URL(canceled).openStream()) {
                in.readAllBytes();
            }
            WebView web = findWebView(page.getWindow().getDecorView());
            // Reporting the cancel page to the web view client makes the screen deny the payment
            // and finish with RESULT_CANCELED.
            shadowOf(web).getWebViewClient().onPageFinished(web, canceled);
            assertEquals(checkout.getString(R.string.payment_denied), ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
            assertTrue(page.isFinishing());
            assertEquals("canceled", order.state);
            // Cancelling the order returns the reserved unit to stock.
            assertEquals(stock, server.data().product("101").stock);
        } finally {
            server.stop();
        }
    }

    @Test
    public void backingOutOfTheShopsPaymentPageAsksFirstAndDeniesThePayment() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "webpay");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            WebPaymentActivity page = (WebPaymentActivity) AppDriver.next(checkout);

            // Pressing back does not leave at once but asks for confirmation first.
            page.onBackPressed();
            androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The negative button keeps the buyer on the payment page.
            ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.waitFor(() -> !ask.isShowing());
            assertFalse(page.isFinishing());
            page.onBackPressed();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(page::isFinishing);
            assertEquals(checkout.getString(R.string.payment_denied), ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDiscountCodeOnThePaymentStepChangesTheTotalAndCanBeCanceled() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            CheckoutReviewBinding2 binding = paymentStep(checkout, "flatrate_flatrate").getBinding();

            binding.couponEditText.setText("NOPE");
            binding.couponApplyButton.performClick();
            // An unknown code only produces the server's message as a toast, and the total is left
            // as it was.
            AppDriver.waitFor(() -> "The coupon code \"NOPE\" is not valid.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("$49.00", binding.cartTotalText.getText().toString());

            binding.couponEditText.setText("SAVE10");
            binding.couponApplyButton.performClick();
            // SAVE10 lowers the total from $49.00 to $44.60, a difference of $4.40.
            AppDriver.waitFor(() -> "$44.60".equals(binding.cartTotalText.getText().toString()));
            assertEquals(View.VISIBLE, binding.totalText.getVisibility());
            // While a coupon is applied, the apply button is hidden and totalText is shown.
            assertEquals(View.GONE, binding.couponApplyButton.getVisibility());

            // Tapping totalText removes the coupon, which restores the total and the apply button.
            binding.totalText.performClick();
            AppDriver.waitFor(() -> "$49.00".equals(binding.cartTotalText.getText().toString()));
            assertEquals(View.VISIBLE, binding.couponApplyButton.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherBillingAddressEnteredOnThePaymentStepGoesWithTheOrder() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = CheckoutTest.janesCheckout("101");
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            CheckoutReviewBinding2 binding = payment.getBinding();

            // Switching off "same as shipping" lets a separate billing address be entered.
            binding.sameAsShippingSwitch.performClick();
            assertFalse(binding.addressInfo.getSameAsShipping());
            // titleText opens the address form, and the entered address uses "Billing" as its last
            // name and 60601 as its ZIP code.
            CheckoutTest.enterAddress(checkout, binding.titleText, "Billing", "60601");
            // The address text shows the new billing street once the entered address has been
            // applied.
            AppDriver.waitFor(() -> binding.addressText.getText().toString().contains("9 Oak Avenue"));

            pay(payment, "checkmo");
            acceptTerms(checkout, payment);
            binding.editAddressButton.performClick();
            AppDriver.next(checkout);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertEquals("Jane Billing", order.billingAddress.name);
            assertEquals("9 Oak Avenue", order.billingAddress.street);
            // The shipping address stays the one chosen at the shipping step.
            assertEquals("12 Elm Street", order.shippingAddress.street);
        } finally {
            server.stop();
        }
    }

    /**
     * Searches depth first and returns the first WebView found, or null if the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the shipping method (and the step's required fields) and goes on to the payment step, once it is loaded. */
    private static PaymentInfoFragment paymentStep(CheckoutActivity checkout, String method) {
        CheckoutShippingBinding2 shipping = CheckoutTest.shippingStep(checkout);
        ((View) shipping.shippingMethodRg.findViewWithTag(method)).performClick();
        // Position 1 of each required dropdown is picked, so the step's checks pass before Next is
        // tapped.
        CheckoutTest.select(shipping, "building_type", 1);
        CheckoutTest.select(shipping, "gift_wrap", 1);
        shipping.getNextButton().performClick();
        // The step counts as ready only when the container shows the payment fragment with its
        // review data and at least one payment option, and the loader is no longer busy.
        AppDriver.waitFor(() -> {
            Object step = checkout.getSupportFragmentManager().findFragmentById(R.id.container);
            return step instanceof PaymentInfoFragment && ((PaymentInfoFragment) step).getBinding().reviewsAndPayments != null
                    && ((PaymentInfoFragment) step).getBinding().paymentGroup.getChildCount() > 0
                    && !Boolean.TRUE.equals(checkout.getLoader().isLoading());
        });
        // Lays out the checkout's views after loading, so lists on the step have rows for later
        // lookups.
        CheckoutTest.layout(checkout);
        return (PaymentInfoFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void pay(PaymentInfoFragment payment, String code) {
        ((View) payment.getBinding().paymentGroup.findViewWithTag(code)).performClick();
    }

    /** Checks the terms box of the order summary. */
    private static void acceptTerms(CheckoutActivity checkout, PaymentInfoFragment payment) {
        CheckoutReviewBinding2 binding = payment.getBinding();
        // The terms are a multiselect field tagged accept_terms inside the review's second layout.
        MultiselectInputBinding terms = DataBindingUtil.getBinding(binding.layoutTwo.findViewWithTag("accept_terms"));
        // The option list is laid out first, because getChildAt(0) returns null until its rows
        // exist.
        CheckoutTest.layout(checkout);
        RecyclerView options = terms.recyclerView;
        OptionCheckBinding box = DataBindingUtil.getBinding(options.getChildAt(0));
        // The first and only option is the terms checkbox, and tapping it ticks the box.
        box.checkBox.performClick();
    }
}
