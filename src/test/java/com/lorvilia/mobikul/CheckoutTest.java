/*
 * Robolectric tests for the shipping step of checkout, each run against a stub shop server started
 * and stopped per test. Helpers go through onboarding to home, optionally sign in, add a product
 * from its details page, open the cart sheet and proceed, either as Jane or as a guest who
 * supplies an address. shippingStep then waits until the step's address, methods, summary and
 * loader have settled, and lays out the window so dropdowns and choice rows exist. Fields are
 * found by a view tag equal to the attribute code, and their data bindings are taken from those
 * views. Results are checked against what the stub server stored in its ShopData, keyed by the
 * quote id.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CheckoutActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.user.AddressDetailsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import app.databinding.CheckoutShippingBinding2;
import app.databinding.SpinnerBinding;
import app.ui.listeners.CartBottomSheetFragment;
import app.ui.listeners.CheckoutFragment;
import app.ui.listeners.PaymentInfoFragment;
import app.ui.listeners.ProceedCheckoutBottomSheet;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/** Checkout's shipping step, from the cart's proceed to checkout to the payment step. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void aCustomerPicksAddressMethodAndFieldsAndReachesThePaymentStep() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = janesCheckout("101");
            CheckoutShippingBinding2 shipping = shippingStep(checkout);
            // The customer's address is picked; free shipping needs a subtotal of $150.
            assertTrue(shipping.getAddressText().getText().toString().contains("12 Elm Street"));
            assertFalse(radio(shipping, "freeshipping_freeshipping").isEnabled());
            assertTrue(AppDriver.visibleTexts(checkout).contains("Free Shipping is available for orders of $150.00 or more."));
            assertEquals("Fixed - $5.00", radio(shipping, "flatrate_flatrate").getText().toString());
            // The carriers' titles are in the app's semi-bold font.
            assertSame(TypefaceUtils.load(checkout.getAssets(), "fonts/Montserrat-SemiBold.ttf"), ((TextView) shipping.shippingMethodRg.getChildAt(0)).getTypeface());
            // The checkout's fields: dropdowns, text, rich editor, date, choices with and without pictures.
            assertTrue(AppDriver.visibleTexts(checkout).toString(), AppDriver.visibleTexts(checkout).containsAll(java.util.List.of("Building Type*", "Gate Code",
                    "Delivery Instructions", "Preferred Delivery Date", "Contact Times", "Morning", "Before noon", "Gift Box", "Ribbon")));

            pickMethod(shipping, "express_nextday");
            // The dropdown positions map to stored values through the shop's options:
            // building_type position 2 is saved as "apartment" and gift_wrap position 2 as "0".
            // For the choice fields, delivery_slot row 1 is saved as "pm" and packaging row 0 as
            // "box".
            select(shipping, "building_type", 2);
            select(shipping, "gift_wrap", 2);
            choose(shipping, "delivery_slot", 1);
            choose(shipping, "packaging", 0);
            ((TextView) DataBindingUtil.<app.databinding.FormFieldBase>getBinding(field(shipping, "gate_code")).tvValue).setText("B12");
            shipping.getNextButton().performClick();
            AppDriver.waitFor(() -> checkout.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentInfoFragment);

            // Jane's checkout is looked up in the server's data through her customer record's
            // quoteId.
            ShopData.Checkout saved = server.data().checkouts.get(server.data().customers.stream()
                    .filter(c -> c.email.equals("jane.doe@example.com")).findFirst().get().quoteId);
            assertEquals("12 Elm Street", saved.shippingAddress.street);
            // The three attributes are compared as one map. Map.of rejects null values, so a
            // missing attribute fails with a NullPointerException rather than an assertion
            // message.
            assertEquals(Map.of("building_type", "apartment", "gift_wrap", "0", "gate_code", "B12"),
                    Map.of("building_type", saved.attributes.get("building_type"), "gift_wrap", saved.attributes.get("gift_wrap"),
                            "gate_code", saved.attributes.get("gate_code")));
            // The choices, with and without pictures.
            assertEquals("pm", saved.attributes.get("delivery_slot"));
            assertEquals("box", saved.attributes.get("packaging"));
            // The payment step receives the chosen method in its arguments under "shippingMethod".
            assertEquals("express_nextday", checkout.getSupportFragmentManager().findFragmentById(R.id.container).requireArguments().getString("shippingMethod"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestEntersAnAddressAndReachesThePaymentStep() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // Contact Times starts with Afternoon ticked; the guest leaves it so.
            for (com.fasterxml.jackson.databind.JsonNode area : server.data().checkoutAttributes) {
                // path returns a missing node instead of null, so areas without an attributes
                // array are simply skipped. The cast to ObjectNode is needed to write the default
                // value in place.
                for (com.fasterxml.jackson.databind.JsonNode attribute : area.path("attributes")) {
                    if (attribute.path("attributeCode").asText().equals("contact_times")) {
                        ((com.fasterxml.jackson.databind.node.ObjectNode) attribute).put("defaultValue", "afternoon");
                    }
                }
            }
            // A guest without an address is sent to enter one first.
            CheckoutActivity checkout = guestCheckout("103");

            CheckoutShippingBinding2 shipping = shippingStep(checkout);
            assertTrue(shipping.getAddressText().getText().toString().contains("4 Harbour Road"));
            pickMethod(shipping, "flatrate_flatrate");
            select(shipping, "building_type", 1);
            // Here gift_wrap position 1 is saved as "1", unlike position 2 in the previous test.
            select(shipping, "gift_wrap", 1);
            shipping.getNextButton().performClick();
            AppDriver.waitFor(() -> checkout.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentInfoFragment);

            ShopData.Checkout saved = server.data().checkouts.get(AppSharedPref.getQuoteId(checkout));
            assertEquals("Sam Guest", saved.shippingAddress.name);
            assertEquals("sam@example.com", saved.email);
            assertEquals("1", saved.attributes.get("gift_wrap"));
            assertEquals("afternoon", saved.attributes.get("contact_times"));
            // The guest's address is also cached locally, read back through AppSharedPref.
            assertEquals("Sam", AppSharedPref.getCustomerCachedNewAddress(checkout).getFirstname());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedAndBackAsksBeforeLeaving() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = janesCheckout("101");
            CheckoutShippingBinding2 shipping = shippingStep(checkout);

            // Without a method the step goes nowhere.
            shipping.getNextButton().performClick();
            assertEquals(checkout.getString(R.string.shipping_method_select_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            pickMethod(shipping, "flatrate_flatrate");
            select(shipping, "gift_wrap", 1);
            shipping.getNextButton().performClick();
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(checkout.getString(R.string.input_value_is_not_valid), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(checkout.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckoutFragment);
            assertTrue(server.data().checkouts.values().stream().allMatch(c -> c.attributes.isEmpty()));

            checkout.onBackPressed();
            AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(checkout.getString(R.string.exit_checkout), ((TextView) leave.findViewById(android.R.id.message)).getText().toString());
            leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(checkout::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPhotoFieldAndARichEditorImageGoThroughThePickerAndCropper() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AccountInfoTest.grantStorage();
            CheckoutActivity checkout = janesCheckout("101");
            CheckoutShippingBinding2 shipping = shippingStep(checkout);

            app.databinding.ActionFooterBindingBase photo = DataBindingUtil.getBinding(field(shipping, "landmark_photo"));
            photo.button.performClick();
            AccountInfoTest.pickAndCrop(checkout);
            String picked = ((TextView) field(shipping, "landmark_photo").findViewById(R.id.tv_filepath)).getText().toString();
            assertTrue(picked, picked.startsWith("cropped") && picked.endsWith(".jpg"));
            // The photo is sent to the shop; its address there is the field's value.
            CheckoutFragment step = (CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container);
            AppDriver.waitFor(() -> String.valueOf(step.getAttributeValues().get("landmark_photo")).contains("/uploads/"));
            // Clearing the recorded toasts keeps the later wait from matching a toast shown before
            // the editor's image was picked.
            org.robolectric.shadows.ShadowToast.reset();

            app.databinding.RichTextFieldBinding notes = DataBindingUtil.getBinding(field(shipping, "delivery_instructions"));
            notes.child.imagePickButton.performClick();
            AccountInfoTest.pickAndCrop(checkout);
            AppDriver.waitFor(() -> "The image has been uploaded.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCustomerDeletedWhileCheckingOutIsSignedOutAndSentHome() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            add("101");
            shadowOf(home).clickMenuItem(R.id.home_menu_cart);
            CartBottomSheetFragment cart = cartOf(home);
            server.data().customers.removeIf(c -> c.email.equals("jane.doe@example.com"));
            cart.mContentViewBinding.proceedToCheckoutBtn.performClick();
            AccountLoginTest.tryingAgainSignsOutAndGoesHome(AppDriver.next(home));
        } finally {
            server.stop();
        }
    }

    @Test
    public void tryingAgainAfterTheShippingMethodsFailEmptiesAndReloadsThem() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CheckoutActivity checkout = janesCheckout("101");
            // A new address without its postcode: the shop can't rate it.
            enterAddress(checkout, shippingStep(checkout).addEditAddBtn, "Doe", "");
            AlertDialog error = shownDialog(null);
            assertEquals("Zip/Postal Code is a required field.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            assertTrue(AppDriver.visibleTexts(checkout).contains("Fixed - $5.00"));

            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shownDialog(error);
            assertFalse(AppDriver.visibleTexts(checkout).contains("Fixed - $5.00"));
            assertTrue(AppDriver.visibleTexts(checkout).contains(checkout.getString(R.string.no_shipping_methods)));
        } finally {
            server.stop();
        }
    }

    /** Taps the button and enters a new address for Jane (9 Oak Avenue, Chicago) on the screen it opens. */
    static void enterAddress(CheckoutActivity checkout, View button, String lastname, String postcode) {
        // The screen the button opens is never run. Its intent is taken and answered at once with
        // RESULT_OK and an address under "addressData", as if the form had been filled in.
        button.performClick();
        Intent addAddress = AppDriver.startedIntent(checkout);
        AddressDetailsData address = new AddressDetailsData();
        address.setFirstname("Jane");
        address.setLastname(lastname);
        address.getStreet().add("9 Oak Avenue");
        address.setCity("Chicago");
        address.setPostcode(postcode);
        address.setCountry_id("US");
        address.setTelephone("5550102");
        shadowOf(checkout).receiveResult(addAddress, Activity.RESULT_OK, new Intent().putExtra("addressData", address));
    }

    /** The alert dialog shown next, once it isn't the one given. */
    private static AlertDialog shownDialog(AlertDialog before) {
        // Passing null accepts any showing AlertDialog, while passing the earlier dialog waits for
        // a different one. This is how the retry's second error dialog is told apart from the
        // first.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Jane, signed in, with the product in her cart, proceeds to checkout from the cart. */
    static CheckoutActivity janesCheckout(String productId) throws java.io.IOException {
        // The cart is opened from the home menu after sign-in and the product add, and the
        // activity that follows must be a CheckoutActivity.
        HomeActivity home = homeAsNewUser();
        AppDriver.signIn("jane.doe@example.com", "Secret123");
        add(productId);
        return proceedFromCart(home);
    }

    /** As a guest with the product in the cart: checkout as a guest from the cart, entering the shipping address. */
    static CheckoutActivity guestCheckout(String productId) {
        // The guest path differs from Jane's: proceeding opens a ProceedCheckoutBottomSheet, whose
        // guest button starts checkout. Checkout itself starts the address screen with isGuestUser
        // set, and that screen is answered with Sam's address, including the email a guest has to
        // supply.
        HomeActivity home = homeAsNewUser();
        add(productId);
        shadowOf(home).clickMenuItem(R.id.home_menu_cart);
        cartOf(home).mContentViewBinding.proceedToCheckoutBtn.performClick();
        AppDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ProceedCheckoutBottomSheet") != null);
        ((ProceedCheckoutBottomSheet) home.getSupportFragmentManager().findFragmentByTag("ProceedCheckoutBottomSheet"))
                .mContentViewBinding.getGuestCheckoutBtn().performClick();
        CheckoutActivity checkout = (CheckoutActivity) AppDriver.next(home);
        Intent addAddress = AppDriver.startedIntent(checkout);
        assertTrue(addAddress.getBooleanExtra("isGuestUser", false));
        // The form is filled once the step's address reply is in.
        AppDriver.waitFor(() -> ((CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container))
                .mContentViewBinding.addressInfo != null);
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

    static CheckoutActivity proceedFromCart(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.home_menu_cart);
        // No wait comes between the click and AppDriver.next; the next activity is left to
        // AppDriver.
        cartOf(home).mContentViewBinding.proceedToCheckoutBtn.performClick();
        return (CheckoutActivity) AppDriver.next(home);
    }

    /** The shipping step once its address, methods and fields are shown. */
    static CheckoutShippingBinding2 shippingStep(CheckoutActivity checkout) {
        // Ready means the step fragment exists, its shipping methods are bound, its summary has
        // rows and the loader is not loading. Boolean.TRUE.equals treats a null loading value as
        // not loading.
        AppDriver.waitFor(() -> {
            CheckoutFragment step = (CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container);
            return step != null && step.mContentViewBinding.shippingMethods != null
                    && step.mContentViewBinding.summaryContainer.getChildCount() > 0 && !Boolean.TRUE.equals(checkout.getLoader().isLoading());
        });
        layout(checkout);
        return (CheckoutShippingBinding2) ((CheckoutFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.container)).mContentViewBinding;
    }

    private static AppCompatRadioButton radio(CheckoutShippingBinding2 shipping, String code) {
        // Each method row is tagged with its method code, and the radio inside is found by id. An
        // unknown code makes findViewWithTag return null and throws here.
        return ((View) shipping.shippingMethodRg.findViewWithTag(code)).findViewById(R.id.radio_button);
    }

    private static void pickMethod(CheckoutShippingBinding2 shipping, String code) {
        ((View) shipping.shippingMethodRg.findViewWithTag(code)).performClick();
        assertTrue(radio(shipping, code).isChecked());
    }

    static View field(CheckoutShippingBinding2 shipping, String code) {
        // Searches the whole step, so attribute codes and method codes share one tag space.
        return shipping.getRoot().findViewWithTag(code);
    }

    /** Picks the dropdown field's entry as a tap does (the list reports it on the next layout). */
    static void select(CheckoutShippingBinding2 shipping, String code, int position) {
        // The binding comes from the field's view. Casting the root's context to Activity only
        // works if the step's views were inflated with the activity as their context.
        SpinnerBinding dropdown = DataBindingUtil.getBinding(field(shipping, code));
        dropdown.spinner.setSelection(position);
        layout((Activity) shipping.getRoot().getContext());
        AppDriver.waitFor(() -> dropdown.spinner.getSelectedItemPosition() == position);
    }

    /** Taps the option of a choice field (radio rows, with or without pictures). */
    private static void choose(CheckoutShippingBinding2 shipping, String code, int position) {
        // position is an index among the recycler's laid-out children, not an adapter position, so
        // the rows must already be laid out. Rows bound as anything other than the two option
        // bindings throw a ClassCastException.
        app.databinding.RecyclerListBinding2 choice = DataBindingUtil.getBinding(field(shipping, code));
        androidx.databinding.ViewDataBinding row = DataBindingUtil.getBinding(choice.recyclerView.getChildAt(position));
        (row instanceof app.databinding.OptionItemBinding ? ((app.databinding.OptionItemBinding) row).radioButton
                : ((app.databinding.OptionItemBinding3) row).radioButton).performClick();
    }

    static void layout(Activity activity) {
        // The whole window is measured and laid out at an exact 1080 by 1920, so lists create
        // their rows and dropdowns report their selections. The main looper is then drained so
        // that posted callbacks run.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void add(String productId) {
        // The product page is started from the application context with the id and an empty name,
        // and the test waits until the product details are bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", "");
        ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(intent);
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        // The cart count is a static on BaseActivity's companion. Reading it before the click and
        // waiting for it to rise works whatever the cart held before, but it never checks by how
        // much it rose.
        int before = com.lorvilia.mobikul.activities.BaseActivity.Companion.getCartCount();
        page.mContentViewBinding.staticAddToCartButton.performClick();
        AppDriver.waitFor(() -> com.lorvilia.mobikul.activities.BaseActivity.Companion.getCartCount() > before);
        // Finishing the product page means the page does not stay open once the product is added.
        page.finish();
    }

    static CartBottomSheetFragment cartOf(HomeActivity home) {
        // The cart sheet counts as ready once it is added, its cart details are bound and its
        // loading flag is false. Until then a click on proceed could come before the cart has
        // loaded.
        AppDriver.waitFor(() -> {
            CartBottomSheetFragment cart = (CartBottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("CartBottomSheetFragment");
            return cart != null && cart.isAdded() && cart.mContentViewBinding.getCartDetails() != null
                    && !cart.mContentViewBinding.getLoading();
        });
        return (CartBottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("CartBottomSheetFragment");
    }

    static HomeActivity homeAsNewUser() {
        // The same onboarding steps as CatalogTest.toHome: two footer clicks with a wait for pager
        // page 1 in between, and the activity that follows must be a HomeActivity.
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }
}
