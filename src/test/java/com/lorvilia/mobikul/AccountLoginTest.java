/*
 * Robolectric tests of the customer's session against a ShopServer that each test starts and stops
 * in finally. They cover login, sign-up, forgotten passwords, logout, a cart left from a deleted
 * account, sign-up pictures and a guest's address form at checkout. Before each test the
 * onboarding flag is cleared and the clock is moved on. Sheets and dialogs are reached through
 * shown, which waits for a fragment of the type that has a view. Results are checked in
 * AppSharedPref, toasts and field errors, and on the server directly through post and
 * server.data().
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.EditText;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helpers.AlertDialogHelper;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.MobikulApplication;
import com.lorvilia.mobikul.models.user.AddressDetailsData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.ui.handlers.LogoutConfirmListener;
import app.ui.handlers.MenuFragmentHolder;
import app.databinding.SignUpFormBindingImpl;
import app.ui.listeners.ForgotPasswordDialog;
import app.ui.listeners.SignUpBottomSheetFragment;
import app.ui.listeners.LoginPromptDialog;
import app.ui.listeners.MenuFragment;
import app.ui.listeners.ProceedCheckoutBottomSheet;
import stubs.server.ShopServer;

/** Customer login, sign-up, forgot password and logout, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /**
     * The application context used to read and write AppSharedPref in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void returningUser() {
        // Set to false before every test; AccountInfoTest.theNewNameShowsInTheDrawer does the same
        // before launching home.
        AppSharedPref.setShowOnBoardVersion(context, false);
        // The login screen ignores taps within a second of the clock's start (LoginNavigator).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** Home (straight from the launcher), then the login screen as the login prompts open it. */
    private LoginAndSignUpActivity openLogin() {
        HomeActivity home = (HomeActivity) AppDriver.next(AppDriver.launch());
        // The login screen is started for a result with request code 1001, the same code
        // aGuestWhoseEmailHasAnAccountIsAskedToSignIn finds the app itself using.
        home.startActivityForResult(((MobikulApplication) home.getApplication()).getLoginAndSignUpActivity(home), 1001);
        return (LoginAndSignUpActivity) AppDriver.next(home);
    }

    /**
     * Waits until find sees a fragment of the type with a view. It then idles the main looper so
     * pending tasks have run before the caller touches the fragment's views.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        AppDriver.waitFor(() -> find(activity, type) != null);
        T fragment = find(activity, type);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Returns the first fragment of the manager's list that is an instance of the type, subclasses
     * included, and has created its view. A fragment without a view is skipped, so a sheet not yet
     * laid out gives null.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The sheet's pending bindings run before the inputs are filled. The sheet is returned so the
     * caller picks which button to click.
     */
    private static LoginPromptDialog typeLogin(LoginAndSignUpActivity login, String email, String password) {
        LoginPromptDialog sheet = shown(login, LoginPromptDialog.class);
        sheet.mContentViewBinding.executePendingBindings();
        sheet.mContentViewBinding.usernameInput.setText(email);
        sheet.mContentViewBinding.passwordInput.setText(password);
        return sheet;
    }

    /**
     * Sends a form-encoded POST straight to the server, so a test can check the server's state
     * without the app. The caller must URL-encode the form itself, e.g. %40 for @. getInputStream
     * throws an IOException on an HTTP error status, so only successful replies come back as body
     * text.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.PORT + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aCustomerLogsInAndTheScreenReturnsWithTheirDetailsKept() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            LoginPromptDialog sheet = typeLogin(login, "jane.doe@example.com", "Secret123");
            sheet.mContentViewBinding.loginButton.performClick();
            // The login screen finishing is the sign of success; its result code and the customer
            // data kept in AppSharedPref are checked after.
            AppDriver.waitFor(login::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertTrue(AppSharedPref.isLoggedIn(context));
            assertEquals("Jane Doe", AppSharedPref.getCustomerName(context));
            assertEquals("jane.doe@example.com", AppSharedPref.getCustomerEmail(context));
            // Only that a token was stored is checked, not its value.
            assertFalse(AppSharedPref.getCustomerToken(context).isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aGuestLoggingInFromTheCartSeesTheCountOfTheCartTheyBrought() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = (HomeActivity) AppDriver.next(AppDriver.launch());
            // Two items are put in the guest's cart before it is opened; the cart's title below
            // counts both.
            CheckoutTest.add("101");
            CheckoutTest.add("103");
            shadowOf(home).clickMenuItem(com.kgpedidos.android.R.id.home_menu_cart);
            CheckoutTest.cartOf(home).mContentViewBinding.proceedToCheckoutBtn.performClick();
            // The login button of ProceedCheckoutBottomSheet opens the login screen from home,
            // with the guest's cart still held.
            shown(home, ProceedCheckoutBottomSheet.class).mContentViewBinding.getLoginBtn().performClick();
            LoginAndSignUpActivity login = (LoginAndSignUpActivity) AppDriver.next(home);
            typeLogin(login, "jane.doe@example.com", "Secret123").mContentViewBinding.loginButton.performClick();
            AppDriver.waitFor(login::isFinishing);

            // Back on the home page, its cart item counts the guest's two items, now the customer's cart.
            Menu menu = new PopupMenu(home, home.getWindow().getDecorView()).getMenu();
            // Both menu callbacks run on the PopupMenu's empty menu, so the title read is the one
            // after onPrepareOptionsMenu: Cart (2) for the two items.
            home.onCreateOptionsMenu(menu);
            home.onPrepareOptionsMenu(menu);
            assertEquals("Cart (2)", menu.findItem(com.kgpedidos.android.R.id.home_menu_cart).getTitle().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyEmailIsNotSent() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            LoginPromptDialog sheet = typeLogin(login, "", "Secret123");
            sheet.mContentViewBinding.loginButton.performClick();
            // An empty email is caught on the sheet. emailLayout gets an error and loadingBar
            // stays hidden, so no request was started.
            assertNotNull(sheet.mContentViewBinding.emailLayout.getError());
            assertFalse(sheet.mContentViewBinding.loadingBar.isShown());

            sheet.mContentViewBinding.usernameInput.setText("jane.doe@example.com");
            sheet.mContentViewBinding.passwordInput.setText("wrong-password");
            sheet.mContentViewBinding.loginButton.performClick();
            // With an email typed, the error is gone. The server's refusal arrives as a toast, the
            // login screen stays open and nobody is logged in.
            assertNull(sheet.mContentViewBinding.emailLayout.getError());
            AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Invalid login or password.", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            assertFalse(AppSharedPref.isLoggedIn(context));
        } finally {
            server.stop();
        }
    }

    /** The sign-up sheet as a new user opens it: the login sheet's "create an account". */
    private static SignUpFormBindingImpl openSignUp(LoginAndSignUpActivity login) {
        LoginPromptDialog sheet = shown(login, LoginPromptDialog.class);
        // The clock is moved 2 more seconds before signUpButton is clicked. The sign-up form is
        // used only once getFormModel is non-null.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        sheet.mContentViewBinding.signUpButton.performClick();
        SignUpBottomSheetFragment signUp = shown(login, SignUpBottomSheetFragment.class);
        AppDriver.waitFor(() -> signUp.mContentViewBinding.getFormModel() != null);
        return (SignUpFormBindingImpl) signUp.mContentViewBinding;
    }

    /**
     * Fills the sign-up form with fixed data; only the email and the password vary. emailInput
     * takes the street line, getEmailInput2 the email, and the password is typed into both the
     * password and the confirmation.
     */
    private static void typeSignUp(SignUpFormBindingImpl form, String email, String password) {
        form.getFirstNameInput().setText("Ana");
        form.getLastNameInput().setText("Lima");
        form.emailInput.setText("7 Rua Augusta");
        form.getCityInput().setText("Springfield");
        form.getPostcodeInput().setText("62701");
        form.getMobileInput().setText("5550123");
        form.getEmailInput2().setText(email);
        form.getPasswordInput2().setText(password);
        form.getConfirmPasswordInput().setText(password);
    }

    @Test
    public void aNewCustomerSignsUpWithAnAddressAndIsLoggedIn() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            SignUpFormBindingImpl form = openSignUp(login);
            // The form opens with 11 rows in buttonContainer and the country United States.
            assertEquals(11, form.buttonContainer.getChildCount());
            assertEquals("United States", form.countryField.getText().toString());
            typeSignUp(form, "ana.lima@example.com", "Lisboa2025");
            ((android.widget.EditText) form.buttonContainer.findViewWithTag("loyalty_number").findViewById(com.kgpedidos.android.R.id.tv_value)).setText("4711");
            // The loyalty_number row is found by its tag in buttonContainer, and its tv_value is
            // filled before the form is submitted.
            form.getSubmitButton().performClick();
            AppDriver.waitFor(login::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertTrue(AppSharedPref.isLoggedIn(context));
            assertEquals("Ana Lima", AppSharedPref.getCustomerName(context));
            assertFalse(AppSharedPref.getCustomerToken(context).isEmpty());
            // The new account works on the server directly. The @ of the email is sent as %40
            // because the body is URL-encoded.
            String again = post("/api/customer/login", "username=ana.lima%40example.com&password=Lisboa2025");
            assertTrue(again, again.contains("\"success\":true"));
            assertEquals("4711", server.data().customerByEmail("ana.lima@example.com").additionalDetails.get("loyalty_number"));
            // typeSignUp enters no region, yet the saved default billing address has the region
            // California.
            assertEquals("California", server.data().customerByEmail("ana.lima@example.com").defaultBillingAddress.region);
        } finally {
            server.stop();
        }
    }

    @Test
    public void signUpRefusesAUsedEmailAndDoesNotSendAShortPassword() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            SignUpFormBindingImpl form = openSignUp(login);
            // A five-letter password fails on the form, with the error on dobLayout. No toast
            // appears, so nothing was sent.
            typeSignUp(form, "ana.lima@example.com", "short");
            form.getSubmitButton().performClick();
            assertNotNull(form.dobLayout.getError());
            assertNull(ShadowToast.getLatestToast());

            // A valid password with the email of an existing account goes to the server. The
            // server refuses it with its message, and nobody is logged in.
            typeSignUp(form, "jane.doe@example.com", "Lisboa2025");
            form.getSubmitButton().performClick();
            AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("There is already an account with this email address.", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            assertFalse(AppSharedPref.isLoggedIn(context));
        } finally {
            server.stop();
        }
    }

    @Test
    public void forgotPasswordSendsTheTypedEmailAndTellsWhenNoAccountHasIt() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            // The email typed on the login sheet carries over into the forgot-password dialog; the
            // password is left empty, as this path does not use it.
            LoginPromptDialog sheet = typeLogin(login, "nobody@example.com", "");
            sheet.mContentViewBinding.forgotButton.performClick();
            ForgotPasswordDialog dialog = shown(login, ForgotPasswordDialog.class);
            assertEquals("nobody@example.com", dialog.binding.emailField.getText().toString());
            // While a request runs, the loader shows and send waits.
            dialog.binding.setShowLoader(true);
            // Pending bindings run so the loader flag reaches the views. The flag is then set back
            // to false, so that sendButton is enabled for the clicks below.
            dialog.binding.executePendingBindings();
            assertEquals(View.VISIBLE, dialog.binding.loader.getVisibility());
            assertFalse(dialog.binding.sendButton.isEnabled());
            dialog.binding.setShowLoader(false);
            dialog.binding.executePendingBindings();

            // An unknown email gets the server's message, which names the email, and the dialog
            // stays added.
            dialog.binding.sendButton.performClick();
            AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("There is no account with the email nobody@example.com.", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isAdded());

            dialog.binding.emailField.setText("jane.doe@example.com");
            dialog.binding.sendButton.performClick();
            // A known email closes the dialog; its removal is what the wait checks, and the
            // reset-link toast follows.
            AppDriver.waitFor(() -> !dialog.isAdded());
            assertEquals("We have sent a password reset link to jane.doe@example.com.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void logoutEndsTheSessionOnTheServerForgetsTheCustomerAndGoesHome() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            LoginAndSignUpActivity login = openLogin();
            typeLogin(login, "omar.haddad@example.com", "Sahara2024").mContentViewBinding.loginButton.performClick();
            AppDriver.waitFor(login::isFinishing);
            // The token is kept so the server can later be asked whether that session still
            // exists.
            String token = AppSharedPref.getCustomerToken(context);

            HomeActivity home = (HomeActivity) AppDriver.next(AppDriver.launch());
            // The logout confirmation is built directly. Its positive listener is
            // LogoutConfirmListener over a MenuFragment that was only constructed, not attached,
            // instead of being opened from the drawer.
            AlertDialogHelper.showNewCustomDialog(home, "", "", false, "ok",
                    new LogoutConfirmListener(new MenuFragmentHolder(new MenuFragment()), home), null, null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Confirming starts HomeActivity, clears the logged-in flag and leaves an empty token
            // in the preferences.
            assertTrue(AppDriver.next(home) instanceof HomeActivity);
            assertFalse(AppSharedPref.isLoggedIn(context));
            assertEquals("", AppSharedPref.getCustomerToken(context));
            // The server side is checked by polling: a logout with the old token replies success
            // false once that session is gone. Exceptions from post are rethrown inside the lambda
            // as an AssertionError, which is unchecked.
            AppDriver.waitFor(() -> {
                try {
                    return post("/api/customer/logout", "customerToken=" + token).contains("\"success\":false");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCartOfAnAccountThatNoLongerExistsSignsOutAndGoesHome() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AppDriver.signIn("omar.haddad@example.com", "Sahara2024");
            // The account is deleted on the server while the app still holds its token, and home
            // then opens the cart with that token.
            post("/api/customer/deleteAccount", "customerToken=" + AppSharedPref.getCustomerToken(context));
            HomeActivity home = (HomeActivity) AppDriver.next(AppDriver.launch());
            shadowOf(home).clickMenuItem(com.kgpedidos.android.R.id.home_menu_cart);
            tryingAgainSignsOutAndGoesHome(home);
        } finally {
            server.stop();
        }
    }

    /** The screen's dialog says the account no longer exists; trying again signs out and goes home. */
    static void tryingAgainSignsOutAndGoesHome(Activity screen) {
        // The wait needs the latest dialog to be an AlertDialog and to be showing. Its texts are
        // read with OrdersTest.dialogTexts, and its positive button leads to HomeActivity with the
        // customer signed out.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(OrdersTest.dialogTexts(dialog).contains("This account no longer exists. Please sign in again."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.next(screen) instanceof HomeActivity);
        assertFalse(AppSharedPref.isLoggedIn(screen));
    }

    /** The sign-up form's pictures: the photo attribute's and the rich editor's, each through the cropper. */
    @Test
    public void aNewCustomersPicturesGoThroughTheCropperIntoTheForm() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The permissions are granted first, so the photo button goes on to the picker with no
            // permission request to answer.
            AccountInfoTest.grantStorage();
            LoginAndSignUpActivity login = openLogin();
            SignUpFormBindingImpl form = openSignUp(login);
            // The form's rows are found by tag in buttonContainer and read through the bindings of
            // their root views.
            app.databinding.ActionFooterBindingBase photo = androidx.databinding.DataBindingUtil.getBinding(form.buttonContainer.findViewWithTag("profile_photo"));
            photo.button.performClick();
            // The picker and the cropper are answered on the login activity, since it hosts the
            // sign-up sheet.
            AccountInfoTest.pickAndCrop(login);
            String cropped = photo.priceText.getText().toString();
            assertTrue(cropped, cropped.startsWith("cropped") && cropped.endsWith(".jpg"));

            app.databinding.RichTextFieldBinding about = androidx.databinding.DataBindingUtil.getBinding(form.buttonContainer.findViewWithTag("about_me"));
            about.child.imagePickButton.performClick();
            AccountInfoTest.pickAndCrop(login);
            AppDriver.waitFor(() -> "The image has been uploaded.".equals(ShadowToast.getTextOfLatestToast()));

            typeSignUp(form, "ana.lima@example.com", "Lisboa2025");
            form.getSubmitButton().performClick();
            AppDriver.waitFor(login::isFinishing);
            // The new account's profile_photo is exactly the cropped file's name that the row
            // showed.
            assertEquals(cropped, server.data().customerByEmail("ana.lima@example.com").additionalDetails.get("profile_photo"));
        } finally {
            server.stop();
        }
    }

    /** A guest's address form at checkout: an email that has an account offers to sign in. */
    @Test
    public void aGuestWhoseEmailHasAnAccountIsAskedToSignIn() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The form starts with an empty AddressDetailsData and isGuestUser true. Its view
            // model's formResponse must be set before the email field is used.
            AddEditAddressActivity form = (AddEditAddressActivity) AppDriver.startFrom(new Intent(context, AddEditAddressActivity.class)
                    .putExtra("addressData", new AddressDetailsData()).putExtra("isGuestUser", true));
            AppDriver.waitFor(() -> form.getViewModel().formResponse != null);
            // The email is typed into phoneField, and the check is started by calling its focus
            // listener by hand with hasFocus false.
            EditText email = form.mContentViewBinding.phoneField;
            email.setText("new.guest@example.com");
            email.getOnFocusChangeListener().onFocusChange(email, false);
            // For an email without an account, flagOne ends up not true and no dialog is shown.
            AppDriver.waitFor(() -> !Boolean.TRUE.equals(form.mContentViewBinding.flagOne));
            assertNull(ShadowDialog.getLatestDialog());

            email.setText("jane.doe@example.com");
            email.getOnFocusChangeListener().onFocusChange(email, false);
            // A known email brings the customer_exist prompt. Its positive button starts
            // LoginAndSignUpActivity for a result with request code 1001.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(context.getString(com.kgpedidos.android.R.string.customer_exist), ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(LoginAndSignUpActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(1001, login.requestCode);

            // Signed in, the form goes back so that checkout starts again for the customer.
            shadowOf(form).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
            // The form finishes with a result that keeps isGuestUser true and has no addressData.
            assertTrue(form.isFinishing());
            assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("isGuestUser", false));
            assertFalse(shadowOf(form).getResultIntent().hasExtra("addressData"));
        } finally {
            server.stop();
        }
    }
}
