/*
 * Checks what the product page shows for a product opened from a home tile, for bundle, grouped
 * and out-of-stock products in another currency, for an unknown product, and on a repeat visit.
 * Each test starts the shop server through AppDriver, opens pages through the on-boarding flow or
 * directly by intent, reads visible text and view visibility, and stops the server in finally.
 * start only launches the page, while open also waits until the product details are bound, so the
 * unknown-product test uses start because its details never arrive.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.databinding.CarouselBinding2;
import stubs.server.ShopServer;

/** The product page, opened from a home page tile and directly, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Test
    public void aNewUserOpensAProductFromAHomeTileAndSeesItsPage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            // carousel returns null until the home list has bound a carousel row.
            AppDriver.waitFor(() -> carousel(home) != null);
            CarouselBinding2 newArrivals = carousel(home);
            assertEquals("Linen Summer Dress", newArrivals.productItemOne.nameLabel.getText().toString());

            // Tapping the tile's container, rather than its add to cart button, opens the product
            // page.
            newArrivals.productItemOne.container.performClick();
            ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);

            List<String> texts = AppDriver.visibleTexts(page);
            assertTrue(texts.contains("Linen Summer Dress"));
            assertTrue(texts.contains("$44.00"));
            assertTrue(texts.contains("$59.00"));
            // 44.00 against 59.00 is 15.00 off, about 25.4%, shown as 25% off.
            assertTrue(texts.contains("25% off"));
            assertTrue(texts.contains("In stock"));
            RecyclerView tiers = page.mContentViewBinding.tierPricesRv;
            // Tier prices are rendered as HTML in a WebView, and the shadow gives the last data it
            // loaded; 40.00 against 44.00 saves about 9.1%, shown as 9%.
            assertTrue(Shadows.shadowOf((WebView) tiers.getChildAt(0)).getLastLoadDataWithBaseURL().data
                    .contains("Buy 3 for $40.00 each and save 9%"));
            // Three pictures, so the slider dots below are visible.
            assertEquals(3, page.mContentViewBinding.productSliderViewPager.getAdapter().getCount());
            assertEquals(View.VISIBLE, page.mContentViewBinding.sliderTabLayout.getVisibility());
            assertEquals(View.VISIBLE, page.mContentViewBinding.moreInfoLayout.getVisibility());
            assertEquals(View.VISIBLE, page.mContentViewBinding.relatedProductsRv.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void pricesFollowTheProductTypeAndTheCurrency() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The currency is set before any page opens, so every price is converted.
            AppSharedPref.setCurrencyCode(RuntimeEnvironment.getApplication(), "EUR");
            // From 19.00 for the bundle's cheapest part to 44.00 + 19.00 for all of it, in euros.
            ProductDetailsActivity bundle = open("109");
            List<String> texts = AppDriver.visibleTexts(bundle);
            // Both figures match a rate of 0.92: 19.00 × 0.92 = 17.48 and 63.00 × 0.92 = 57.96.
            assertTrue(texts.contains("€17.48"));
            assertTrue(texts.contains("€57.96"));
            assertFalse(texts.contains("€0.00"));
            // The bundle shows a price range, so the single final price view is hidden.
            assertEquals(View.GONE, bundle.mContentViewBinding.finalPriceView.getVisibility());

            ProductDetailsActivity grouped = open("110");
            // The grouped product shows its lowest price, 19.00 converted to 17.48.
            assertTrue(AppDriver.visibleTexts(grouped).contains("Starting at €17.48"));
            // Grouped products take a quantity for each row, so the page's own quantity field is
            // hidden.
            assertEquals(View.GONE, grouped.mContentViewBinding.quantityLayout.getVisibility());

            // Out of stock: the back-in-stock alert instead of the price alert.
            ProductDetailsActivity soldOut = open("102");
            assertTrue(AppDriver.visibleTexts(soldOut).contains("Out of stock"));
            assertEquals(View.VISIBLE, soldOut.mContentViewBinding.notifyStockButton.getVisibility());
            assertEquals(View.GONE, soldOut.mContentViewBinding.notifyPriceButton.getVisibility());
            // One picture: no slider dots; no reviews, information or related products: no sections.
            assertEquals(View.GONE, soldOut.mContentViewBinding.sliderTabLayout.getVisibility());
            assertEquals(View.GONE, soldOut.mContentViewBinding.moreInfoLayout.getVisibility());
            assertEquals(View.GONE, soldOut.mContentViewBinding.reviewsLayout.getVisibility());
            assertEquals(View.GONE, soldOut.mContentViewBinding.relatedProductsRv.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnknownProductOffersRetryAndDismissLeavesTheEmptyPage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // start is used because no details ever arrive for id 999, so open would keep waiting.
            ProductDetailsActivity page = start("999");
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The negative button dismisses the dialog without retrying, and the page then
            // finishes.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.waitFor(page::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnchangedProductIsShownFromTheCachedCopy() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The first visit stores a copy of the product and its eTag.
            open("104");
            // The second time the page sends the cached copy's eTag and the server answers 304.
            ProductDetailsActivity page = open("104");
            assertTrue(AppDriver.visibleTexts(page).contains("Silk Blouse"));
            // Details read from the cached copy, including the attachments, still show on the
            // second visit.
            assertEquals(View.VISIBLE, page.mContentViewBinding.attachmentsLayout.getVisibility());
        } finally {
            server.stop();
        }
    }

    private static ProductDetailsActivity start(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", "");
        // Returns as soon as the page starts, without waiting for the product to load.
        return (ProductDetailsActivity) AppDriver.startFrom(intent);
    }

    private static ProductDetailsActivity open(String productId) {
        ProductDetailsActivity page = start(productId);
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        return page;
    }

    /** From the launcher through the on-boarding pages to the home page. */
    private static HomeActivity homeAsNewUser() {
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }

    /** The first product carousel row the home page shows. */
    private static CarouselBinding2 carousel(Activity home) {
        // The parameter is an Activity, so it is cast to reach the home page's binding.
        RecyclerView rows = ((HomeActivity) home).mContentViewBinding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (binding instanceof CarouselBinding2) {
                return (CarouselBinding2) binding;
            }
        }
        return null;
    }
}
