package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.activities.DashboardActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.ActionFooterBindingBase;
import app.databinding.CheckBoxItemBinding;
import app.databinding.DateFieldBinding;
import app.databinding.FormFieldBase;
import app.databinding.RichTextFieldBinding;
import app.databinding.SpinnerBinding;
import app.ui.listeners.MenuFragment;

import app.ui.listeners.DeleteAccountDialog;
import stubs.server.ShopServer;

/** Account information and deleting the account, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    /** The account information screen as the dashboard's header opens it. */
    private static AccountInfoActivity openAccountInfo() {
        // The screen is reached the way a user reaches it, through the dashboard's account info
        // label; the activity that AppDriver.next returns for the dashboard is cast to the account
        // screen.
        DashboardActivity dashboard = DashboardTest.openDashboard();
        dashboard.binding.getAccountInfoLabel().performClick();
        AccountInfoActivity accountInfo = (AccountInfoActivity) AppDriver.next(dashboard);
        // The form's fields are read only after binding.accountInfo is set, so the wait's
        // condition is that field being non-null.
        AppDriver.waitFor(() -> accountInfo.binding.accountInfo != null);
        return accountInfo;
    }

    /**
     * Asks the server's login endpoint directly, without the app, so a test can tell which
     * password the account really has. The email and password go into the query string as given,
     * and the reply's JSON field success is the result.
     */
    private static boolean canSignIn(String email, String password) throws Exception {
        return new ObjectMapper().readTree(new URL("http://127.0.0.1:" + AppDriver.PORT
                + "/api/customer/login?username=" + email + "&password=" + password)).get("success").asBoolean();
    }

    /**
     * The toasts are reset first, so an older toast with the same text cannot end the wait early.
     * The click is on cancelButton, which in these tests is the button that submits the form and
     * brings the expected message.
     */
    private static void save(AccountInfoActivity screen, String expectedToast) {
        ShadowToast.reset();
        screen.binding.cancelButton.performClick();
        AppDriver.waitFor(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerChangesTheirDetailsAndPassword() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AccountInfoActivity screen = openAccountInfo();
            // The form opens with the customer's stored values: first name, mobile number, date of
            // birth as month/day/year and the country at spinner position 2.
            assertEquals("Jane", screen.binding.firstNameEdit.getText().toString());
            assertEquals("5550101", screen.binding.mobileEdit.getText().toString());
            assertEquals("04/12/1990", screen.binding.dobEdit.getText().toString());
            assertEquals(2, screen.binding.countrySpinner.getSelectedItemPosition());

            screen.binding.firstNameEdit.setText("Janet");
            screen.binding.stateSpinner.setSelection(2);
            // smsSwitch is clicked, and lastNameLayout is shown, before the three password fields
            // are filled.
            screen.binding.smsSwitch.performClick();
            AppDriver.waitFor(() -> screen.binding.lastNameLayout.isShown());
            screen.binding.currentPasswordEdit.setText("Secret123");
            screen.binding.newPasswordEdit.setText("NewSecret9");
            screen.binding.confirmNewPasswordEdit.setText("NewSecret9");
            save(screen, "You saved the account information.");

            // The saved name reaches the preferences as first and last name joined with a space:
            // the new first name Janet with the unchanged last name.
            assertEquals("Janet Doe", AppSharedPref.getCustomerName(screen));
            // The screen ends with RESULT_OK for the activity that opened it;
            // theNewNameShowsInTheDrawer hands that result to the dashboard.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Both checks go to the server: the new password signs in and the old one no longer
            // does.
            assertTrue(canSignIn("jane.doe@example.com", "NewSecret9"));
            assertFalse(canSignIn("jane.doe@example.com", "Secret123"));
            // Reopening reads the details back from the server; stateSpinner, set to position 2
            // above, comes back with the item Mrs. selected.
            AccountInfoActivity reopened = openAccountInfo();
            assertEquals("Janet", reopened.binding.firstNameEdit.getText().toString());
            assertEquals("Mrs.", reopened.binding.stateSpinner.getSelectedItem());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aShortNewPasswordOrAWrongCurrentPasswordChangesNothing() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AccountInfoActivity screen = openAccountInfo();
            screen.binding.smsSwitch.performClick();
            screen.binding.currentPasswordEdit.setText("Secret123");
            // A five-letter new password is refused on the form before any request; the message,
            // enter_a_valid followed by new_password, is read from firstNameLayout.
            screen.binding.newPasswordEdit.setText("short");
            screen.binding.confirmNewPasswordEdit.setText("short");
            ShadowToast.reset();
            screen.binding.cancelButton.performClick();
            assertEquals(screen.getString(R.string.enter_a_valid) + " " + screen.getString(R.string.new_password),
                    screen.binding.firstNameLayout.getError().toString());
            // With only the confirmation changed, the two new passwords differ and the mismatch
            // error is on regionLayout. No toast was shown for either click, so neither reached
            // the server.
            screen.binding.confirmNewPasswordEdit.setText("Longer123");
            screen.binding.cancelButton.performClick();
            assertEquals(screen.getString(R.string.passwords_do_not_match), screen.binding.regionLayout.getError().toString());
            assertNull(ShadowToast.getTextOfLatestToast());

            // Both new fields now read Longer123 and pass the form's checks, so it is the server
            // that refuses the wrong current password. After its toast, firstNameLayout has no
            // error and the old password still signs in.
            screen.binding.newPasswordEdit.setText("Longer123");
            screen.binding.currentPasswordEdit.setText("Wrong1234");
            save(screen, "The password doesn't match this account.");
            assertNull(screen.binding.firstNameLayout.getError());
            assertTrue(canSignIn("jane.doe@example.com", "Secret123"));

            // A new email needs to be a valid one.
            screen.binding.smsSwitch.performClick();
            screen.binding.newsletterSwitch.performClick();
            screen.binding.emailEdit.setText("not-an-email");
            screen.binding.currentPasswordEdit.setText("Secret123");
            screen.binding.cancelButton.performClick();
            // The invalid-email message, enter_a_valid followed by email_address, is read from
            // phoneLayout.
            assertEquals(screen.getString(R.string.enter_a_valid) + " " + screen.getString(R.string.email_address),
                    screen.binding.phoneLayout.getError().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void customerDeletesTheirAccountAfterConfirmingWithTheirPassword() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("omar.haddad@example.com", "Sahara2024");
            AccountInfoActivity screen = openAccountInfo();
            // saveButton opens a confirmation AlertDialog. Its positive button brings up the
            // DeleteAccountDialog fragment, which is looked up by that tag once the wait sees it.
            screen.binding.saveButton.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog") != null);
            DeleteAccountDialog dialog = (DeleteAccountDialog) screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
            android.widget.EditText password = dialog.mContentViewBinding.passwordTil.getEditText();

            // A five-letter password is refused in the dialog itself, with the error on
            // passwordTil.
            password.setText("short");
            clickDelete(dialog);
            assertEquals(screen.getString(R.string.enter_a_valid) + " " + screen.getString(R.string.password),
                    dialog.mContentViewBinding.passwordTil.getError().toString());

            // A password of valid form but wrong for the account is sent, and the server's message
            // comes back as a toast. The account still signs in with its real password.
            password.setText("Wrong12345");
            ShadowToast.reset();
            clickDelete(dialog);
            AppDriver.waitFor(() -> "Invalid login or password.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(canSignIn("omar.haddad@example.com", "Sahara2024"));

            // The right password deletes the account. The screen starts HomeActivity with
            // FLAG_ACTIVITY_CLEAR_TASK, shows account_deleted_message and signs the app out, and
            // the server no longer accepts the old login.
            password.setText("Sahara2024");
            clickDelete(dialog);
            AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // The flag is tested as one bit of the mask, since other flags may be set alongside
            // it.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals(screen.getString(R.string.account_deleted_message), ShadowToast.getTextOfLatestToast());
            assertFalse(AppSharedPref.isLoggedIn(screen));
            assertFalse(canSignIn("omar.haddad@example.com", "Sahara2024"));
        } finally {
            server.stop();
        }
    }

    /**
     * Additional attributes' rows sit in optionsContainer and carry their attribute code as view
     * tag. The row's binding is looked up from its root view, and callers cast it to the row type
     * they expect for that attribute.
     */
    private static ViewDataBinding row(AccountInfoActivity screen, String attribute) {
        return DataBindingUtil.getBinding(screen.binding.optionsContainer.findViewWithTag(attribute));
    }

    /** Hands the result of the activity the screen last started for a result back to it. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the next activity the screen started for a result and replays that same intent
        // with the given result code and data. This lets the screen match the reply to its own
        // request.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        AppDriver.waitFor(() -> true);
    }

    /** Picks the image for the picker the screen opened, and lets the cropper hand back its copy. */
    static void pickAndCrop(Activity activity) throws Exception {
        // A 4 by 4 RGB PNG, all black since new pixels are zero, gives the picker's answer a real
        // image file to point to.
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picked);
        answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the pick the screen starts the cropper, and AppDriver.next gives that activity.
        // Its own result code and result intent are handed back to the screen under the cropper's
        // starting intent.
        Activity cropper = AppDriver.next(activity);
        shadowOf(activity).receiveResult(cropper.getIntent(), shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * createTempFile puts random characters between name and suffix, so the tests read the name
     * back from the returned File and never build it themselves.
     */
    private static File file(String name, String suffix, String content) throws Exception {
        File file = File.createTempFile(name, suffix);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Grants storage and camera on the application's shadow, so later permission checks find them
     * granted without asking.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void customerChangesTheirAdditionalInformationAndUploadsADocument() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            grantStorage();
            AccountInfoActivity screen = openAccountInfo();
            // Each row is cast to the binding type of its attribute kind: a text field, a spinner,
            // a date field and a file row.
            FormFieldBase loyalty = (FormFieldBase) row(screen, "loyalty_number");
            SpinnerBinding heard = (SpinnerBinding) row(screen, "heard_from");
            DateFieldBinding anniversary = (DateFieldBinding) row(screen, "anniversary");
            ActionFooterBindingBase document = (ActionFooterBindingBase) row(screen, "id_document");
            // The stored values are shown on open: the loyalty number, the spinner's label for
            // heard_from, the anniversary as month/day/year, the rich editor's HTML and the
            // document's file name in priceText.
            assertEquals("1001", loyalty.tvValue.getText().toString());
            assertEquals("From a friend", heard.spinner.getSelectedItem());
            assertEquals("06/21/2015", anniversary.dateText.getText().toString());
            assertEquals("<p>I sew my own clothes.</p>", ((RichTextFieldBinding) row(screen, "about_me")).child.richEditor.getHtml());
            assertEquals("passport.pdf", document.priceText.getText().toString());

            loyalty.tvValue.setText("2002");
            ((CheckBoxItemBinding) row(screen, "newsletter")).checkBox.performClick();
            // Spinner position 3 is later saved as the option value search, not as the label the
            // spinner shows.
            heard.spinner.setSelection(3);
            anniversary.dateText.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so updateDate(2016, 6, 4) is the fourth of July
            // and is shown as 07/04/2016.
            picker.updateDate(2016, 6, 4);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The main looper is idled so the chosen date has reached dateText before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("07/04/2016", anniversary.dateText.getText().toString());

            // The document attribute takes only its file types.
            document.button.performClick();
            // A .txt file is refused. The toast lists the allowed extensions, and the row still
            // shows passport.pdf.
            answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("notes", ".txt", "notes"))));
            assertEquals("pdf, doc, docx, zip, jpg, png is required", ShadowToast.getTextOfLatestToast());
            assertEquals("passport.pdf", document.priceText.getText().toString());
            // The document's shown and saved value is the file's name, random part included, so
            // the test compares against scan.getName().
            File scan = file("scan", ".pdf", "%PDF-1.4 scan");
            document.button.performClick();
            answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
            assertEquals(scan.getName(), document.priceText.getText().toString());

            save(screen, "You saved the account information.");
            // The server keeps additional attributes as strings: the checkbox as true, the spinner
            // as its option value, the date in its shown form, the HTML unchanged and the document
            // by file name.
            Map<String, String> details = server.data().customerByEmail("jane.doe@example.com").additionalDetails;
            assertEquals("2002", details.get("loyalty_number"));
            assertEquals("true", details.get("newsletter"));
            assertEquals("search", details.get("heard_from"));
            assertEquals("07/04/2016", details.get("anniversary"));
            assertEquals("<p>I sew my own clothes.</p>", details.get("about_me"));
            assertEquals(scan.getName(), details.get("id_document"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void picturesGoThroughTheCropperIntoTheImageAttributeOrIntoTheRichEditor() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AccountInfoActivity screen = openAccountInfo();
            ActionFooterBindingBase photo = (ActionFooterBindingBase) row(screen, "profile_photo");
            // Storage is not yet granted here, so the click leads to a permission request instead
            // of the picker.
            photo.button.performClick();
            // Without the storage permission it is asked for first; granted, the pick goes on.
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            // The screen asks with request code 1004. The answer is a new int array, all zeros,
            // which is PERMISSION_GRANTED for every permission asked; it is given after
            // grantStorage, so a later check also finds them granted.
            assertEquals(1004, asked.requestCode);
            grantStorage();
            screen.onRequestPermissionsResult(1004, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            // The picked image comes back through the cropper, and the row then shows a name that
            // starts with cropped and ends in .jpg.
            pickAndCrop(screen);
            String cropped = photo.priceText.getText().toString();
            assertTrue(cropped, cropped.startsWith("cropped") && cropped.endsWith(".jpg"));

            ShadowToast.reset();
            ((RichTextFieldBinding) row(screen, "about_me")).child.imagePickButton.performClick();
            // The rich editor's image goes through the same picker and cropper. Its upload is
            // known by the toast, which cannot be an old one since the toasts were reset just
            // before.
            pickAndCrop(screen);
            AppDriver.waitFor(() -> "The image has been uploaded.".equals(ShadowToast.getTextOfLatestToast()));

            save(screen, "You saved the account information.");
            // The saved profile_photo is exactly the cropped file's name that the row showed.
            assertEquals(cropped, server.data().customerByEmail("jane.doe@example.com").additionalDetails.get("profile_photo"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void customerChangesTheirEmailWithTheirCurrentPassword() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            AccountInfoActivity screen = openAccountInfo();
            // newsletterSwitch is clicked before emailEdit takes the new address, and the current
            // password is sent along.
            screen.binding.newsletterSwitch.performClick();
            screen.binding.emailEdit.setText("jane@example.com");
            screen.binding.currentPasswordEdit.setText("Secret123");
            save(screen, "You saved the account information.");

            // The new email replaces the old one both in the preferences and on the server, where
            // only the new address signs in with the unchanged password.
            assertEquals("jane@example.com", AppSharedPref.getCustomerEmail(screen));
            assertTrue(canSignIn("jane@example.com", "Secret123"));
            assertFalse(canSignIn("jane.doe@example.com", "Secret123"));
        } finally {
            server.stop();
        }
    }

    /** The drawer's header opens the dashboard, its header the account information; back home, the drawer has the new name. */
    @Test
    public void theNewNameShowsInTheDrawer() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            // The onboarding flag is set to false before home is launched, as AccountLoginTest
            // does before each of its tests.
            AppSharedPref.setShowOnBoardVersion(RuntimeEnvironment.getApplication(), false);
            // Home is built with an ActivityController and not through AppDriver.next, so the test
            // can pause it while other screens are in front and resume it afterwards.
            ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, AppDriver.startedIntent(AppDriver.launch())).setup();
            HomeActivity home = homeScreen.get();
            // The drawer's menu is the MenuFragment held in home_drawer_content; its header image
            // is what opens the dashboard.
            MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_drawer_content);
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("Jane Doe"));
            menu.mContentViewBinding.headerImage.performClick();
            // The main looper's clock is run 300 ms ahead before the intent the click started is
            // read from home.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent toDashboard = AppDriver.startedIntent(home);
            // Home is paused while the dashboard and the account screen are in front, as when the
            // user leaves it.
            homeScreen.pause();
            DashboardActivity dashboard = (DashboardActivity) AppDriver.startFrom(toDashboard);
            dashboard.binding.getAccountInfoLabel().performClick();
            Intent toAccountInfo = AppDriver.startedIntent(dashboard);
            AccountInfoActivity screen = (AccountInfoActivity) AppDriver.startFrom(toAccountInfo);
            AppDriver.waitFor(() -> screen.binding.accountInfo != null);
            screen.binding.firstNameEdit.setText("Janet");
            save(screen, "You saved the account information.");

            // The account screen's result is handed to the dashboard by hand, under the intent
            // that started the screen; after that the dashboard shows the new full name.
            shadowOf(dashboard).receiveResult(toAccountInfo, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            AppDriver.waitFor(() -> AppDriver.visibleTexts(dashboard).contains("Janet Doe"));
            // After home resumes, its reopened drawer shows the new name and no longer the old
            // one.
            homeScreen.resume();
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("Janet Doe"));
            assertFalse(AppDriver.visibleTexts(home).contains("Jane Doe"));
        } finally {
            server.stop();
        }
    }

    /**
     * The dialog's delete button is found by the id delete_account_verify under the root view of
     * its binding.
     */
    private static void clickDelete(DeleteAccountDialog dialog) {
        dialog.mContentViewBinding.getRoot().findViewById(R.id.delete_account_verify).performClick();
    }
}
