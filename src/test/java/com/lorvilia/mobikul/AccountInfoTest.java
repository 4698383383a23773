package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.activities.DashboardActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import app.ui.listeners.DeleteAccountDialog;
import stubs.server.ShopServer;

/** Account information and deleting the account, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    /** The account information screen as the dashboard's header opens it. */
    private static AccountInfoActivity openAccountInfo() {
        DashboardActivity dashboard = DashboardTest.openDashboard();
        dashboard.binding.getAccountInfoLabel().performClick();
        AccountInfoActivity accountInfo = (AccountInfoActivity) AppDriver.next(dashboard);
        AppDriver.waitFor(() -> accountInfo.binding.accountInfo != null);
        return accountInfo;
    }

    private static boolean canSignIn(String email, String password) throws Exception {
        return new ObjectMapper().readTree(new URL("http://127.0.0.1:" + AppDriver.PORT
                + "/api/customer/login?username=" + email + "&password=" + password)).get("success").asBoolean();
    }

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
            assertEquals("Jane", screen.binding.firstNameEdit.getText().toString());
            assertEquals("5550101", screen.binding.mobileEdit.getText().toString());
            assertEquals("04/12/1990", screen.binding.dobEdit.getText().toString());
            assertEquals(2, screen.binding.countrySpinner.getSelectedItemPosition());

            screen.binding.firstNameEdit.setText("Janet");
            screen.binding.stateSpinner.setSelection(2);
            screen.binding.smsSwitch.performClick();
            AppDriver.waitFor(() -> screen.binding.lastNameLayout.isShown());
            screen.binding.currentPasswordEdit.setText("Secret123");
            screen.binding.newPasswordEdit.setText("NewSecret9");
            screen.binding.confirmNewPasswordEdit.setText("NewSecret9");
            save(screen, "You saved the account information.");

            assertEquals("Janet Doe", AppSharedPref.getCustomerName(screen));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(canSignIn("jane.doe@example.com", "NewSecret9"));
            assertFalse(canSignIn("jane.doe@example.com", "Secret123"));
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
            screen.binding.newPasswordEdit.setText("short");
            screen.binding.confirmNewPasswordEdit.setText("short");
            ShadowToast.reset();
            screen.binding.cancelButton.performClick();
            assertEquals(screen.getString(R.string.enter_a_valid) + " " + screen.getString(R.string.new_password),
                    screen.binding.firstNameLayout.getError().toString());
            screen.binding.confirmNewPasswordEdit.setText("Longer123");
            screen.binding.cancelButton.performClick();
            assertEquals(screen.getString(R.string.passwords_do_not_match), screen.binding.regionLayout.getError().toString());
            assertNull(ShadowToast.getTextOfLatestToast());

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
            screen.binding.saveButton.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog") != null);
            DeleteAccountDialog dialog = (DeleteAccountDialog) screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
            android.widget.EditText password = dialog.mContentViewBinding.passwordTil.getEditText();

            password.setText("short");
            clickDelete(dialog);
            assertEquals(screen.getString(R.string.enter_a_valid) + " " + screen.getString(R.string.password),
                    dialog.mContentViewBinding.passwordTil.getError().toString());

            password.setText("Wrong12345");
            ShadowToast.reset();
            clickDelete(dialog);
            AppDriver.waitFor(() -> "Invalid login or password.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(canSignIn("omar.haddad@example.com", "Sahara2024"));

            password.setText("Sahara2024");
            clickDelete(dialog);
            AppDriver.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals(screen.getString(R.string.account_deleted_message), ShadowToast.getTextOfLatestToast());
            assertFalse(AppSharedPref.isLoggedIn(screen));
            assertFalse(canSignIn("omar.haddad@example.com", "Sahara2024"));
        } finally {
            server.stop();
        }
    }

    private static void clickDelete(DeleteAccountDialog dialog) {
        dialog.mContentViewBinding.getRoot().findViewById(R.id.delete_account_verify).performClick();
    }
}
