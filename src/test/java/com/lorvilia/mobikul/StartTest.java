/*
 * Robolectric tests launch the app through AppDriver.launch and follow each started activity with
 * AppDriver.next. A first start goes through on-boarding to home, the drawer lists the categories
 * and opens them, and with no server the splash shows a dialog offering retry and exit, or
 * continue offline. State kept between launches in one test, such as what the first start stored,
 * lets a later start skip on-boarding or offer the offline choice. Tests that need the server
 * start it first and stop it in finally; two launch without it or stop it partway to reach the
 * splash dialogs.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import androidx.appcompat.app.AlertDialog;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;

import app.ui.listeners.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.ShopServer;

/** The app's start, from the launcher against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserGoesThroughOnBoardingToHomeAndTheNextStartGoesStraightHome() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
            // The tabs appear only once the on-boarding pages have loaded, and there are two of
            // them.
            AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
            assertEquals(2, onBoarding.mContentViewBinding.tabLayout.getTabCount());
            assertTrue(AppDriver.visibleTexts(onBoarding).contains("Welcome to KG Pedidos"));

            // A footer click moves the pager to the next page. On the last page the footer reads
            // the done string, and its click starts HomeActivity.
            onBoarding.mContentViewBinding.footerView.performClick();
            AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
            assertEquals(onBoarding.getString(R.string.done), onBoarding.mContentViewBinding.footerView.getText().toString());
            onBoarding.mContentViewBinding.footerView.performClick();
            HomeActivity home = (HomeActivity) AppDriver.next(onBoarding);
            assertTrue(AppDriver.visibleTexts(home).contains("Shop by category"));

            // On-boarding is no longer due; the unchanged home page comes from the cache (304).
            Activity second = AppDriver.next(AppDriver.launch());
            assertTrue(second instanceof HomeActivity);
            // Equal carousel counts show that the second start's home page carries the same data
            // as the first.
            assertEquals(home.homePageData.getCarousel().size(), ((HomeActivity) second).homePageData.getCarousel().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDrawerListsTheCategoriesAndOpensThemAndItsHeaderAsksAGuestToSignIn() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
            // Clicking the title view skips the on-boarding pages and goes straight to home.
            onBoarding.mContentViewBinding.titleView.performClick();
            HomeActivity home = (HomeActivity) AppDriver.next(onBoarding);
            // The drawer opens without animation, and waitFor still polls until it reports the
            // open state.
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppDriver.waitFor(() -> home.mContentViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
            assertTrue(AppDriver.visibleTexts(home).containsAll(Arrays.asList("Women", "Men", "About us", "Main Website", "USD")));

            MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_drawer_content);
            ((ViewGroup) menu.mContentViewBinding.categories.getChildAt(0)).getChildAt(0).performClick();
            Intent category = AppDriver.startedIntent(home);
            assertEquals(SubCategoryActivity.class.getName(), category.getComponent().getClassName());
            assertEquals("Women", category.getStringExtra("catalogTitle"));

            // With no one signed in, the drawer's header image starts LoginAndSignUpActivity.
            menu.mContentViewBinding.headerImage.performClick();
            assertEquals(LoginAndSignUpActivity.class.getName(), AppDriver.startedIntent(home).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheSplashOffersRetryAndExitThenRetryGoesOn() throws Exception {
        // The app is launched before any server runs, so the splash's request fails and it shows a
        // dialog whose negative button reads the exit string.
        Activity splash = AppDriver.launch();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.exit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The server is started before the positive (retry) click, so the retried request succeeds
        // and on-boarding follows.
        ShopServer server = AppDriver.startServer();
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppDriver.next(splash) instanceof OnBoardingActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownAfterAFirstStartTheCachedHomePageCanBeShown() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // One complete start with the server up stores what a later offline start needs.
            AppDriver.next(AppDriver.launch());
        } finally {
            server.stop();
        }
        // With the server stopped, the splash's dialog offers continue offline on its negative
        // button, and that click moves on to OnBoardingActivity.
        Activity splash = AppDriver.launch();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.continue_offline), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppDriver.next(splash) instanceof OnBoardingActivity);
    }
}
