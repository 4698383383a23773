/*
 * Exercises the signed-in customer's reviews list, the details of one review and the downloadable
 * products list, each reached from an entry in the home drawer. Each test starts the shop server,
 * signs in through AppDriver, moves through the screens by tapping, and checks visible text, bound
 * rating rows, dialogs and the requests handed to the system download manager. latestDialog and
 * message read the dialogs the screens show for refusals. fromTheDrawersAccountOptions uses
 * CatalogTest helpers to reach the home page and tap a drawer entry by its title.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.HomeActivity;

import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activities.MyReviewListActivity;
import com.lorvilia.mobikul.activities.ReviewDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.List;

import app.databinding.ItemRatingDataBinding;
import app.databinding.ReviewDetailsBinding2;
import stubs.server.ShopServer;

/** My reviews, review details and downloadable products, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    private static AlertDialog latestDialog() {
        // Waits until a dialog is both created and showing, then casts it to AlertDialog.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the platform id of the dialog's message text view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** From the home page, the drawer's account option (shown signed in) with the title, tapped. */
    private static android.app.Activity fromTheDrawersAccountOptions(int title) {
        HomeActivity home = CatalogTest.toHome();
        // false opens the drawer without animation, so its entries can be tapped at once.
        home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        CatalogTest.clickText(home.findViewById(R.id.home_drawer_content), home.getString(title));
        // The main looper runs the work queued for the next 300 ms before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return AppDriver.next(home);
    }

    @Test
    public void myReviewsListTheCustomersReviewsAndARowOpensTheReviewWithItsRatings() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyReviewListActivity list = (MyReviewListActivity) fromTheDrawersAccountOptions(R.string.my_reviews);
            // The customer has two reviews, so the wait ends when both rows are bound.
            AppDriver.waitFor(() -> list.mContentViewBinding.recyclerView.getChildCount() == 2);
            List<String> texts = AppDriver.visibleTexts(list);
            // The list is passed as the failure message; the tee's review must come before the
            // dress's.
            assertTrue(texts.toString(), texts.indexOf("Cotton Tee") < texts.indexOf("Linen Summer Dress"));
            assertTrue(texts.contains("4.0 stars"));

            // Row 0 is the first review in the list, the Cotton Tee one.
            list.mContentViewBinding.recyclerView.getChildAt(0).performClick();
            ReviewDetailsActivity details = (ReviewDetailsActivity) AppDriver.next(list);
            // The review has two rating rows; the first is checked below.
            AppDriver.waitFor(() -> details.mContentViewBinding.reviewList.getChildCount() == 2);
            texts = AppDriver.visibleTexts(details);
            assertTrue(texts.contains("Nice colour"));
            assertTrue(texts.contains("Reviewed on 2026-10-22"));
            ItemRatingDataBinding quality = DataBindingUtil.getBinding(details.mContentViewBinding.reviewList.getChildAt(0));
            assertEquals("Quality", quality.getLabelText().getText().toString());
            assertEquals(4f, quality.getRatingBar().getRating(), 0f);

            // The product's name opens its product page.
            ((ReviewDetailsBinding2) details.mContentViewBinding).getProductNameText().performClick();
            Intent productPage = shadowOf(details).getNextStartedActivity();
            assertEquals("103", productPage.getStringExtra("productId"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherCustomersReviewIsRefusedAndTheScreenCloses() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("omar.haddad@example.com", "Sahara2024");
            // Review id 1 is opened directly by intent while the other customer is signed in.
            ReviewDetailsActivity details = (ReviewDetailsActivity) AppDriver.startFrom(
                    new Intent(RuntimeEnvironment.getApplication(), ReviewDetailsActivity.class).putExtra("reviewId", "1"));
            AlertDialog refused = latestDialog();
            assertEquals("This review could not be found.", message(refused));
            // Confirming the refusal dialog closes the details screen.
            refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(details::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDownloadGoesToTheDownloadManagerAndIsCountedUntilNoneAreLeft() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyDownloadableProductsActivity downloads = (MyDownloadableProductsActivity) fromTheDrawersAccountOptions(R.string.drawer_downloads);
            // Both downloadable links are bound before their texts are read.
            AppDriver.waitFor(() -> downloads.binding.productsList.getChildCount() == 2);
            List<String> texts = AppDriver.visibleTexts(downloads);
            assertTrue(texts.toString(), texts.contains("Downloads left: Unlimited"));
            assertTrue(texts.contains("Downloads left: 1"));

            // The older link (pattern of the dress) is the second row.
            downloads.binding.productsList.getChildAt(1).performClick();
            // The tap uses up the link's last download, so its counter drops from 1 to 0.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(downloads).contains("Downloads left: 0"));
            ShadowDownloadManager manager = shadowOf((DownloadManager) downloads.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, manager.getRequestCount());
            // Takes whichever of the first two request slots holds the recorded request.
            DownloadManager.Request request = manager.getRequest(0) != null ? manager.getRequest(0) : manager.getRequest(1);
            assertTrue(shadowOf(request).getUri().toString().endsWith("/downloads/dl-1/linen-dress-pattern.pdf"));

            // A second tap with none left shows the limit dialog and adds no request, so the count
            // stays at 1.
            downloads.binding.productsList.getChildAt(1).performClick();
            assertEquals("You have reached the download limit of this link.", message(latestDialog()));
            assertEquals(1, manager.getRequestCount());
        } finally {
            server.stop();
        }
    }
}
