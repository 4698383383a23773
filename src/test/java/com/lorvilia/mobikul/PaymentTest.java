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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.CheckoutActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.OrderPlacedActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.activities.WebPaymentActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.user.AddressDetailsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.databinding.CheckoutReviewBinding2;
import app.databinding.CheckoutShippingBinding2;
import app.databinding.MultiselectInputBinding;
import app.databinding.OptionCheckBinding;
import app.databinding.SpinnerBinding;
import app.ui.listeners.AccountFragment;
import app.ui.listeners.CheckoutFragment;
import app.ui.listeners.ImagePickerFragment;
import app.ui.listeners.PaymentInfoFragment;
import app.ui.listeners.ProceedCheckoutBottomSheet;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/** Checkout's review & payment step: placing the order, web payment, the order-placed screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void aCustomerPlacesAnOrderThatShowsOnTheOrderPlacedScreenAndInTheShop() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            CheckoutActivity checkout = proceedFromCart(home);
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            List<String> texts = AppDriver.visibleTexts(checkout);
            assertTrue(texts.contains("Linen Summer Dress"));
            assertTrue(texts.contains("Flat Rate - Fixed"));
            assertTrue(texts.contains("Check / Money order"));
            // The fields filled in at the shipping step.
            assertTrue(texts.contains("Building Type"));
            assertTrue(texts.contains("House"));
            assertEquals("$49.00", payment.getBinding().cartTotalText.getText().toString());

            pay(payment, "checkmo");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            OrderPlacedActivity placed = (OrderPlacedActivity) AppDriver.next(checkout);

            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertTrue(AppDriver.visibleTexts(placed).contains("Your order number is: #" + order.incrementId));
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
            HomeActivity home = homeAsNewUser();
            add("103");
            CheckoutActivity checkout = guestCheckout(home);
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "webpay");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();

            Intent pageIntent = AppDriver.startedIntent(checkout);
            WebPaymentActivity page = (WebPaymentActivity) AppDriver.startFrom(pageIntent);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertEquals("pending_payment", order.state);
            WebView web = findWebView(page.getWindow().getDecorView());
            assertEquals(pageIntent.getStringExtra("startPaymentUrl"), shadowOf(web).getLastLoadedUrl());
            // The buyer taps "Pay now"; the page the web view reaches ends the payment.
            String paid = "http://127.0.0.1:" + AppDriver.PORT + "/webpayment/success?orderId=" + order.incrementId;
            try (InputStream in = new URL(paid).openStream()) {
                in.readAllBytes();
            }
            shadowOf(web).getWebViewClient().onPageFinished(web, paid);
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals("processing", order.state);

            shadowOf(checkout).receiveResult(pageIntent, Activity.RESULT_OK, null);
            OrderPlacedActivity placed = (OrderPlacedActivity) AppDriver.next(checkout);
            assertTrue(AppDriver.visibleTexts(placed).contains("Your order number is: #" + order.incrementId));
            assertEquals("sam@example.com", order.email);
            assertEquals("", order.customerEmail);

            placed.mContentViewBinding.createAccountButton.performClick();
            AppDriver.waitFor(() -> {
                ImagePickerFragment signUp = (ImagePickerFragment) placed.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment");
                return signUp != null && signUp.mContentViewBinding.getFormModel() != null;
            });
            ImagePickerFragment signUp = (ImagePickerFragment) placed.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment");
            assertEquals("Sam", signUp.mContentViewBinding.getFormModel().getFirstName());
            assertEquals("Guest", signUp.mContentViewBinding.getFormModel().getLastName());
            assertEquals("sam@example.com", signUp.mContentViewBinding.getFormModel().getEmailAddr());
            assertEquals(order.incrementId, signUp.mContentViewBinding.getFormModel().getOrderId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void placingWithoutAPaymentMethodOrTheTermsIsRefused() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            CheckoutActivity checkout = proceedFromCart(home);
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            int orders = server.data().orders.size();

            payment.getBinding().editAddressButton.performClick();
            assertEquals(checkout.getString(R.string.payment_method_select_error), ShadowToast.getTextOfLatestToast());
            pay(payment, "cashondelivery");
            payment.getBinding().editAddressButton.performClick();
            assertEquals(checkout.getString(R.string.condition), ShadowToast.getTextOfLatestToast());
            assertEquals(orders, server.data().orders.size());
            assertNull(shadowOf(checkout).peekNextStartedActivity());

            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            AppDriver.next(checkout);
            assertEquals("Cash On Delivery", server.data().orders.get(orders).paymentMethod);
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingTheShopsPaymentPageCancelsTheOrder() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            int stock = server.data().product("101").stock;
            CheckoutActivity checkout = proceedFromCart(home);
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            pay(payment, "webpay");
            acceptTerms(checkout, payment);
            payment.getBinding().editAddressButton.performClick();
            WebPaymentActivity page = (WebPaymentActivity) AppDriver.next(checkout);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertEquals(stock - 1, server.data().product("101").stock);

            String canceled = "http://127.0.0.1:" + AppDriver.PORT + "/webpayment/cancel?orderId=" + order.incrementId;
            try (InputStream in = new URL(canceled).openStream()) {
                in.readAllBytes();
            }
            WebView web = findWebView(page.getWindow().getDecorView());
            shadowOf(web).getWebViewClient().onPageFinished(web, canceled);
            assertEquals(checkout.getString(R.string.payment_denied), ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
            assertTrue(page.isFinishing());
            assertEquals("canceled", order.state);
            assertEquals(stock, server.data().product("101").stock);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDiscountCodeOnThePaymentStepChangesTheTotalAndCanBeCanceled() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            CheckoutActivity checkout = proceedFromCart(home);
            CheckoutReviewBinding2 binding = paymentStep(checkout, "flatrate_flatrate").getBinding();

            binding.couponEditText.setText("NOPE");
            binding.couponApplyButton.performClick();
            AppDriver.waitFor(() -> "The coupon code \"NOPE\" is not valid.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("$49.00", binding.cartTotalText.getText().toString());

            binding.couponEditText.setText("SAVE10");
            binding.couponApplyButton.performClick();
            AppDriver.waitFor(() -> "$44.60".equals(binding.cartTotalText.getText().toString()));
            assertEquals(View.VISIBLE, binding.totalText.getVisibility());
            assertEquals(View.GONE, binding.couponApplyButton.getVisibility());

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
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            CheckoutActivity checkout = proceedFromCart(home);
            PaymentInfoFragment payment = paymentStep(checkout, "flatrate_flatrate");
            CheckoutReviewBinding2 binding = payment.getBinding();

            binding.sameAsShippingSwitch.performClick();
            assertFalse(binding.addressInfo.getSameAsShipping());
            binding.titleText.performClick();
            Intent addAddress = AppDriver.startedIntent(checkout);
            AddressDetailsData address = new AddressDetailsData();
            address.setFirstname("Jane");
            address.setLastname("Billing");
            address.getStreet().add("9 Oak Avenue");
            address.setCity("Chicago");
            address.setPostcode("60601");
            address.setCountry_id("US");
            address.setTelephone("5550102");
            shadowOf(checkout).receiveResult(addAddress, Activity.RESULT_OK, new Intent().putExtra("addressData", address));
            AppDriver.waitFor(() -> binding.addressText.getText().toString().contains("9 Oak Avenue"));

            pay(payment, "checkmo");
            acceptTerms(checkout, payment);
            binding.editAddressButton.performClick();
            AppDriver.next(checkout);
            ShopData.Order order = server.data().orders.get(server.data().orders.size() - 1);
            assertEquals("Jane Billing", order.billingAddress.name);
            assertEquals("9 Oak Avenue", order.billingAddress.street);
            assertEquals("12 Elm Street", order.shippingAddress.street);
        } finally {
            server.stop();
        }
    }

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
        CheckoutShippingBinding2 shipping = shippingStep(checkout);
        ((View) shipping.shippingMethodRg.findViewWithTag(method)).performClick();
        select(shipping, "building_type", 1);
        select(shipping, "gift_wrap", 1);
        shipping.getNextButton().performClick();
        AppDriver.waitFor(() -> {
            Object step = checkout.getSupportFragmentManager().findFragmentById(R.id.container);
            return step instanceof PaymentInfoFragment && ((PaymentInfoFragment) step).getBinding().reviewsAndPayments != null
                    && ((PaymentInfoFragment) step).getBinding().paymentGroup.getChildCount() > 0
                    && !Boolean.TRUE.equals(checkout.getLoader().isLoading());
        });
        layout(checkout);
        return (PaymentInfoFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void pay(PaymentInfoFragment payment, String code) {
        ((View) payment.getBinding().paymentGroup.findViewWithTag(code)).performClick();
    }

    /** Checks the terms box of the order summary. */
    private static void acceptTerms(CheckoutActivity checkout, PaymentInfoFragment payment) {
        CheckoutReviewBinding2 binding = payment.getBinding();
        MultiselectInputBinding terms = DataBindingUtil.getBinding(binding.layoutTwo.findViewWithTag("accept_terms"));
        layout(checkout);
        RecyclerView options = terms.recyclerView;
        OptionCheckBinding box = DataBindingUtil.getBinding(options.getChildAt(0));
        box.checkBox.performClick();
    }

    private static CheckoutActivity proceedFromCart(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.home_menu_cart);
        cartOf(home).mContentViewBinding.proceedToCheckoutBtn.performClick();
        return (CheckoutActivity) AppDriver.next(home);
    }

    /** As a guest: checkout as a guest from the cart, entering the shipping address. */
    private static CheckoutActivity guestCheckout(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.home_menu_cart);
        cartOf(home).mContentViewBinding.proceedToCheckoutBtn.performClick();
        AppDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ProceedCheckoutBottomSheet") != null);
        ((ProceedCheckoutBottomSheet) home.getSupportFragmentManager().findFragmentByTag("ProceedCheckoutBottomSheet"))
                .mContentViewBinding.getGuestCheckoutBtn().performClick();
        CheckoutActivity checkout = (CheckoutActivity) AppDriver.next(home);
        Intent addAddress = AppDriver.startedIntent(checkout);
        AddressDetailsData address = new AddressDetailsData();
        address.setFirstname("Sam");
        address.setLastname("Guest");
        address.getStreet().add("4 Harbour Road");
        address.setCity("Portland");
        address.setPostcode("97201");
        address.setCountry_id("US");
        address.setTelephone("5550199");
        address.setEmail("sam@example.com");
        shadowOf(checkout).receiveResult(addAddress, Activity.RESULT_OK, new Intent().putExtra("addressData", address));
        return checkout;
    }

    private static CheckoutShippingBinding2 shippingStep(CheckoutActivity checkout) {
        AppDriver.waitFor(() -> {
            CheckoutFragment step = (CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container);
            return step != null && step.mContentViewBinding.shippingMethods != null
                    && step.mContentViewBinding.summaryContainer.getChildCount() > 0 && !Boolean.TRUE.equals(checkout.getLoader().isLoading());
        });
        layout(checkout);
        return (CheckoutShippingBinding2) ((CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container)).mContentViewBinding;
    }

    private static void select(CheckoutShippingBinding2 shipping, String code, int position) {
        SpinnerBinding dropdown = DataBindingUtil.getBinding(shipping.getRoot().findViewWithTag(code));
        dropdown.spinner.setSelection(position);
        layout((Activity) shipping.getRoot().getContext());
        AppDriver.waitFor(() -> dropdown.spinner.getSelectedItemPosition() == position);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void add(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", "");
        ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(intent);
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        int before = BaseActivity.Companion.getCartCount();
        page.mContentViewBinding.staticAddToCartButton.performClick();
        AppDriver.waitFor(() -> BaseActivity.Companion.getCartCount() > before);
        page.finish();
    }

    private static AccountFragment cartOf(HomeActivity home) {
        AppDriver.waitFor(() -> {
            AccountFragment cart = (AccountFragment) home.getSupportFragmentManager().findFragmentByTag("AccountFragment");
            return cart != null && cart.isAdded() && cart.mContentViewBinding.getCartDetails() != null
                    && !cart.mContentViewBinding.getLoading();
        });
        return (AccountFragment) home.getSupportFragmentManager().findFragmentByTag("AccountFragment");
    }

    private static HomeActivity homeAsNewUser() {
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }
}
