/*
 * Exercises the cart against ShopServer. Each test starts the server, reaches HomeActivity through
 * the splash and on-boarding screens, opens product pages directly by intent and taps the app's
 * own buttons, then checks toast texts, the cart count in BaseActivity.Companion and the lines,
 * coupons, wish lists and price requests stored in server.data(). cartOf, row, totals and
 * waitForTotals read the cart bottom sheet only once it has finished loading, since its content
 * arrives after it is shown. add assumes every add raises the cart count by exactly one, and open
 * waits for a product page's details before it is used.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.catalog.PriceDetailsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.databinding.AddToCartPopupBinding2;
import app.databinding.CarouselBinding2;
import app.databinding.ItemCartItemListBinding;
import app.ui.listeners.CartBottomSheetFragment;
import app.ui.listeners.HideSignupFragment;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/** Adding to the cart from the product page, and the cart sheet, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void aNewUserAddsFromTheProductPageAndBuyNowOpensTheCart() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            ProductDetailsActivity page = open("101");
            // The steppers: minus stops at 1, plus gives 2.
            page.mContentViewBinding.mWishIcon.performClick();
            assertEquals("1", page.mContentViewBinding.getProductDetails().getQty());
            page.mContentViewBinding.mCompareIcon.performClick();
            // Added with a quantity of 2, so the count below counts pieces, not lines.
            page.mContentViewBinding.staticAddToCartButton.performClick();
            AppDriver.waitFor(() -> BaseActivity.Companion.getCartCount() == 2);
            assertEquals("You added Linen Summer Dress to your shopping cart.", ShadowToast.getTextOfLatestToast());
            // The quote id is saved when the first item creates a cart; "0" means no cart yet, as
            // the stock test checks.
            String quoteId = AppSharedPref.getQuoteId(page);
            assertNotEquals("0", quoteId);
            assertEquals(2, server.data().carts.get(quoteId).get(0).qty);

            // Buy now adds the same 2 again to the existing line, 2 + 2 = 4, and opens the cart
            // sheet.
            page.mContentViewBinding.staticBuyNowButton.performClick();
            CartBottomSheetFragment cart = cartOf(page);
            assertEquals(4, server.data().carts.get(quoteId).get(0).qty);
            assertEquals("Qty: 4", row(cart, 0).qtyText.getText().toString());
            // Four dresses at $44.00 each give $176.00.
            assertEquals("Total: $176.00", cart.mContentViewBinding.cartTotalText.getText().toString());

            // The home page's cart item follows.
            android.view.Menu menu = new android.widget.PopupMenu(home, home.getWindow().getDecorView()).getMenu();
            home.onCreateOptionsMenu(menu);
            home.onPrepareOptionsMenu(menu);
            assertEquals("Cart (4)", menu.findItem(R.id.home_menu_cart).getTitle().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aHomeTileAddsOnePieceToTheCart() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            // Home rows are bound asynchronously, so the first carousel row must exist before its
            // tile is tapped.
            AppDriver.waitFor(() -> newArrivals(home) != null);
            // A tile adds exactly one piece, unlike the product page's quantity stepper.
            newArrivals(home).productItemOne.addToCart.performClick();
            AppDriver.waitFor(() -> BaseActivity.Companion.getCartCount() == 1);
            assertEquals("You added Linen Summer Dress to your shopping cart.", ShadowToast.getTextOfLatestToast());
            // The first line of the cart kept under the home's quote id.
            ShopData.OrderLine line = server.data().carts.get(AppSharedPref.getQuoteId(home)).get(0);
            assertEquals("101", line.productId);
            assertEquals(1, line.qty);
        } finally {
            server.stop();
        }
    }

    @Test
    public void addingChecksStockAndRequiredOptions() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            homeAsNewUser();
            ProductDetailsActivity soldOut = open("102");
            soldOut.mContentViewBinding.staticAddToCartButton.performClick();
            // Waiting on the toast text because the stock check is answered by the server on
            // another thread.
            AppDriver.waitFor(() -> "Wrap Midi Dress is out of stock.".equals(ShadowToast.getTextOfLatestToast()));

            ProductDetailsActivity withOptions = open("105");
            withOptions.mContentViewBinding.staticAddToCartButton.performClick();
            AppDriver.waitFor(() -> "Please choose the options of Oxford Shirt.".equals(ShadowToast.getTextOfLatestToast()));

            // Five in stock: six are too many.
            ProductDetailsActivity blouse = open("104");
            // The quantity is set on the model directly, past what the steppers would allow.
            blouse.mContentViewBinding.getProductDetails().setQty("6");
            blouse.mContentViewBinding.staticAddToCartButton.performClick();
            AppDriver.waitFor(() -> "The requested quantity of Silk Blouse is not available.".equals(ShadowToast.getTextOfLatestToast()));

            // None of the three refused adds created a cart: the server holds no carts and the
            // quote id stays "0".
            assertTrue(server.data().carts.isEmpty());
            assertEquals("0", AppSharedPref.getQuoteId(blouse));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCartFromTheHomeIconChangesQuantityRemovesAndEmptiesWithTotalsInTheCurrency() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            // Set before adding so the totals come back in euros.
            AppSharedPref.setCurrencyCode(home, "EUR");
            add("101");
            add("103");

            shadowOf(home).clickMenuItem(R.id.home_menu_cart);
            CartBottomSheetFragment cart = cartOf(home);
            assertEquals(2, cart.mContentViewBinding.cartItemsRv.getAdapter().getItemCount());
            assertEquals(List.of("Subtotal €57.96", "Grand Total €57.96"), totals(cart));

            // Row 1 is the Cotton Tee line; one more piece adds €17.48, so 57.96 + 17.48 = 75.44.
            row(cart, 1).qtyPlusBtn.performClick();
            waitForTotals(cart, List.of("Subtotal €75.44", "Grand Total €75.44"));
            // One dress and two tees.
            assertEquals(3, BaseActivity.Companion.getCartCount());

            // Typed in: more than the 40 in stock is refused and nothing changes.
            row(cart, 1).qtyText.performClick();
            // The latest dialog is the quantity dialog opened by tapping the quantity text.
            AlertDialog qtyDialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((android.widget.EditText) qtyDialog.findViewById(R.id.qty_input)).setText("41");
            qtyDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> "The requested quantity of Cotton Tee is not available.".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal the tee line still holds 2.
            assertEquals(2, server.data().carts.get(AppSharedPref.getQuoteId(home)).get(1).qty);

            // Removing the dress line, €40.48, leaves 75.44 − 40.48 = 34.96, the two tees.
            row(cart, 0).removeItemBtn.performClick();
            waitForTotals(cart, List.of("Subtotal €34.96", "Grand Total €34.96"));
            assertEquals(1, cart.mContentViewBinding.cartItemsRv.getAdapter().getItemCount());

            cart.mContentViewBinding.emptyCartBtn.performClick();
            // Emptying asks for confirmation first; nothing is sent until the positive button is
            // pressed.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The empty-cart text marks the emptied sheet; the count drops to 0 and the server
            // keeps the quote with no lines.
            AppDriver.waitFor(() -> cart.mContentViewBinding.emptyCartText.getVisibility() == View.VISIBLE);
            assertEquals(0, BaseActivity.Companion.getCartCount());
            assertTrue(server.data().carts.get(AppSharedPref.getQuoteId(home)).isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void couponsFromTheShopDataApplyAndOthersAreRefused() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            add("103");
            shadowOf(home).clickMenuItem(R.id.home_menu_cart);
            CartBottomSheetFragment cart = cartOf(home);

            // Asserted without waiting: an empty code is refused before any request is made.
            cart.mContentViewBinding.applyCouponBtn.performClick();
            assertEquals("Please enter a coupon code.", ShadowToast.getTextOfLatestToast());

            coupon(cart, "NOPE");
            AppDriver.waitFor(() -> "The coupon code \"NOPE\" is not valid.".equals(ShadowToast.getTextOfLatestToast()));
            // FLAT5 needs a subtotal of 30.
            coupon(cart, "FLAT5");
            // The cart's $19.00 subtotal is below the 30 that FLAT5 needs.
            AppDriver.waitFor(() -> "The coupon code \"FLAT5\" does not apply to your cart.".equals(ShadowToast.getTextOfLatestToast()));

            // Spaces and lower case are accepted and the code is shown as SAVE10; 10% of $19.00 is
            // $1.90, leaving $17.10.
            coupon(cart, " save10 ");
            waitForTotals(cart, List.of("Subtotal $19.00", "Discount (SAVE10) -$1.90", "Grand Total $17.10"));
            assertEquals(View.VISIBLE, cart.mContentViewBinding.removeCouponBtn.getVisibility());

            // Removing the coupon restores the totals and clears it on the server.
            cart.mContentViewBinding.removeCouponBtn.performClick();
            waitForTotals(cart, List.of("Subtotal $19.00", "Grand Total $19.00"));
            assertTrue(server.data().cartCoupons.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCustomerMovesACartItemToTheWishListAndAGuestIsAskedToLogIn() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            add("106");
            shadowOf(home).clickMenuItem(R.id.home_menu_cart);
            CartBottomSheetFragment guestCart = cartOf(home);
            row(guestCart, 0).moveToWishlistBtn.performClick();
            // Asserted at once: a guest is told to log in before anything is sent.
            assertEquals(home.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
            // Dismissed so the next cart opened is a new fragment, which the wait below tells
            // apart from this one.
            guestCart.dismiss();

            // At login the guest quote becomes the customer's cart.
            signIn(AppSharedPref.getQuoteId(home));
            shadowOf(home).clickMenuItem(R.id.home_menu_cart);
            AppDriver.waitFor(() -> cartOf(home) != guestCart);
            CartBottomSheetFragment cart = cartOf(home);
            row(cart, 0).moveToWishlistBtn.performClick();
            // Moving the only line to the wish list leaves the cart empty.
            AppDriver.waitFor(() -> cart.mContentViewBinding.emptyCartText.getVisibility() == View.VISIBLE);
            List<String> wished = new ArrayList<>();
            // Wish lists are kept by customer email.
            for (ShopData.WishListEntry entry : server.data().wishLists.get("jane.doe@example.com")) {
                wished.add(entry.productId);
            }
            assertTrue(wished.contains("106"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void whereTheShopHidesPricesAGuestsPriceRequestIsCheckedAndKeptAndACustomerBuys() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CategoryTest.outletHome();
            ProductDetailsActivity page = open("101");
            // On the home reached by CategoryTest.outletHome, product 101's page hides both buying
            // buttons.
            assertEquals(View.GONE, page.mContentViewBinding.staticAddToCartButton.getVisibility());
            assertEquals(View.GONE, page.mContentViewBinding.staticBuyNowButton.getVisibility());
            CatalogTest.clickText(page.mContentViewBinding.getRoot(), "Request a quote");
            // The request form is a fragment added under the tag HideSignupFragment once "Request
            // a quote" is tapped.
            AppDriver.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("HideSignupFragment") != null);
            HideSignupFragment form = (HideSignupFragment) page.getSupportFragmentManager().findFragmentByTag("HideSignupFragment");
            AddToCartPopupBinding2 binding = (AddToCartPopupBinding2) form.contentViewBinding;

            // With empty fields, clicking mboundView8 marks name as required and email as invalid.
            binding.mboundView8.performClick();
            assertEquals(page.getString(R.string.required_field), binding.nameLayout.getError().toString());
            assertEquals(page.getString(R.string.enter_valid_email), binding.emailLayout.getError().toString());

            binding.nameInput.setText("Sam Guest");
            binding.emailInput.setText("sam@example.com");
            binding.commentInput.setText("Price for 3?");
            binding.mboundView8.performClick();
            // The form removes itself after a successful send.
            AppDriver.waitFor(() -> !form.isAdded());
            assertEquals("Thank you. We will send you the price of Linen Summer Dress.", ShadowToast.getTextOfLatestToast());
            // The first stored price request holds the product, email and comment typed into the
            // form.
            ShopData.PriceRequest request = server.data().priceRequests.get(0);
            assertEquals("101", request.productId);
            assertEquals("sam@example.com", request.email);
            assertEquals("Price for 3?", request.comment);

            // Once signed in, the same product shows the add button and no request button.
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            ProductDetailsActivity customers = open("101");
            assertEquals(View.VISIBLE, customers.mContentViewBinding.staticAddToCartButton.getVisibility());
            assertEquals(View.GONE, customers.mContentViewBinding.staticRequestButton.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Adds one of the product from its page, as the page's add-to-cart button does. */
    private static void add(String productId) {
        // Read before adding so the wait can look for exactly one more piece.
        int before = BaseActivity.Companion.getCartCount();
        ProductDetailsActivity page = open(productId);
        page.mContentViewBinding.staticAddToCartButton.performClick();
        AppDriver.waitFor(() -> BaseActivity.Companion.getCartCount() == before + 1);
        // Finished so the page does not linger behind the next one opened.
        page.finish();
    }

    private static void coupon(CartBottomSheetFragment cart, String code) {
        // The code field is filled before the apply button reads it.
        cart.mContentViewBinding.discountCode.setText(code);
        cart.mContentViewBinding.applyCouponBtn.performClick();
    }

    /**
     * Unlike AppDriver.signIn, sends the guest quote id with the login, stores only the login flag
     * and token, and does not check the reply's success.
     */
    private static void signIn(String quoteId) throws Exception {
        JsonNode reply = new ObjectMapper().readTree(new URL("http://127.0.0.1:" + AppDriver.PORT
                + "/api/customer/login?username=jane.doe@example.com&password=Secret123&quoteId=" + quoteId));
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true)
                .putString("customerToken", reply.get("customerToken").asText())
                .apply();
    }

    /** The cart sheet over the activity, once its cart is shown. */
    private static CartBottomSheetFragment cartOf(Activity activity) {
        // The sheet must be present, added, holding cart details and done loading, since it
        // fetches the cart from the server after it is shown.
        AppDriver.waitFor(() -> {
            CartBottomSheetFragment cart = (CartBottomSheetFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("CartBottomSheetFragment");
            return cart != null && cart.isAdded() && cart.mContentViewBinding.getCartDetails() != null
                    && !cart.mContentViewBinding.getLoading();
        });
        // Looked up again because the wait's lambda can only report whether the sheet is ready.
        return (CartBottomSheetFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("CartBottomSheetFragment");
    }

    private static ItemCartItemListBinding row(CartBottomSheetFragment cart, int position) {
        RecyclerView items = cart.mContentViewBinding.cartItemsRv;
        // Measured and laid out by hand at 1080 by 5000 so the list creates views for its rows;
        // findViewByPosition returns null for a row not laid out.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 5000);
        return DataBindingUtil.getBinding(items.getLayoutManager().findViewByPosition(position));
    }

    private static List<String> totals(CartBottomSheetFragment cart) {
        List<String> rows = new ArrayList<>();
        for (PriceDetailsItem item : cart.mContentViewBinding.getCartDetails().getTotals()) {
            // Title and value joined by a space, for example "Subtotal €57.96".
            rows.add(item.getTitle() + " " + item.getValue());
        }
        return rows;
    }

    private static void waitForTotals(CartBottomSheetFragment cart, List<String> expected) {
        // Checking loading first keeps a half-updated set of totals from being compared.
        AppDriver.waitFor(() -> !cart.mContentViewBinding.getLoading() && totals(cart).equals(expected));
    }

    private static ProductDetailsActivity open(String productId) {
        // Opens the product page directly; the empty name leaves the page to take its details from
        // the server's reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", "");
        ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(intent);
        // Waits for the product details to arrive before the page is used.
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        return page;
    }

    /** The home page's first product carousel row ("New arrivals"). */
    private static CarouselBinding2 newArrivals(HomeActivity home) {
        RecyclerView rows = home.mContentViewBinding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // getBinding gives null for a row without a binding, which simply fails the type
            // check.
            if (DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof CarouselBinding2) {
                return DataBindingUtil.getBinding(rows.getChildAt(i));
            }
        }
        return null;
    }

    /** From the launcher through the on-boarding pages to the home page. */
    private static HomeActivity homeAsNewUser() {
        // The cast holds only while the splash sends a new user to on-boarding.
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        // Waits for the second page so the next footer click leaves on-boarding instead of turning
        // the page again.
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        // The second footer click starts the home page, which next builds.
        return (HomeActivity) AppDriver.next(onBoarding);
    }
}
