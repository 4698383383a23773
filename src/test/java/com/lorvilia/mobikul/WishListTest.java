/*
 * Drives the wish list screens under Robolectric against a ShopServer that each test starts and
 * stops in its finally block. Each test except the guest case signs in through AppDriver, then
 * opens MyWishListActivity with an intent and waits for the binding's loading flag to clear before
 * reading anything. The helpers lay out the RecyclerView to reach row bindings, wait for a reload
 * to reach a given size, and wait for the newest showing dialog. Assertions check what the user
 * would see: visible texts, toasts, dialog messages, form errors and menu visibility.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.MyWishListActivity;
import com.lorvilia.mobikul.activities.WishListSharingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.ItemMyWishListBinding;
import app.databinding.WishListCommentBinding;
import app.databinding.WishListSharingBinding;
import app.ui.listeners.ProductCommentFragment;
import stubs.server.ShopServer;

/** The wish list page (rows, comment, clear) and sharing it, for a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    /** Opened as the drawer's "My wish list" (menu id 102) opens it. */
    private static MyWishListActivity openWishList() {
        MyWishListActivity activity = (MyWishListActivity) AppDriver.startFrom(
                new Intent(RuntimeEnvironment.getApplication(), MyWishListActivity.class));
        // The returned activity has finished its first load, so callers can read rows and counts
        // straight away.
        AppDriver.waitFor(() -> !activity.mContentViewBinding.getLoading());
        return activity;
    }

    private static ItemMyWishListBinding row(MyWishListActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, and the
        // cast below would then throw. Measuring and laying out at 1080 by 5000 pixels makes every
        // row of these short lists get a holder.
        activity.mContentViewBinding.wishListRv.measure(0, 0);
        activity.mContentViewBinding.wishListRv.layout(0, 0, 1080, 5000);
        return (ItemMyWishListBinding) ((app.ui.adapter.WishListAdapter.WishListViewHolder)
                activity.mContentViewBinding.wishListRv.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static void waitForReload(MyWishListActivity activity, int count) {
        // The size check makes the wait pass only once the list holds count items. For example,
        // moving one of three items to the cart waits for size 2, not just for the flag.
        AppDriver.waitFor(() -> !activity.mContentViewBinding.getLoading()
                && activity.mContentViewBinding.getWishList().getWishList().size() == count);
    }

    private static AlertDialog latestDialog() {
        // A dismissed dialog stays the latest one but is no longer showing, so this waits for a
        // newly shown dialog instead of returning the old one.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theWishListShowsItsItemsAndEachRowChangesRemovesOrMovesItsItem() throws Exception {
        // The finally block stops the server even when an assertion fails, so the next test can
        // start its own.
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyWishListActivity activity = openWishList();
            List<String> texts = AppDriver.visibleTexts(activity);
            assertTrue(texts.containsAll(List.of("Linen Summer Dress", "For the summer party", "Silk Blouse", "$69.00", "Qty: 2")));
            assertEquals("Oxford Shirt", row(activity, 2).productName.getText().toString());
            assertTrue(activity.wishListMenuItem.isVisible());

            // Row 1 is the blouse shown with "Qty: 2", so one click should show "Qty: 3".
            row(activity, 1).increaseQty.performClick();
            AppDriver.waitFor(() -> !activity.mContentViewBinding.getLoading() && AppDriver.visibleTexts(activity).contains("Qty: 3"));

            row(activity, 1).moveToCart.performClick();
            // Three rows become two once the blouse leaves the wish list for the cart.
            waitForReload(activity, 2);
            assertEquals("Silk Blouse has been moved to your cart.", ShadowToast.getTextOfLatestToast());
            assertEquals(3, BaseActivity.Companion.getCartCount());

            // After row 0 is removed, the shirt that was in row 2 moves up to row 0 and the total
            // falls to 1.
            row(activity, 0).removeItem.performClick();
            waitForReload(activity, 1);
            assertEquals("Oxford Shirt", row(activity, 0).productName.getText().toString());
            assertEquals(1, activity.mContentViewBinding.getWishList().getTotalCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theServerRefusesToMoveAProductWithRequiredOptionsOrTooManyToTheCart() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyWishListActivity activity = openWishList();
            // The shirt has required options, so the server refuses the move and the app shows its
            // message in a dialog.
            row(activity, 2).moveToCart.performClick();
            AlertDialog dialog = latestDialog();
            assertEquals("Please choose the options of Oxford Shirt on its page.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Dismissing here lets the later latestDialog call wait for the next dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The blouse has 5 in stock.
            for (int i = 0; i < 4; i++) {
                // A fresh variable per pass lets the lambda capture it. Passes i = 0 to 3 wait for
                // quantities 3, 4, 5 and 6, and 6 is more than the 5 in stock.
                int qty = i + 3;
                row(activity, 1).increaseQty.performClick();
                AppDriver.waitFor(() -> !activity.mContentViewBinding.getLoading() && AppDriver.visibleTexts(activity).contains("Qty: " + qty));
            }
            row(activity, 1).moveToCart.performClick();
            assertEquals("The requested quantity of Silk Blouse is not available.",
                    ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
            // Both refusals leave all three items on the list.
            assertEquals(3, activity.mContentViewBinding.getWishList().getTotalCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRowsCommentIsEditedInItsSheetAndKeptByTheServer() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyWishListActivity activity = openWishList();
            row(activity, 1).editComment.performClick();
            // Running the queued main-thread work commits the fragment transaction, so the sheet
            // can be found by its tag.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ProductCommentFragment sheet = (ProductCommentFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(ProductCommentFragment.class.getSimpleName());
            WishListCommentBinding binding = (WishListCommentBinding) sheet.mContentViewBinding;
            // The padding spaces check that the saved comment comes back trimmed, since the wait
            // looks for the exact text "Gift for mum".
            binding.commentInput.setText("  Gift for mum  ");
            binding.getSaveImageView().performClick();
            AppDriver.waitFor(() -> !activity.mContentViewBinding.getLoading() && AppDriver.visibleTexts(activity).contains("Gift for mum"));

            // A second activity loads the list from the server again, so the comment it shows must
            // have been stored there.
            MyWishListActivity again = openWishList();
            assertEquals("Gift for mum", row(again, 1).commentText.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void clearingAsksFirstThenEmptiesTheListAndHidesItsActions() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyWishListActivity activity = openWishList();
            activity.mContentViewBinding.clearButton.performClick();
            AlertDialog dialog = latestDialog();
            // Confirming the dialog clears the list; the wait ends once the list is empty.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForReload(activity, 0);
            assertEquals("Your wish list is now empty.", ShadowToast.getTextOfLatestToast());
            // An empty list hides both the list container and the wish list menu item.
            assertFalse(activity.mContentViewBinding.container.isShown());
            assertFalse(activity.wishListMenuItem.isVisible());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestIsToldToSignInAndDismissLeavesThePage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // There is no sign-in here, so the page opens for a guest.
            MyWishListActivity activity = openWishList();
            AlertDialog dialog = latestDialog();
            assertEquals("Please sign in to see your wish list.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The negative button closes the page instead of leading to a sign-in.
            AppDriver.waitFor(activity::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void sharingChecksTheAddressesAndMessageThenSendsTheList() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            MyWishListActivity wishList = openWishList();
            wishList.mContentViewBinding.shareButton.performClick();
            // AppDriver.next returns the activity that the share button started.
            WishListSharingActivity sharing = (WishListSharingActivity) AppDriver.next(wishList);
            WishListSharingBinding binding = sharing.mContentViewBinding;

            // With the form empty, one click flags both fields.
            binding.shareButton.performClick();
            assertEquals("Email is required", String.valueOf(binding.inputLayout.getError()));
            assertEquals("Message is required", String.valueOf(binding.nameInputLayout.getError()));

            binding.emailsInput.setText("ann@example.com, bob(at)example.com");
            binding.messageInput.setText("Have a look");
            binding.shareButton.performClick();
            assertEquals("Enter a valid Email", String.valueOf(binding.inputLayout.getError()));
            // The message error clears once the message is filled in, even while the address error
            // remains.
            assertNull(binding.nameInputLayout.getError());
            // The flag stays false because one bad address in the list stops the request from
            // being sent.
            assertFalse(binding.getLoading());

            binding.emailsInput.setText("ann@example.com, bob@example.com");
            binding.shareButton.performClick();
            // A valid list of addresses sends the share, and the sharing page closes itself.
            AppDriver.waitFor(sharing::isFinishing);
            assertEquals("Your wish list has been shared.", ShadowToast.getTextOfLatestToast());
            assertNotNull(binding.getShareForm());
        } finally {
            server.stop();
        }
    }
}
