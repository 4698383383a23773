/*
 * Robolectric tests for the categories page and the sub-category page, each run against a stub
 * shop server started and stopped per test. The categories page is reached only after switching
 * the website to the Outlet from the home drawer, because the default website's drawer has no
 * "Shop by category" row. The sub-category page is opened directly with a category intent. View
 * lookup and clicking by text reuse CatalogTest's helpers, and AppDriver supplies the activity
 * sequence and the waits.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.view.GravityCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.CategoryActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.CategoriesSectionBinding;
import app.databinding.ItemCategoryTitleBinding;
import app.ui.listeners.CategoryFragment;
import app.ui.listeners.WebsiteBottomSheetFragment;
import com.kgpedidos.android.R;
import stubs.server.ShopServer;

/** The categories page and the sub-category page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * A website whose store shows categories as a page (tabCategoryView "1", the Outlet): its
     * drawer's "Shop by category" row opens the categories page with the home page's categories.
     */
    private static CategoryActivity fromTheDrawerOfTheOutletWebsite() {
        // The drawer opens without animation (false), and the row is searched only inside the
        // drawer's content view.
        HomeActivity outlet = outletHome();
        outlet.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        CatalogTest.clickText(outlet.findViewById(R.id.home_drawer_content), outlet.getString(R.string.drawer_shop_by_category));
        // Advancing the main looper's clock by 300 ms runs work posted with a delay up to that
        // long, before the next activity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CategoryActivity categories = (CategoryActivity) AppDriver.next(outlet);
        // The categories page gets the home page's categories as a parcelable list extra; only its
        // size is compared.
        assertEquals(outlet.homePageData.getCategories().size(),
                categories.getIntent().getParcelableArrayListExtra("homePageData").size());
        return categories;
    }

    /** The home page of the Outlet website, switched to from the drawer. */
    static HomeActivity outletHome() {
        // The website sheet is found by its class's simple name used as the fragment tag. The test
        // waits until the sheet's list has rows before clicking "Outlet".
        HomeActivity home = CatalogTest.toHome();
        View drawer = home.findViewById(R.id.home_drawer_content);
        home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        // find returns null for text that is absent or inside a hidden view, so this proves the
        // default website's drawer shows no such row.
        assertNull(CatalogTest.find(drawer, home.getString(R.string.drawer_shop_by_category)));
        CatalogTest.clickText(drawer, home.getString(R.string.drawer_website));
        // Draining the looper lets the website sheet be committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        WebsiteBottomSheetFragment sheet = (WebsiteBottomSheetFragment) home.getSupportFragmentManager()
                .findFragmentByTag(WebsiteBottomSheetFragment.class.getSimpleName());
        AppDriver.waitFor(() -> sheet.contentViewBinding.itemList.getChildCount() > 0);
        CatalogTest.clickText(sheet.contentViewBinding.itemList, "Outlet");

        // Two activity starts follow the switch. The first is started from home, and the one that
        // activity starts must be a HomeActivity, or the cast throws.
        return (HomeActivity) AppDriver.next(AppDriver.next(home));
    }

    @Test
    public void theCategoriesPageShowsATabsSubCategoriesCollapsesThemAndOpensOne() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CategoryActivity categories = fromTheDrawerOfTheOutletWebsite();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(categories).contains("Dresses"));
            assertTrue(AppDriver.visibleTexts(categories).containsAll(java.util.List.of("Women", "Men", "Tops")));

            CategoryFragment fragment = (CategoryFragment) categories.getSupportFragmentManager().findFragmentByTag("CategoryFragment");
            assertEquals(2, fragment.mContentViewBinding.bannerPager.getAdapter().getCount());
            // Checks that the fourth laid-out row of the recycler is bound as a categories
            // section.
            assertTrue(DataBindingUtil.getBinding(fragment.mContentViewBinding.recyclerView.getChildAt(3)) instanceof CategoriesSectionBinding);
            fragment.mContentViewBinding.recyclerView.getChildAt(0).performClick();
            AppDriver.waitFor(() -> !AppDriver.visibleTexts(categories).contains("Dresses"));
            fragment.mContentViewBinding.recyclerView.getChildAt(0).performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(categories).contains("Dresses"));

            ((RadioButton) fragment.mContentViewBinding.radioGroup.getChildAt(1)).performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(categories).contains("Shirts"));
            CatalogTest.clickText(categories.getWindow().getDecorView(), "Shirts");
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(categories);
            assertEquals("21", catalog.getIntent().getStringExtra("catalogId"));
            AppDriver.waitFor(() -> AppDriver.visibleTexts(catalog).contains("Oxford Shirt"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCategoryWithoutSubCategoriesShowsItsTitleWhichOpensItsCatalog() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CategoryActivity categories = fromTheDrawerOfTheOutletWebsite();
            CategoryFragment fragment = (CategoryFragment) categories.getSupportFragmentManager().findFragmentByTag("CategoryFragment");
            AppDriver.waitFor(() -> AppDriver.visibleTexts(categories).contains("Dresses"));
            ((RadioButton) fragment.mContentViewBinding.radioGroup.getChildAt(2)).performClick();
            // The wait also checks the binding type, so rows still left from the earlier tab
            // cannot satisfy it.
            AppDriver.waitFor(() -> fragment.mContentViewBinding.recyclerView.getChildCount() > 0
                    && DataBindingUtil.getBinding(fragment.mContentViewBinding.recyclerView.getChildAt(0)) instanceof ItemCategoryTitleBinding);
            fragment.mContentViewBinding.recyclerView.getChildAt(0).performClick();
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(categories);
            assertEquals("30", catalog.getIntent().getStringExtra("catalogId"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSubCategoryPageShowsBannersProductsAndChildrenAndExploresTheCatalog() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            Intent intent = new Intent(home, SubCategoryActivity.class)
                    .putExtra("catalogType", "category").putExtra("catalogTitle", "Women").putExtra("catalogId", "10");
            SubCategoryActivity page = (SubCategoryActivity) AppDriver.startFrom(intent);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(page).contains("Explore Women"));
            assertTrue(AppDriver.visibleTexts(page).containsAll(java.util.List.of("Dresses", "Tops", "Linen Summer Dress")));
            assertEquals(2, page.mContentViewBinding.pager.getAdapter().getCount());

            page.mContentViewBinding.exploreButton.performClick();
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(page);
            assertEquals("10", catalog.getIntent().getStringExtra("catalogId"));
            assertEquals("category", catalog.getIntent().getStringExtra("catalogType"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheSubCategoryPageOffersRetry() throws Exception {
        ShopServer server = AppDriver.startServer();
        HomeActivity home;
        try {
            home = CatalogTest.toHome();
        } finally {
            server.stop();
        }
        Intent intent = new Intent(home, SubCategoryActivity.class)
                .putExtra("catalogType", "category").putExtra("catalogTitle", "Men").putExtra("catalogId", "20");
        SubCategoryActivity page = (SubCategoryActivity) AppDriver.startFrom(intent);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppDriver.visibleTexts(page).contains("Explore Men"));
        ShopServer again = AppDriver.startServer();
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> AppDriver.visibleTexts(page).contains("Explore Men"));
            assertTrue(AppDriver.visibleTexts(page).contains("Shirts"));
        } finally {
            again.stop();
        }
    }
}
