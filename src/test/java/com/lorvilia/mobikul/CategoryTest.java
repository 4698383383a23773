package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.CategoryActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.listeners.CategoryFragment;
import stubs.server.ShopServer;

/** The categories page and the sub-category page (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void theCategoriesPageShowsATabsSubCategoriesCollapsesThemAndOpensOne() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            Intent intent = new Intent(home, CategoryActivity.class)
                    .putParcelableArrayListExtra("homePageData", home.homePageData.getCategories());
            CategoryActivity categories = (CategoryActivity) AppDriver.startFrom(intent);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(categories).contains("Dresses"));
            assertTrue(AppDriver.visibleTexts(categories).containsAll(java.util.List.of("Women", "Men", "Tops")));

            CategoryFragment fragment = (CategoryFragment) categories.getSupportFragmentManager().findFragmentByTag("CategoryFragment");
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
    public void theSubCategoryPageShowsBannersProductsAndChildrenAndExploresTheCatalog() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            Intent intent = new Intent(home, SubCategoryActivity.class)
                    .putExtra("catalogType", "category").putExtra("catalogTitle", "Women").putExtra("catalogId", "10");
            SubCategoryActivity page = (SubCategoryActivity) AppDriver.startFrom(intent);
            AppDriver.waitFor(() -> AppDriver.visibleTexts(page).contains("Explore Women"));
            assertTrue(AppDriver.visibleTexts(page).containsAll(java.util.List.of("Dresses", "Tops", "Linen Summer Dress")));
            assertEquals(1, page.mContentViewBinding.pager.getAdapter().getCount());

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
