/*
 * Exercises the compare page end to end against a running shop server, once as a signed-in
 * customer and once as a guest. Each test starts the server first and stops it in a finally block,
 * so a failed assertion still frees it for the next test. openCompare is the one way into the
 * screen and returns only after the first load has finished. column reads one product's card from
 * the list. addToCompare fills a guest's list through the same API call the product page makes.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikul.activities.CompareProductsActivity;
import com.lorvilia.mobikul.models.BaseModel;
import com.lorvilia.mobikul.network.ApiClient;
import com.lorvilia.mobikul.network.ApiDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.ItemCompareProductViewBinding;
import app.databinding.ItemCompareProductsAddToCartBinding;
import app.ui.adapter.CompareProductsAdapter;
import stubs.server.ShopServer;

/** The compare page: a customer's or a guest's compared products side by side. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    /** Opened as the drawer's "Compare products" opens it. */
    private static CompareProductsActivity openCompare() {
        CompareProductsActivity activity = (CompareProductsActivity) AppDriver.startFrom(
                new Intent(RuntimeEnvironment.getApplication(), CompareProductsActivity.class));
        // The progress bar going away marks the end of the first load, so callers can read the
        // list and footer at once.
        AppDriver.waitFor(() -> activity.mContentViewBinding.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private static ItemCompareProductViewBinding column(CompareProductsActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers must only ask for a column that is on screen.
        return ((CompareProductsAdapter.ViewHolder) activity.mContentViewBinding.compareRecycler
                .findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** A guest adds a product to compare as the product page does. */
    private static BaseModel addToCompare(String productId) {
        // blockingFirst waits for the server's first answer, so the list is already changed when
        // the next line runs.
        return ApiClient.getClient().create(ApiDetails.class).addToCompare("1", "", productId).blockingFirst();
    }

    @Test
    public void theComparedProductsShowSideBySideWithTheirAttributesAndOneCanBeRemoved() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            CompareProductsActivity activity = openCompare();
            List<String> texts = AppDriver.visibleTexts(activity);
            // The list holds the attribute labels and each product's values for them, including a
            // "-" cell. Passing the texts as the message shows what was on screen if the check
            // fails.
            assertTrue(texts.toString(), texts.containsAll(List.of("Linen Summer Dress", "$44.00", "Silk Blouse", "$69.00",
                    "Availability", "In stock", "Material", "Linen", "Silk", "Fit", "Relaxed", "-", "Machine wash at 30°")));
            // The footer holds one child per compared product, so two products give two children.
            assertEquals(2, activity.mContentViewBinding.compareFooter.getChildCount());

            column(activity, 1).removeButton.performClick();
            // The test waits for both conditions, so the list has shrunk and the reload has ended
            // before the toast and texts are read.
            AppDriver.waitFor(() -> activity.mContentViewBinding.compareRecycler.getAdapter().getItemCount() == 1
                    && activity.mContentViewBinding.progressBar.getVisibility() == View.GONE);
            assertEquals("You removed Silk Blouse from your comparison list.", ShadowToast.getTextOfLatestToast());
            assertFalse(AppDriver.visibleTexts(activity).contains("Silk"));
            // The footer drops to one child along with the list.
            assertEquals(1, activity.mContentViewBinding.compareFooter.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestComparesTooAProductWithOptionsOpensItsPageAndClearAllEmptiesTheList() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.launch();
            assertTrue(addToCompare("105").getSuccess());
            assertTrue(addToCompare("106").getSuccess());
            // Adding a product that is already listed is refused with success false, and the
            // message names the product.
            BaseModel again = addToCompare("105");
            assertFalse(again.getSuccess());
            assertEquals("Oxford Shirt is already in your comparison list.", again.getMessage());

            CompareProductsActivity activity = openCompare();
            assertTrue(AppDriver.visibleTexts(activity).containsAll(List.of("Oxford Shirt", "Flannel Shirt")));
            // The footer's first child belongs to the first product added, which is 105.
            ItemCompareProductsAddToCartBinding addToCart = (ItemCompareProductsAddToCartBinding)
                    androidx.databinding.DataBindingUtil.getBinding(activity.mContentViewBinding.compareFooter.getChildAt(0));
            addToCart.addToCartButton.performClick();
            // The click starts the product page with the product's id instead of adding it to the
            // cart from here.
            Intent productPage = shadowOf(activity).getNextStartedActivity();
            assertEquals("105", productPage.getStringExtra("productId"));

            activity.mContentViewBinding.clearButton.performClick();
            // Clear all asks for confirmation first, and the list is only emptied after the
            // dialog's positive button is pressed.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> activity.mContentViewBinding.emptyText.isShown());
            assertEquals("You cleared your comparison list.", ShadowToast.getTextOfLatestToast());
            // With no products left, the screen shows its empty-list string.
            assertTrue(AppDriver.visibleTexts(activity).contains(activity.getString(com.kgpedidos.android.R.string.compare_empty)));
        } finally {
            server.stop();
        }
    }
}
