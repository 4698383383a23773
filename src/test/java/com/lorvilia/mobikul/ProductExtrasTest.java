/*
 * Robolectric tests that drive the app from its launch through the on-boarding pages to the home
 * page and a product page, then check the wish list heart, compare, price and stock alerts,
 * reviews, attachments and the AR view. Every test starts a ShopServer and stops it in a finally
 * block, and most check the server's stored data as well as the screen. The helpers home and
 * productFromHome give the shared path to a page, and carousel finds the home page's product row
 * that both use. Robolectric's shadows hold the latest toast, dialog and popup for the whole app,
 * so each check reads what the tap just before it produced.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CompareProductsActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.MyWishListActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.databinding.AddRemoveBinding;
import app.databinding.CarouselBinding2;
import app.databinding.FragmentProductCreateReviewBottomSheetBinding;
import app.databinding.ItemProductCreateReviewRatingBinding;
import app.databinding.ItemProductReviewBinding;
import app.databinding.ProductAttachmentBinding;
import app.ui.listeners.ProductCreateReviewBottomSheetFragment;
import app.ui.listeners.ProductReviewListFragment;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/**
 * The product page's wish list heart, compare, price and stock alerts and reviews, from the app's
 * start (home page tile → product page), as a guest and as a customer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductExtrasTest {

    @Test
    public void aGuestIsAskedToSignInForTheWishListHeartsAndTheAlerts() throws Exception {
        // Every test starts its own server and stops it in finally, so a failing assertion does
        // not leave it running for the next test.
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = home();
            carousel(home).productItemOne.wishlistIcon.performClick();
            assertEquals(home.getString(R.string.login_first), message(latestDialog()));
            // Dismissed so the next latestDialog call does not return this dialog, which would
            // otherwise still be the latest one showing.
            latestDialog().dismiss();

            ProductDetailsActivity page = productFromHome(home);
            page.mContentViewBinding.wishListLayout.performClick();
            assertEquals(page.getString(R.string.login_first), message(latestDialog()));
            latestDialog().dismiss();
            page.mContentViewBinding.notifyPriceButton.performClick();
            assertEquals(page.getString(R.string.login_to_subscribe), message(latestDialog()));
            // The server holds no price alert, so the guest's tap ended at the dialog and sent
            // nothing.
            assertTrue(server.data().priceAlerts.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHeartRemovesTheProductThroughItsMenuAddsItAgainAndTheMenuOpensTheWishList() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            ProductDetailsActivity page = productFromHome(home());
            // The server's data already puts product 101 in this customer's wish list, so the
            // heart opens a menu instead of adding.
            assertTrue(page.mContentViewBinding.mProductDetails.isInWishList());

            // In the wish list: the menu's bottom option removes it.
            page.mContentViewBinding.wishListLayout.performClick();
            popupMenu().bottomOption.performClick();
            // Removal finishes after a server round trip, so the test waits for the flag rather
            // than asserting at once.
            AppDriver.waitFor(() -> !page.mContentViewBinding.mProductDetails.isInWishList());
            // Checked on the server as well as on the page, so a change that only updates the
            // screen fails here.
            assertFalse(wishListed(server, "jane.doe@example.com", "101"));

            // Out of the wish list, the same heart adds the product directly, with no menu.
            page.mContentViewBinding.wishListLayout.performClick();
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails.isInWishList());
            assertEquals("Linen Summer Dress has been added to your wish list.", ShadowToast.getTextOfLatestToast());
            assertTrue(wishListed(server, "jane.doe@example.com", "101"));

            // The top option opens the wish list.
            page.mContentViewBinding.wishListLayout.performClick();
            popupMenu().topOption.performClick();
            // The top option starts the wish list screen from this product page.
            assertTrue(AppDriver.next(page) instanceof MyWishListActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aHomeTileHeartShowsTheCustomersWishListAndRemovesAndAddsItsProduct() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            HomeActivity home = home();
            assertTrue(carousel(home).productItemOne.mProductTile.isInWishList());

            // The adapter is kept so its identity shows when the home page has reloaded and set a
            // new one.
            RecyclerView.Adapter<?> rows = home.mContentViewBinding.recyclerView.getAdapter();
            carousel(home).productItemOne.wishlistIcon.performClick();
            AppDriver.waitFor(() -> "Linen Summer Dress has been removed from your wish list.".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(wishListed(server, "jane.doe@example.com", "101"));
            // The home page loads again, its tile now out of the wish list.
            AppDriver.waitFor(() -> home.mContentViewBinding.recyclerView.getAdapter() != rows && carousel(home) != null);
            assertFalse(carousel(home).productItemOne.mProductTile.isInWishList());

            carousel(home).productItemOne.wishlistIcon.performClick();
            AppDriver.waitFor(() -> carousel(home).productItemOne.mProductTile.isInWishList());
            assertTrue(wishListed(server, "jane.doe@example.com", "101"));
        } finally {
            server.stop();
        }
    }

    /**
     * Runs as a guest: comparing needs no sign-in.
     */
    @Test
    public void compareAddsTheProductOnceAndTheComparePageShowsIt() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = home();
            ProductDetailsActivity page = productFromHome(home);
            page.mContentViewBinding.compareLayout.performClick();
            AppDriver.waitFor(() -> "You added Linen Summer Dress to your comparison list.".equals(ShadowToast.getTextOfLatestToast()));
            page.mContentViewBinding.compareLayout.performClick();
            // The second tap gives the duplicate message, so the product is held in the list once.
            AppDriver.waitFor(() -> "Linen Summer Dress is already in your comparison list.".equals(ShadowToast.getTextOfLatestToast()));

            // Back on the home page, the drawer's "Compare products" opens the compare page.
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains(home.getString(R.string.drawer_compare_products)));
            CatalogTest.clickText(home.mContentViewBinding.drawerLayout, home.getString(R.string.drawer_compare_products));
            // Advances the main looper's clock by 350 ms so work the drawer tap posted with a
            // delay runs before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
            CompareProductsActivity compare = (CompareProductsActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(compare).contains("Linen Summer Dress"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCustomerSubscribesToThePriceDropAndBackInStockAlertsOnce() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            ProductDetailsActivity page = productFromHome(home());
            // A shop whose hide-price settings have no request form.
            AppSharedPref.Companion.setHidePriceData(page, new HidePriceConfig());
            // The stored configuration is set on the page before this tap.
            page.mContentViewBinding.notifyPriceButton.performClick();
            AppDriver.waitFor(() -> "We will tell you when the price of Linen Summer Dress drops.".equals(ShadowToast.getTextOfLatestToast()));
            page.mContentViewBinding.notifyPriceButton.performClick();
            AppDriver.waitFor(() -> "You have already subscribed to this alert for Linen Summer Dress.".equals(ShadowToast.getTextOfLatestToast()));
            // One alert after two taps shows that the repeated tap did not store a duplicate.
            assertEquals(1, server.data().priceAlerts.size());
            assertEquals("jane.doe@example.com", server.data().priceAlerts.get(0).customerEmail);

            // The sold-out product 102 is opened straight from an intent carrying its id, not
            // through the home page.
            ProductDetailsActivity soldOut = (ProductDetailsActivity) AppDriver.startFrom(
                    new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "102"));
            AppDriver.waitFor(() -> soldOut.mContentViewBinding.mProductDetails != null);
            soldOut.mContentViewBinding.notifyStockButton.performClick();
            AppDriver.waitFor(() -> "We will tell you when Wrap Midi Dress is back in stock.".equals(ShadowToast.getTextOfLatestToast()));
            // The server held no stock alert before, so the first entry is the one this tap made.
            assertEquals("102", server.data().stockAlerts.get(0).productId);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theReviewsShowWithTheirSummaryAndAllReviewsListsEachWithItsStars() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            ProductDetailsActivity page = productFromHome(home());
            assertEquals(View.VISIBLE, page.mContentViewBinding.reviewsLayout.getVisibility());
            RecyclerView latest = page.mContentViewBinding.reviewsRv;
            // The page's list shows the three latest reviews, newest first.
            AppDriver.waitFor(() -> latest.getChildCount() == 3);
            assertEquals("Creases easily", review(latest, 0).getTitleText().getText().toString());
            // 5, 4 and 3 stars were given: three slices.
            assertEquals(3, page.mContentViewBinding.reviewPieChart.getData().getDataSet().getEntryCount());

            // This control opens the full review list as a fragment in the activity's content
            // view.
            page.mContentViewBinding.mStockAlertButton.performClick();
            AppDriver.waitFor(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProductReviewListFragment);
            ProductReviewListFragment all = (ProductReviewListFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
            RecyclerView list = all.mContentViewBinding.recyclerView;
            // The adapter holds all four reviews even while only some rows are laid out.
            AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
            // The whole list at once: the test screen shows two rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Laid out at 1080 by 1920 so all four rows become children and review can reach the
            // fourth by child index.
            list.layout(0, 0, 1080, 1920);
            assertEquals("4 reviews", all.mContentViewBinding.getCountText().getText().toString());
            ItemProductReviewBinding oldest = review(list, 3);
            assertEquals("By Jane on 2026-10-20", oldest.getReviewByText().getText().toString());
            // One star row per rating category; the review form below also has three categories.
            assertEquals(3, oldest.getRatingsContainer().getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReviewNeedsEveryRatingThenShowsOnThePage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // A second customer, so the new review is told apart from the seeded ones by its
            // email.
            AppDriver.signIn("omar.haddad@example.com", "Sahara2024");
            ProductDetailsActivity page = productFromHome(home());
            // This control opens the bottom sheet for writing a review.
            page.mContentViewBinding.mPriceDropLink.performClick();
            // The sheet is found by the tag equal to its class's simple name.
            AppDriver.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ProductCreateReviewBottomSheetFragment.class.getSimpleName()) != null);
            ProductCreateReviewBottomSheetFragment sheet = (ProductCreateReviewBottomSheetFragment) page.getSupportFragmentManager().findFragmentByTag(ProductCreateReviewBottomSheetFragment.class.getSimpleName());
            FragmentProductCreateReviewBottomSheetBinding form = sheet.mContentViewBinding;
            // The rating rows arrive after a load, so the test waits for all three before rating.
            AppDriver.waitFor(() -> form.ratingsList.getChildCount() == 3);
            // Only the first two categories are rated here; the third is left empty on purpose.
            rate(form, 0, 4);
            rate(form, 1, 5);
            form.getNicknameText().setText("Omar");
            form.getSummaryText().setText("Wore it all summer");
            form.reviewText.setText("Still looks new.");
            form.getSubmitButton().performClick();
            // The third category is Value, and the form refuses to submit until it is rated.
            assertEquals("Please rate Value.", message(latestDialog()));
            latestDialog().dismiss();

            rate(form, 2, 3);
            form.getSubmitButton().performClick();
            AppDriver.waitFor(() -> "Thank you for your review of Linen Summer Dress.".equals(ShadowToast.getTextOfLatestToast()));
            // Four reviews already stood, so five means the new one was counted.
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails.getReviewCount() == 5);
            // The page's latest list is refilled with the new review first, still three rows.
            AppDriver.waitFor(() -> page.mContentViewBinding.reviewsRv.getChildCount() == 3
                    && "Wore it all summer".equals(review(page.mContentViewBinding.reviewsRv, 0).getTitleText().getText().toString()));
            // The last review the server holds is taken as the one just sent.
            ShopData.Review saved = server.data().reviews.get(server.data().reviews.size() - 1);
            assertEquals("omar.haddad@example.com", saved.customerEmail);
            // The saved rating is the four stars of the first category, not the five or three of
            // the others.
            assertEquals(4, saved.rating);
        } finally {
            server.stop();
        }
    }

    // ---- from the app's start ----

    @Test
    public void theAttachmentsListTheirFilesUnderTheirGroupAndDetailsTellsAboutOne() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // Product 104 is opened straight from an intent with its id.
            ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(
                    new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "104"));
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
            // One child means the attachments sit under one group.
            assertEquals(1, page.mContentViewBinding.productAttachmentLl.getChildCount());
            ProductAttachmentBinding row = DataBindingUtil.getBinding(page.mContentViewBinding.productAttachmentLl.getChildAt(0));
            assertEquals("Care", row.titleInput.getText().toString());
            assertEquals("Silk care guide", row.itemNameInput.getText().toString());
            // The size is shown in parentheses beside the file's name.
            assertEquals("(120 KB)", row.sizeText.getText().toString());
            row.detailsBtn.performClick();
            String details = message(latestDialog());
            // The text is passed as the failure message, so a mismatch prints what the dialog
            // said.
            assertTrue(details, details.startsWith("Silk care guide") && details.contains("How to wash and iron silk.") && details.endsWith("Size: 120 KB"));

            // Without storage access the tap asks for it; once allowed, the tapped file downloads.
            ShadowDialog.getLatestDialog().dismiss();
            // Tapping the file row asks for storage access with request code 1003 before
            // downloading.
            row.container.performClick();
            allowLastRequest(page, 1003);
            assertEquals("Download started", ShadowToast.getTextOfLatestToast());
            // Exactly one download request reached the system's download service.
            assertEquals(1, shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theArViewOpensTheProductsModelInTheDevicesViewerOnceTheCameraIsAllowed() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The device reports the AR camera feature before the page opens, so the page finds it
            // whenever it checks.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AR, true);
            ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(
                    new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "108"));
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
            // This tap asks for the camera with request code 1011 and, once allowed, starts the
            // viewer.
            page.mContentViewBinding.mBuyCard.performClick();
            allowLastRequest(page, 1011);
            // The viewer is the next activity the page started, read from its shadow.
            Intent viewer = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("https://models.example.com/canvas-sneakers.glb", viewer.getDataString());
        } finally {
            server.stop();
        }
    }

    /** Allows what the page asked for last, with the request code it asked with, as the device's dialog does. */
    private static void allowLastRequest(Activity page, int requestCode) {
        // Fails when the page made no request, since the result would be null.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // A different request code means the page asked for something else or through another
        // path.
        assertEquals(requestCode, asked.requestCode);
        // Granted on the application as well, so later permission checks by the page also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // Called by hand because Robolectric does not answer permission requests by itself.
        page.onRequestPermissionsResult(requestCode, asked.requestedPermissions, granted);
    }

    /** From the launcher through the on-boarding pages to the home page, with its first product row. */
    private static HomeActivity home() {
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        // The pages load after start, so the footer is tapped only once tabs exist.
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        // The first footer tap moves to the second page; the wait makes sure the second tap
        // happens there.
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        // From the second page the same footer goes on to the home page.
        onBoarding.mContentViewBinding.footerView.performClick();
        HomeActivity home = (HomeActivity) AppDriver.next(onBoarding);
        // Returns only once the product row is bound, so callers can use carousel at once.
        AppDriver.waitFor(() -> carousel(home) != null);
        return home;
    }

    /** The first tile of the home page's first product row (Linen Summer Dress), opened. */
    private static ProductDetailsActivity productFromHome(HomeActivity home) {
        // Tapping the first tile's container opens that product's page.
        carousel(home).productItemOne.container.performClick();
        ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.next(home);
        // The page's product data loads after start; tests read it only after this wait.
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        return page;
    }

    private static CarouselBinding2 carousel(Activity home) {
        // Throws ClassCastException when given anything other than a HomeActivity.
        RecyclerView rows = ((HomeActivity) home).mContentViewBinding.recyclerView;
        // Only laid-out children are scanned, not the adapter's items.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (binding instanceof CarouselBinding2) {
                return (CarouselBinding2) binding;
            }
        }
        // Null while no product row is laid out; the waits in this class rely on that to poll
        // until the row appears.
        return null;
    }

    // ---- helpers ----

    private static AddRemoveBinding popupMenu() {
        // The latest popup may be one from an earlier tap, so it must also be showing.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view carries the binding for the add/remove menu with its top and
        // bottom options.
        return DataBindingUtil.getBinding(popup.getContentView());
    }

    private static boolean wishListed(ShopServer server, String email, String productId) {
        // A customer with no wish list gets an empty list, so the method returns false rather than
        // failing.
        for (ShopData.WishListEntry entry : server.data().wishLists.getOrDefault(email, List.of())) {
            if (entry.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private static ItemProductReviewBinding review(RecyclerView list, int position) {
        // The position is a child index among laid-out rows, which matches the adapter position
        // only while the list starts at its top.
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    private static void rate(FragmentProductCreateReviewBottomSheetBinding form, int position, int stars) {
        ItemProductCreateReviewRatingBinding row = DataBindingUtil.getBinding(form.ratingsList.getChildAt(position));
        // Sets the stars as the user would by dragging, on the row at that child index.
        row.ratingBar.setRating(stars);
    }

    private static AlertDialog latestDialog() {
        // A dismissed earlier dialog does not satisfy this wait, only one that is showing.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the TextView the platform's alert dialog shows its message in.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
