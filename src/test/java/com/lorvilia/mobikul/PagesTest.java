/*
 * Covers CMS pages, the contact form, the notification sheet and push messages on Robolectric. The
 * home helper launches the app, waits for onboarding and taps past it. Drawer rows are tapped on
 * the home screen, and the screen they start is taken with AppDriver.next. Each test starts the
 * shop server and stops it in a finally block. One test stops the server midway to provoke a load
 * failure, then restarts it for the retry. Push handling is exercised by building
 * FCMMessageReceiverService with Robolectric and feeding it Firebase message and new-token
 * intents.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.CmsPageActivity;
import com.lorvilia.mobikul.activities.ContactUsActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.OtherNotificationActivity;
import com.lorvilia.mobikul.firebase.FCMMessageReceiverService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ContactUsBinding;
import app.databinding.NotificationBindingBase;
import app.ui.listeners.NotificationBottomSheetFragment;
import stubs.server.ShopServer;

/** CMS pages, the contact form, the notification sheet and push messages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static HomeActivity home() {
        // The launch screen goes on to onboarding, and AppDriver.next returns that next screen.
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        // Waits until onboarding has built its tabs, so the tap on its title view lands on a
        // loaded screen.
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        // Tapping the title view leaves onboarding for the home screen.
        onBoarding.mContentViewBinding.titleView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }

    /** Opens the drawer and taps its row showing the text; the drawer closes and the row's screen follows. */
    private static void fromTheDrawer(HomeActivity home, String row) {
        home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        CatalogTest.clickText(home.findViewById(R.id.home_drawer_content), row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The drawer's CMS row for the home page's first CMS page, tapped. */
    private static Activity openFirstCmsPage(HomeActivity home) {
        // Checks that the first CMS page in the home data is the one the drawer row shows, so a
        // change in server data fails here with a clear message.
        assertEquals("About us", home.homePageData.getCmsData().get(0).getTitle());
        fromTheDrawer(home, "About us");
        return AppDriver.next(home);
    }

    private static String loadedHtml(android.webkit.WebView webView) {
        // The shadow records the last loadDataWithBaseURL call, so this reads the HTML the
        // activity handed to the web view, not what a browser would render.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void drawerCmsRowOpensThePageWithItsContent() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CmsPageActivity page = (CmsPageActivity) openFirstCmsPage(home());
            AppDriver.waitFor(() -> page.binding.mCmsPage != null);
            assertEquals("About us", page.getSupportActionBar().getTitle().toString());
            assertTrue(loadedHtml(page.binding.webView).contains("KG Pedidos is a small clothing shop."));
        } finally {
            server.stop();
        }
    }

    @Test
    public void cmsPageWithTheServerDownOffersRetryWhichLoadsThePage() throws Exception {
        // The server is up only while the home screen loads, and stopping it makes the CMS page
        // request fail.
        ShopServer server = AppDriver.startServer();
        HomeActivity home;
        try {
            home = home();
        } finally {
            server.stop();
        }
        CmsPageActivity page = (CmsPageActivity) openFirstCmsPage(home);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The failed request leaves the page unbound, with only the error dialog on screen.
        assertNull(page.binding.mCmsPage);

        // The server is restarted before the retry button is pressed, so the repeated request can
        // succeed.
        server = AppDriver.startServer();
        try {
            // The positive button of the error dialog repeats the request.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> page.binding.mCmsPage != null);
            assertTrue(loadedHtml(page.binding.webView).contains("small clothing shop"));
        } finally {
            server.stop();
        }
    }

    /**
     * Sets all four contact fields at once, and an empty string leaves a field blank.
     */
    private static void fill(ContactUsBinding form, String name, String email, String phone, String msg) {
        form.name.setText(name);
        form.email.setText(email);
        form.phone.setText(phone);
        form.msg.setText(msg);
    }

    @Test
    public void contactFormRejectsAnInvalidEmailThenSendsTheMessageToTheShop() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = home();
            fromTheDrawer(home, home.getString(R.string.drawer_contact_us));
            ContactUsActivity contact = (ContactUsActivity) AppDriver.next(home);
            ContactUsBinding form = contact.contentViewBinding;

            // "ana@example" has no dot in its domain part, so the email check rejects it.
            fill(form, "Ana", "ana@example", "", "Where is my order?");
            form.submitButton.performClick();
            AppDriver.waitFor(() -> true);
            // The expected error joins the "enter a valid" text and the field label with a single
            // space.
            assertEquals(contact.getString(R.string.enter_a_valid) + " " + contact.getString(R.string.email), String.valueOf(form.emailTil.getError()));
            // No message reaches the server while any field is invalid.
            assertTrue(server.data().contactMessages.isEmpty());

            form.email.setText("ana@example.com");
            form.submitButton.performClick();
            // A successful send closes the contact screen.
            AppDriver.waitFor(contact::isFinishing);
            assertNull(form.emailTil.getError());
            assertEquals(1, server.data().contactMessages.size());
            assertEquals("Where is my order?", server.data().contactMessages.get(0).comment);
            // The confirmation toast includes the sender's email address.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("ana@example.com"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void contactFormChecksEveryFieldAndThePhoneOnlyWhenGiven() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            ContactUsActivity contact = (ContactUsActivity) AppDriver.startFrom(new Intent(home(), ContactUsActivity.class));
            ContactUsBinding form = contact.contentViewBinding;

            // A name and message made only of spaces count as empty, the email is empty, and "call
            // me" is a phone number that is given but invalid.
            fill(form, " ", "", "call me", "  ");
            form.submitButton.performClick();
            assertNotNull(form.nameTil.getError());
            assertNotNull(form.emailTil.getError());
            assertNotNull(form.phoneTil.getError());
            assertNotNull(form.msgTil.getError());
            // mLoading stays false, which shows no request was started.
            assertFalse(form.mLoading);

            // The phone is left blank, and because it is optional, a blank phone is not checked.
            fill(form, "Ana", "ana@example.com", "", "Hello");
            form.submitButton.performClick();
            assertNull(form.nameTil.getError());
            assertNull(form.msgTil.getError());
            // mLoading turns true as soon as the form is sent, before the server answers.
            assertTrue(form.mLoading);
            AppDriver.waitFor(contact::isFinishing);
            // The blank phone reaches the server as an empty string, not as a missing value.
            assertEquals("", server.data().contactMessages.get(0).telephone);
        } finally {
            server.stop();
        }
    }

    /**
     * Only rows the RecyclerView has laid out are searched, so a title further down the list that
     * is not yet bound is reported as missing.
     */
    private static View row(NotificationBottomSheetFragment sheet, String title) {
        RecyclerView list = sheet.mContentViewBinding.notificationRv;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            NotificationBindingBase binding = DataBindingUtil.getBinding(child);
            // Each row is matched by the title its data binding holds.
            if (binding.titleText.getText().toString().equals(title)) {
                return child;
            }
        }
        // If no row matches, the test fails with the missing title named in the message.
        throw new AssertionError("no row " + title);
    }

    private static NotificationBottomSheetFragment showSheet(HomeActivity home) {
        // The home page's notifications menu item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.home_menu_notifications));
        // Runs the queued main-looper work, so the sheet's fragment transaction commits before the
        // sheet is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationBottomSheetFragment sheet = (NotificationBottomSheetFragment) home.getSupportFragmentManager()
                .findFragmentByTag(NotificationBottomSheetFragment.class.getSimpleName());
        // A null mLoading counts as finished, so only an explicit TRUE keeps the wait going.
        AppDriver.waitFor(() -> sheet.getView() != null && !Boolean.TRUE.equals(sheet.mContentViewBinding.mLoading));
        return sheet;
    }

    @Test
    public void notificationSheetListsTheShopsNotificationsAndEachOpensWhatItsTypeNames() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = home();
            NotificationBottomSheetFragment sheet = showSheet(home);
            // The server holds three notifications, and the list is used only after all three rows
            // are bound.
            AppDriver.waitFor(() -> sheet.mContentViewBinding.notificationRv.getChildCount() == 3);
            // Its HTML content reads as text.
            assertEquals("Orders placed on public holidays ship the next working day.", ((NotificationBindingBase)
                    DataBindingUtil.getBinding(row(sheet, "Holiday opening hours"))).messageText.getText().toString().trim());

            // A notification of the category type opens the catalog screen with its category id
            // and title.
            row(sheet, "Dresses for summer").performClick();
            // getNextStartedActivity removes the intent from the queue, so AppDriver.next later
            // sees only the activity the second tap starts.
            Intent catalog = shadowOf(home).getNextStartedActivity();
            assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
            assertEquals("11", catalog.getStringExtra("catalogId"));
            assertEquals("Dresses", catalog.getStringExtra("catalogTitle"));

            // A fresh sheet is shown for the second notification.
            NotificationBottomSheetFragment again = showSheet(home);
            AppDriver.waitFor(() -> again.mContentViewBinding.notificationRv.getChildCount() == 3);
            row(again, "Holiday opening hours").performClick();
            // A notification of the other type opens OtherNotificationActivity.
            OtherNotificationActivity other = (OtherNotificationActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> other.binding.notification != null);
            assertTrue(AppDriver.visibleTexts(other).contains("Holiday opening hours"));
            assertTrue(loadedHtml(other.binding.contentWebView).contains("ship the next working day"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoNotificationsTheSheetShowsTheEmptyState() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = home();
            // The notifications are removed after the home screen has loaded, so only the sheet's
            // own request sees an empty list.
            server.data().notifications.clear();
            NotificationBottomSheetFragment sheet = showSheet(home);
            // The empty state is a child fragment, and the wait covers both its creation and its
            // view.
            AppDriver.waitFor(() -> sheet.getChildFragmentManager().findFragmentById(R.id.notification_empty_layout) != null
                    && sheet.getChildFragmentManager().findFragmentById(R.id.notification_empty_layout).getView() != null);
            View empty = sheet.getChildFragmentManager().findFragmentById(R.id.notification_empty_layout).getView();
            assertEquals(home.getString(R.string.no_notifications),
                    ((android.widget.TextView) ((android.view.ViewGroup) empty).getChildAt(1)).getText().toString());
            // The list is hidden while the empty state is shown.
            assertEquals(View.GONE, sheet.mContentViewBinding.notificationRv.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void pushMessageShowsANotificationThatOpensItsScreenAndANewTokenIsRegisteredAndSubscribed() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The home activity serves as the context for the notification service and the stored
            // token.
            Context context = home();
            // The extras become the message's data fields, and "other" selects the screen the
            // notification opens.
            Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                    .putExtra("id", "3").putExtra("title", "Holiday opening hours")
                    .putExtra("content", "We ship the next working day.").putExtra("notificationType", "other");
            // Robolectric builds the service and hands it the intent, as the Firebase library
            // would for a received message.
            Robolectric.buildService(FCMMessageReceiverService.class, message).create().startCommand(0, 1);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Exactly one notification is posted for the message.
            assertEquals(1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Holiday opening hours", shadowOf(shown).getContentTitle().toString());
            // The shadow of the notification's PendingIntent holds the intent that tapping the
            // notification would start.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(OtherNotificationActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals("3", opens.getStringExtra("notificationId"));

            Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "device-token-1");
            // A new-token intent is handled by the same service with the next start id.
            Robolectric.buildService(FCMMessageReceiverService.class, token).create().startCommand(0, 2);
            // Registering the token with the server and subscribing to the topic both finish
            // later, so the wait needs both to be done.
            AppDriver.waitFor(() -> server.data().deviceTokens.containsKey("device-token-1")
                    && FirebaseMessaging.getInstance().getSubscribedTopics().contains("android"));
            assertEquals("device-token-1", com.lorvilia.mobikul.helpers.AppSharedPref.getFcmToken(context));
        } finally {
            server.stop();
        }
    }
}
