/*
 * Signs a customer in against a running shop server and checks the dashboard's header, its pager
 * pages and its collapsing toolbar title. It then drives the profile image flow: a picked image
 * file goes through a crop activity and an upload, and the upload must store the same bytes.
 * Results of activities started for a result are handed back by hand with Robolectric's
 * receiveResult. answer covers the picker step, and the crop step relays the cropper's own result
 * code and intent. The server is stopped in a finally block whether or not the test passes.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.activities.DashboardActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import stubs.server.ShopServer;

/** The customer's dashboard against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The dashboard as the drawer header opens it for a logged-in customer. */
    static DashboardActivity openDashboard() {
        return (DashboardActivity) AppDriver.startFrom(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
    }

    /** Hands the result of the activity the screen last started for a result back to it. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // getNextStartedActivityForResult gives null if the screen started nothing for a result,
        // so answer must only follow a click that does.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void customerSeesTheirDashboardAndChangesTheirProfileImage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            DashboardActivity dashboard = openDashboard();
            // The orders arrive after the screen opens, so the test waits for one of them before
            // it takes the single snapshot of texts.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(dashboard).contains("Order #000000103"));
            List<String> texts = AppDriver.visibleTexts(dashboard);
            assertTrue(texts.toString(), texts.containsAll(List.of("Jane Doe", "jane.doe@example.com", "Account Information",
                    "Recent Orders", "My Reviews", "Address Book", "Order #000000101")));

            // Each page loads its content once it is selected, so every switch is followed by a
            // wait before checking. Page 1 lists products and page 2 lists addresses.
            dashboard.binding.viewPager.setCurrentItem(1);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(dashboard).contains("Linen Summer Dress"));
            assertTrue(AppDriver.visibleTexts(dashboard).contains("Cotton Tee"));
            dashboard.binding.viewPager.setCurrentItem(2);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(dashboard).contains("Default Billing Address"));
            // The street is part of a longer address text, so it is matched with contains and not
            // as a whole text.
            assertTrue(AppDriver.visibleTexts(dashboard).stream().anyMatch(text -> text.contains("12 Elm Street")));

            // Collapsed, the header shows the screen's title.
            dashboard.binding.appBarLayout.setExpanded(false, false);
            // The false second argument collapses the bar without animation. The wait allows for
            // the title being updated after the collapse.
            AppDriver.waitFor(() -> "Dashboard".contentEquals(String.valueOf(dashboard.binding.collapsingToolbar.getTitle())));

            // The profile image's edit button: pick an image, crop it, upload it.
            File picked = File.createTempFile("picked", ".png");
            byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
            Files.write(picked.toPath(), image);
            dashboard.binding.backButton.performClick();
            // The picker answers RESULT_OK with the file's URI, and the dashboard then starts the
            // cropper on it.
            answer(dashboard, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Activity cropper = AppDriver.next(dashboard);
            // The cropper's own result code and intent are passed back, so the dashboard gets
            // whatever the crop produced.
            shadowOf(dashboard).receiveResult(cropper.getIntent(), shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            AppDriver.waitFor(() -> !AppSharedPref.getCustomerImageUrl(dashboard).isEmpty());
            // The saved URL is fetched and its bytes must equal the written ones, so the picked
            // bytes reached the server unchanged.
            try (InputStream stored = new URL(AppSharedPref.getCustomerImageUrl(dashboard)).openStream()) {
                assertArrayEquals(image, stored.readAllBytes());
            }

            // The profile image now opens full size.
            dashboard.binding.cartButton.performClick();
            AppDriver.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("FullImageDialogFragment") != null);
            // getShowsDialog true means the fragment is shown as a dialog, not embedded in the
            // layout.
            assertTrue(((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FullImageDialogFragment")).getShowsDialog());

            // The account information button opens the account information screen.
            dashboard.binding.getAccountInfoLabel().performClick();
            assertTrue(AppDriver.next(dashboard) instanceof AccountInfoActivity);
        } finally {
            server.stop();
        }
    }
}
