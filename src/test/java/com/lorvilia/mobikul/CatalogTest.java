/*
 * Robolectric tests for the catalog screen, each run against a stub shop server that the test
 * starts and stops in a finally block. Helpers reach the home page through onboarding, open a
 * category through an intent and wait for its bound model, find and click views by their shown
 * text, and read product names from the bound model. Paging is triggered by calling a new
 * CatalogScrollListener's onScrollStateChanged directly rather than by scrolling.
 * AppDriver.waitFor gives asynchronous replies time to arrive before each check. The grid or list
 * choice is stored through AppSharedPref and is read again by a second catalog opened in the same
 * test.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.product.ProductTileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.CatalogScrollListener;
import app.ui.listeners.FilterFragment;
import app.ui.listeners.SortFragment;
import stubs.server.ShopServer;

/** The catalog list: opening, paging, grid and list, sort and filter. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * The footer is clicked twice. The first click comes once the tabs exist, and a wait follows
     * until the pager sits on page index 1. The second click starts the next activity. That
     * activity is cast to HomeActivity, so any other screen fails the test with a
     * ClassCastException.
     */
    static HomeActivity toHome() {
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        onBoarding.mContentViewBinding.footerView.performClick();
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    static void clickText(View root, String text) {
        // A missing or hidden text fails at once with a message naming the text, rather than as a
        // null pointer further down.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the matching view towards the root until it reaches a clickable view. For
        // example, a label inside a clickable row clicks the row. The climb stops where the parent
        // is no longer a View. If nothing clickable is found, the topmost view gets the click
        // anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first exact, case-sensitive text match in
     * child order, or null. Any view that is not VISIBLE, whether INVISIBLE or GONE, cuts off its
     * whole subtree, so text inside hidden containers is never found.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text also matches. The instanceof check
        // also covers TextView subclasses such as buttons.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The extras use the string keys catalogType, catalogTitle and catalogId, and the id is passed
     * as a String. The method returns only once the activity's binding holds a catalog model.
     */
    static CatalogActivity openCategory(Activity from, String name, String id) {
        Intent intent = new Intent(from, CatalogActivity.class)
                .putExtra("catalogType", "category").putExtra("catalogTitle", name).putExtra("catalogId", id);
        CatalogActivity catalog = (CatalogActivity) AppDriver.startFrom(intent);
        AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel() != null);
        return catalog;
    }

    static String name(CatalogActivity catalog, int position) {
        // Reads from the bound model rather than from the views, so a position that is not on
        // screen still works. A position past the loaded products throws.
        ProductTileData tile = catalog.mContentViewBinding.getCatalogModel().getProductList().get(position);
        return tile.getName();
    }

    @Test
    public void aFeaturedCategoryOnTheHomePageOpensItsProductList() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = toHome();
            clickText(home.getWindow().getDecorView(), "Tops");
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(home);
            // Waiting on one product before checking the other makes the second check run only
            // after the list has been filled.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(catalog).contains("Silk Blouse"));
            assertTrue(AppDriver.visibleTexts(catalog).contains("Cotton Tee"));
            assertEquals("Tops", catalog.getSupportActionBar().getTitle());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCategoryShowsItsBannersAsPagesAboveTheListAndHidesTheLoadingMarkOnceLoaded() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CatalogActivity catalog = openCategory(toHome(), "Women", "10");
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getMProgressBar().getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, catalog.mContentViewBinding.getBannerContainer().getVisibility());
            assertEquals(2, catalog.mContentViewBinding.viewPager.getAdapter().getCount());
            assertEquals(View.VISIBLE, catalog.mContentViewBinding.tabs.getVisibility());
            assertEquals(2, catalog.mContentViewBinding.tabs.getTabCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNextPageLoadsNearTheEndOfTheListUntilAllAreShown() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CatalogActivity catalog = openCategory(toHome(), "Women", "10");
            assertEquals(2, catalog.mContentViewBinding.getCatalogModel().getProductList().size());
            assertEquals(4, catalog.mContentViewBinding.getCatalogModel().getTotalCount());
            RecyclerView list = catalog.mContentViewBinding.productsRv;

            // A fresh listener is built for each call; onScrollStateChanged is invoked by hand
            // with SCROLL_STATE_IDLE instead of performing a real scroll.
            new CatalogScrollListener(catalog).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 4);
            // After page 2 arrives, position 3 (the fourth product) holds "Silk Blouse".
            assertEquals("Silk Blouse", name(catalog, 3));

            new CatalogScrollListener(catalog).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
            // There is no item count to wait on this time, so the wait runs until the binding's
            // loading flag clears.
            AppDriver.waitFor(() -> !catalog.mContentViewBinding.getLoading());
            assertEquals(2, catalog.pageNumber);
            assertEquals(4, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLaterPageThatFailedLoadsOnTheNextScrollAfterTheErrorIsDismissed() throws Exception {
        ShopServer server = AppDriver.startServer();
        CatalogActivity catalog;
        try {
            catalog = openCategory(toHome(), "Women", "10");
        } finally {
            server.stop();
        }
        RecyclerView list = catalog.mContentViewBinding.productsRv;
        // Keeping the dialog that was latest before the scroll lets the wait tell the new error
        // dialog apart from any earlier one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        new CatalogScrollListener(catalog).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Draining the main looper runs the dismissal's callbacks before the server comes back.
        shadowOf(Looper.getMainLooper()).idle();
        server = AppDriver.startServer();
        try {
            // With the server up again, the next idle scroll loads page 2. pageNumber 2 shows that
            // the failed attempt did not also advance the page count.
            new CatalogScrollListener(catalog).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
            AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 4);
            assertEquals(2, catalog.pageNumber);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theToggleSwitchesBetweenGridAndListAndKeepsTheChoice() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CatalogActivity catalog = openCategory(toHome(), "Women", "10");
            RecyclerView list = catalog.mContentViewBinding.productsRv;
            assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
            assertEquals(catalog.getString(R.string.grid), catalog.mContentViewBinding.viewToggleText.getText().toString());

            catalog.mContentViewBinding.viewToggleText.performClick();
            AppDriver.waitFor(() -> !(list.getLayoutManager() instanceof GridLayoutManager));
            assertEquals(1, AppSharedPref.getViewType(catalog));
            assertEquals(catalog.getString(R.string.list), catalog.mContentViewBinding.viewToggleText.getText().toString());
            // The test waits for laid-out children before it reads the adapter's view type for
            // position 0.
            AppDriver.waitFor(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemViewType(0));

            CatalogActivity again = openCategory(catalog, "Women", "10");
            assertFalse(again.mContentViewBinding.productsRv.getLayoutManager() instanceof GridLayoutManager);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSortChoiceReloadsTheListInTheServersOrderAndAnEmptyListHasNoSort() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CatalogActivity catalog = openCategory(toHome(), "Women", "10");
            catalog.mContentViewBinding.getMSortContainer().performClick();
            // The sort sheet is found among the activity's fragments by type, since the test holds
            // no tag for it.
            AppDriver.waitFor(() -> catalog.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SortFragment));
            SortFragment sort = (SortFragment) catalog.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SortFragment).findFirst().get();
            RadioButton highToLow = null;
            // The loop goes through every radio child and keeps the last one whose label matches
            // exactly.
            for (int i = 0; i < sort.binding.sortOptionsRg.getChildCount(); i++) {
                RadioButton option = (RadioButton) sort.binding.sortOptionsRg.getChildAt(i);
                if (option.getText().toString().equals("Price: high to low")) {
                    highToLow = option;
                }
            }
            // If no option carries that label, highToLow is still null here and the test fails
            // with a NullPointerException.
            highToLow.performClick();
            AppDriver.waitFor(() -> "Wrap Midi Dress".equals(name(catalog, 0)));
            assertEquals("Silk Blouse", name(catalog, 1));
            assertEquals(4, catalog.mContentViewBinding.getCatalogModel().getTotalCount());

            Intent search = new Intent(catalog, CatalogActivity.class)
                    .putExtra("catalogType", "search").putExtra("catalogTitle", "zzz").putExtra("catalogId", "zzz");
            CatalogActivity empty = (CatalogActivity) AppDriver.startFrom(search);
            AppDriver.waitFor(() -> empty.mContentViewBinding.getCatalogModel() != null);
            empty.mContentViewBinding.getMSortContainer().performClick();
            assertEquals(empty.getString(R.string.sort_options_not_available), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFilterNarrowsTheListItsChipRemovesItAndClearAllReturnsToTheFirstPage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            CatalogActivity catalog = openCategory(toHome(), "Women", "10");
            FilterFragment filter = openFilters(catalog);
            // Clear all is hidden while no filter is selected.
            assertEquals(View.GONE, filter.binding.clearAllButton.getVisibility());
            clickText(filter.binding.getRoot(), "Out of stock (1)");
            filter.binding.applyFiltersButton.performClick();
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel().getTotalCount() == 1);
            assertEquals("Wrap Midi Dress", name(catalog, 0));
            assertTrue(catalog.mContentViewBinding.getFilterAvailable());

            FilterFragment applied = openFilters(catalog);
            assertTrue(AppDriver.visibleTexts(catalog).size() > 0);
            // The reopened sheet lists the applied filter in its selected-filters container, found
            // by exact text.
            assertTrue(find(applied.binding.selectedFiltersContainer, "Out of stock") != null);
            // The close icon of the first chip removes the filter.
            applied.binding.selectedFiltersContainer.getChildAt(0).findViewById(R.id.clear_filter_iv).performClick();
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel().getTotalCount() == 4);

            FilterFragment again = openFilters(catalog);
            clickText(again.binding.getRoot(), "In stock (3)");
            again.binding.applyFiltersButton.performClick();
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel().getTotalCount() == 3);
            FilterFragment clear = openFilters(catalog);
            clear.binding.clearAllButton.performClick();
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel().getTotalCount() == 4);
            assertTrue(catalog.getMFilterSelections().isEmpty());
            assertEquals(1, catalog.pageNumber);
            assertEquals(2, catalog.mContentViewBinding.getCatalogModel().getProductList().size());
            assertFalse(catalog.mContentViewBinding.getFilterAvailable());
        } finally {
            server.stop();
        }
    }

    private static FilterFragment openFilters(CatalogActivity catalog) {
        // Clicking the filter container opens the sheet. The one-element array lets the lambda
        // store the fragment it finds, because a lambda cannot assign a local variable.
        catalog.mContentViewBinding.getMFilterContainer().performClick();
        final FilterFragment[] shown = new FilterFragment[1];
        // Only a FilterFragment that is added and has a view counts, so a sheet without a view is
        // skipped.
        AppDriver.waitFor(() -> (shown[0] = (FilterFragment) catalog.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FilterFragment && f.isAdded() && f.getView() != null).findFirst().orElse(null)) != null);
        return shown[0];
    }
}
