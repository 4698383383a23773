/*
 * Robolectric tests open the currency, store-language, website and settings bottom sheets on the
 * home page. Each test checks what a row or switch click saves in AppSharedPref or
 * SettingsBottomSheetModel and which activity starts next. startHome reaches HomeActivity from a
 * fresh launch, open shows a sheet and runs the main looper so its views exist, and rowWithText
 * with hasText finds a list row by an exact text anywhere in its view tree. Currency and website
 * changes restart through SplashScreenActivity, while a store change reloads the home page in
 * place; the settings test also writes to and clears history tables in the app's database.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.SplashScreenActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.databinding.SettingsBottomSheetBinding2;
import app.ui.listeners.CurrencyBottomSheetFragment;
import app.ui.listeners.LanguageBottomSheetFragment;
import app.ui.listeners.SettingsBottomSheetFragment;
import app.ui.listeners.WebsiteBottomSheetFragment;
import stubs.server.ShopServer;

/** Switching currency, store (language) and website from the home page, and the settings sheet. */
@RunWith(RobolectricTestRunner.class)
public class SwitchStoreTest {

    @Test
    public void choosingACurrencyRestartsThroughTheSplashAndTheHomePricesComeInIt() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = startHome();
            // Before any switch, the first carousel price is formatted in dollars.
            assertTrue(firstPrice(home).startsWith("$"));

            CurrencyBottomSheetFragment sheet = open(home, new CurrencyBottomSheetFragment());
            // The EUR click starts SplashScreenActivity, which in turn starts a new HomeActivity
            // with EUR saved as the currency code.
            rowWithText(sheet.contentViewBinding.recyclerView, "EUR").performClick();

            Activity splash = AppDriver.next(home);
            assertTrue(splash instanceof SplashScreenActivity);
            HomeActivity euroHome = (HomeActivity) AppDriver.next(splash);
            assertEquals("EUR", AppSharedPref.getCurrencyCode(euroHome));
            // 44.00 USD at 0.92
            assertEquals("€40.48", firstPrice(euroHome));
        } finally {
            server.stop();
        }
    }

    @Test
    public void choosingAStoreSavesItAppliesItsLanguageAndReloadsTheHomePageInIt() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = startHome();
            assertTrue(AppDriver.visibleTexts(home).contains("Shop by category"));

            LanguageBottomSheetFragment sheet = open(home, new LanguageBottomSheetFragment());
            RecyclerView stores = sheet.contentViewBinding.recyclerView;
            // A row is checked when its last child (the check mark) is visible; English starts
            // checked, and the mark moves to the clicked row.
            assertTrue(isChecked(rowWithText(stores, "English")));
            rowWithText(stores, "Arabic").performClick();
            AppDriver.waitFor(() -> isChecked(rowWithText(stores, "Arabic")));
            assertFalse(isChecked(rowWithText(stores, "English")));
            // Choosing a store saves store id "2" and code "ar", empties the saved currency code
            // and sets the default locale's language to "ar".
            assertEquals("2", AppSharedPref.getStoreId(home));
            assertEquals("ar", AppSharedPref.getStoreCode(home));
            assertEquals("", AppSharedPref.getCurrencyCode(home));
            assertEquals("ar", Locale.getDefault().getLanguage());

            // Once the sheet is dismissed, the home page shows its texts in the new store's
            // language, and the English heading is gone.
            sheet.dismiss();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("تسوق حسب الفئة"));
            assertFalse(AppDriver.visibleTexts(home).contains("Shop by category"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void choosingAWebsiteResetsTheStoreAndRestartsOnThatWebsitesHomePage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = startHome();
            assertTrue(AppDriver.visibleTexts(home).contains("Looks of the week"));

            WebsiteBottomSheetFragment sheet = open(home, new WebsiteBottomSheetFragment());
            rowWithText(sheet.contentViewBinding.itemList, "Outlet").performClick();

            // The website click starts the splash, and the splash starts the new home, hence the
            // two nested next calls.
            HomeActivity outletHome = (HomeActivity) AppDriver.next(AppDriver.next(home));
            assertEquals("2", AppSharedPref.getWebsiteId(outletHome));
            // Switching website sets the store id to "0", and the home data changes with it: the
            // first carousel's label and the website's store list differ from the main website's.
            assertEquals("0", AppSharedPref.getStoreId(outletHome));
            List<String> texts = AppDriver.visibleTexts(outletHome);
            assertTrue(texts.contains("Shop by category"));
            assertFalse(texts.contains("Looks of the week"));
            assertEquals("On sale", outletHome.homePageData.getCarousel().get(0).getLabel());
            assertEquals("French", outletHome.homePageData.getStoreData().get(1).getName());
            // The drawer's language is the website's default store.
            outletHome.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> outletHome.mContentViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
            assertTrue(AppDriver.visibleTexts(outletHome).contains("English"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCurrentChoiceDoesNothingAndALoggedInCustomerSwitchesWebsiteAfterAShortDelay() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = startHome();
            CurrencyBottomSheetFragment currencies = open(home, new CurrencyBottomSheetFragment());
            // With USD saved as the currency, the USD row is the current choice, so its click
            // starts nothing. The same holds for the Main Website row.
            AppSharedPref.setCurrencyCode(home, "USD");
            rowWithText(currencies.contentViewBinding.recyclerView, "USD").performClick();
            WebsiteBottomSheetFragment websites = open(home, new WebsiteBottomSheetFragment());
            rowWithText(websites.contentViewBinding.itemList, "Main Website").performClick();
            // idle runs only the tasks already due on the main looper, after which no activity
            // must have been started.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(home).peekNextStartedActivity());

            // Marks the customer as logged in through the "customerPreference" file, after which
            // the website switch is delayed: nothing has started after 200 ms, and by 300 ms the
            // website id is "2" and the splash has started.
            home.getSharedPreferences("customerPreference", 0).edit().putBoolean("isLoggedIn", true).commit();
            rowWithText(websites.contentViewBinding.itemList, "Outlet").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertNull(shadowOf(home).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals("2", AppSharedPref.getWebsiteId(home));
            assertTrue(AppDriver.next(home) instanceof SplashScreenActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingsSaveTheSwitchesGateTheNotificationsAndClearTheHistoryTables() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = startHome();
            SettingsBottomSheetFragment sheet = open(home, new SettingsBottomSheetFragment());
            SettingsBottomSheetBinding2 binding = (SettingsBottomSheetBinding2) sheet.binding;

            // Each switch click writes its value into SettingsBottomSheetModel at once, which a
            // fresh model instance reads back.
            binding.ordersNotificationSwitch.performClick();
            assertFalse(new SettingsBottomSheetModel(home).getOrdersNotification());
            // Turning all notifications off disables the offers and abandoned-cart switches but
            // leaves the recently-viewed switch enabled; the looper is idled so the change applies
            // first.
            binding.getAllNotificationSwitch().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new SettingsBottomSheetModel(home).getAllNotification());
            assertFalse(binding.offersNotificationSwitch.isEnabled());
            assertFalse(binding.abandonedCartSwitch.isEnabled());
            assertTrue(binding.getRecentlyViewedSwitch().isEnabled());
            binding.getSearchHistorySwitch().performClick();
            assertFalse(new SettingsBottomSheetModel(home).getSearchHistory());

            SQLiteDatabase database = BaseActivity.Companion.getDatabaseHandler().getWritableDatabase();
            // Rows are inserted directly so that each clear button has something to delete. The
            // first insert gives values by column position, so it depends on the table's column
            // order; each clear empties its table and shows its toast.
            database.execSQL("INSERT INTO recently_viewed_products VALUES ('1', '', '101', '{}', 1)");
            database.execSQL("INSERT INTO recent_search (store_id, search_term, searched_at) VALUES ('1', 'dress', 1)");
            binding.getClearRecentlyViewedButton().performClick();
            assertEquals(0, DatabaseUtils.queryNumEntries(database, "recently_viewed_products"));
            assertEquals(home.getString(R.string.recently_viewed_product_data_cleared), ShadowToast.getTextOfLatestToast());
            binding.getClearSearchHistoryButton().performClick();
            assertEquals(0, DatabaseUtils.queryNumEntries(database, "recent_search"));
            assertEquals(home.getString(R.string.recently_search_history_cleared), ShadowToast.getTextOfLatestToast());

            // Opened again, the sheet shows what was saved.
            binding.getCloseImage().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SettingsBottomSheetBinding2 again = (SettingsBottomSheetBinding2) open(home, new SettingsBottomSheetFragment()).binding;
            // The reopened sheet reads the saved values: all notifications, order notifications
            // and search history are off, while offers stay checked.
            assertFalse(again.getAllNotificationSwitch().isChecked());
            assertFalse(again.ordersNotificationSwitch.isChecked());
            assertTrue(again.offersNotificationSwitch.isChecked());
            assertFalse(again.getSearchHistorySwitch().isChecked());
        } finally {
            server.stop();
        }
    }

    /** A new user's start, past on-boarding, to the home page. */
    private static HomeActivity startHome() {
        // If the first launch lands on on-boarding instead of home, on-boarding is turned off in
        // the preferences and the app is launched again. The helper then waits until the home page
        // shows any text.
        Activity activity = AppDriver.next(AppDriver.launch());
        if (!(activity instanceof HomeActivity)) {
            AppSharedPref.setShowOnBoardVersion(activity, false);
            activity = AppDriver.next(AppDriver.launch());
        }
        HomeActivity home = (HomeActivity) activity;
        AppDriver.waitFor(() -> !AppDriver.visibleTexts(home).isEmpty());
        return home;
    }

    /** Opens a sheet on the home page as the drawer's preferences rows do. */
    private static <T extends DialogFragment> T open(HomeActivity home, T sheet) {
        // show commits the fragment transaction later, so the main looper is idled before
        // returning; without this the sheet's bindings would not exist yet.
        sheet.show(home.getSupportFragmentManager(), sheet.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static String firstPrice(HomeActivity home) {
        // Returns the formatted final price of the first product in the first carousel with a
        // non-empty product list, and fails the test if no carousel has products.
        for (Carousel carousel : home.homePageData.getCarousel()) {
            if (!carousel.getProductList().isEmpty()) {
                return carousel.getProductList().get(0).getFormattedFinalPrice();
            }
        }
        throw new AssertionError("no product carousel");
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Waits until the list has at least one attached row. Only rows currently attached as
        // children are searched, so a row scrolled out of view is not found.
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares against the CharSequence itself, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row's check mark (its last child) shows. */
    private static boolean isChecked(View row) {
        // The row must be a ViewGroup, or the cast throws.
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }
}
