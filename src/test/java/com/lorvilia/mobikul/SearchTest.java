/*
 * Robolectric tests drive the home page's search view, the popular search terms screen and the
 * advanced search form against a shop server that each test starts through AppDriver and stops in
 * a finally block. The private helpers open the search view from the home page's search icon, set
 * or submit its query through the view's text field, and look for texts either under a view or
 * among an activity's visible texts. Each test follows the next started activity with
 * AppDriver.next, then polls with AppDriver.waitFor until the server's answer appears. The
 * assertions depend on the server's fixed catalogue, such as its product names, category ids and
 * result counts.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AdvancedSearchActivity;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.activities.SearchTermsActivity;
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.search.MaterialSearchView;
import stubs.server.ShopServer;

/** Search: the search view, the popular search terms and the advanced search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Clicks the home page's search icon and asserts that the view opened, so any test going
     * through this helper fails here if the icon stops opening search. It returns the view for
     * later typing and lookups.
     */
    private static MaterialSearchView openSearchView(HomeActivity home) {
        home.mContentViewBinding.searchIcon.performClick();
        MaterialSearchView searchView = home.findViewById(R.id.home_search_view);
        assertTrue(searchView.isSearchOpen());
        return searchView;
    }

    /**
     * Sets the text directly, without key events; suggestions are then expected to appear, so the
     * view reacts to text changes and not to keystrokes.
     */
    private static void type(MaterialSearchView searchView, String query) {
        searchView.getMBinding().etSearch.setText(query);
    }

    /**
     * Fires the search IME action on the text field, the same path the keyboard's search key
     * takes; callers then expect a CatalogActivity to start.
     */
    private static void submit(MaterialSearchView searchView) {
        searchView.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Looks under the given view with CatalogTest.find, which suits the search view because it
     * lives inside the home activity's layout (found by id on HomeActivity) rather than in its own
     * activity.
     */
    private static boolean in(View view, String text) {
        return CatalogTest.find(view, text) != null;
    }

    /**
     * Matches the whole string against the texts AppDriver.visibleTexts collects from the
     * activity.
     */
    private static boolean shows(Activity activity, String text) {
        return AppDriver.visibleTexts(activity).contains(text);
    }

    /**
     * Opening the view loads the category list. Waiting for one category name makes sure the list
     * has arrived before "Women" is clicked, and the page it starts must carry catalog id "10" in
     * its intent.
     */
    @Test
    public void theOpenSearchViewShowsTheCategoriesAndOneOpensItsPage() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            MaterialSearchView searchView = openSearchView(home);
            AppDriver.waitFor(() -> in(searchView, "Shoes & Accessories"));
            CatalogTest.clickText(searchView, "Women");
            SubCategoryActivity page = (SubCategoryActivity) AppDriver.next(home);
            assertEquals("10", page.getIntent().getStringExtra("catalogId"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void typingSuggestsATagFillsTheQueryAndSubmittingOpensTheResultsAndARecentSearch() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            MaterialSearchView searchView = openSearchView(home);
            type(searchView, "dre");
            AppDriver.waitFor(() -> in(searchView, "Linen Summer Dress"));
            assertTrue(in(searchView, "Wrap Midi Dress"));
            // Clicking the tag replaces the partial query "dre" with the whole tag instead of
            // searching at once, as the next assertion checks.
            CatalogTest.clickText(searchView, "dress");
            assertEquals("dress", searchView.getMBinding().etSearch.getText().toString());

            // Submitting hands the query to CatalogActivity through getSearchQuery and closes the
            // search view, so the view must be opened again to see the recent search.
            submit(searchView);
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(home);
            assertEquals("dress", catalog.getSearchQuery());
            AppDriver.waitFor(() -> shows(catalog, "Wrap Midi Dress"));
            assertFalse(searchView.isSearchOpen());

            // After reopening, the submitted "dress" is listed under the recent-searches heading;
            // the clear button removes the heading at once, with no wait.
            openSearchView(home);
            AppDriver.waitFor(() -> in(searchView, "dress"));
            assertTrue(in(searchView, home.getString(R.string.search_recent_searches)));
            searchView.getMBinding().clearRecentSearches.performClick();
            assertFalse(in(searchView, home.getString(R.string.search_recent_searches)));
        } finally {
            server.stop();
        }
    }

    /**
     * "zebra" matches no tag or product, so the view shows the no-suggestions string. Submitting
     * still opens the catalog, which receives a model with a total of 0 and shows a dialog.
     */
    @Test
    public void aQueryThatMatchesNothingSuggestsNothingAndFindsNoProducts() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            MaterialSearchView searchView = openSearchView(home);
            type(searchView, "zebra");
            AppDriver.waitFor(() -> in(searchView, home.getString(R.string.search_no_suggestions)));
            submit(searchView);
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(home);
            // The catalog model stays null until the server replies, so assertions on it must
            // wait.
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel() != null);
            assertEquals(0, catalog.mContentViewBinding.getCatalogModel().getTotalCount());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSuggestedProductOpensItsPageAndSearchHistoryOffKeepsNoRecentSearch() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            // Search history is turned off before the view opens, so the later submit is not
            // recorded.
            new SettingsBottomSheetModel(home).setSearchHistory(false);
            MaterialSearchView searchView = openSearchView(home);
            type(searchView, "silk");
            AppDriver.waitFor(() -> in(searchView, "Silk Blouse"));
            // Limiting the lookup to the suggested-products list makes the click land on the
            // product row, whose intent targets ProductDetailsActivity with product id "104".
            CatalogTest.clickText(searchView.getMBinding().suggestionProductsRv, "Silk Blouse");
            // getNextStartedActivity takes this intent off the home shadow's queue of started
            // activities.
            android.content.Intent product = shadowOf(home).getNextStartedActivity();
            assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
            assertEquals("104", product.getStringExtra("productId"));

            type(searchView, "silk");
            submit(searchView);
            AppDriver.next(home);
            // With history off, the reopened view shows no recent-searches heading even after a
            // submitted search.
            assertFalse(in(openSearchView(home), home.getString(R.string.search_recent_searches)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchTermsShowMoreSearchedTermsLargerAndATermOpensItsResults() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            MaterialSearchView searchView = openSearchView(home);
            // A search counts for its term: "tee" joins the popular terms.
            type(searchView, "tee");
            // The catalog started by this submit is taken with AppDriver.next before the terms
            // screen opens, so the later next call gets SearchTermsActivity.
            submit(searchView);
            AppDriver.next(home);

            // The search view is opened again because the submit closed it; its terms button
            // starts SearchTermsActivity.
            openSearchView(home).getMBinding().searchTermsButton.performClick();
            SearchTermsActivity terms = (SearchTermsActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> shows(terms, "belt"));
            assertTrue(shows(terms, "tee"));
            // Terms are drawn larger the more they were searched: with the server's counts,
            // "dress" comes out larger than "shirt" and "shirt" larger than "belt".
            assertTrue(textSize(terms, "dress") > textSize(terms, "shirt"));
            assertTrue(textSize(terms, "shirt") > textSize(terms, "belt"));

            // A term click opens CatalogActivity with the term as the action bar title and that
            // term's results listed.
            CatalogTest.clickText(terms.mContentViewBinding.termsRv, "shirt");
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(terms);
            AppDriver.waitFor(() -> shows(catalog, "Oxford Shirt"));
            assertEquals("shirt", catalog.getSupportActionBar().getTitle());
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the rendered text size in pixels of the view that shows the text; the cast fails if
     * the found view is not a TextView.
     */
    private static float textSize(Activity activity, String text) {
        return ((TextView) CatalogTest.find(activity.getWindow().getDecorView(), text)).getTextSize();
    }

    @Test
    public void advancedSearchFindsByNamePriceAndDateShowsTheCriteriaAndResetClearsTheForm() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            openSearchView(home).getMBinding().advancedSearchButton.performClick();
            AdvancedSearchActivity search = (AdvancedSearchActivity) AppDriver.next(home);
            // mSearchFormData is null until the form definition comes from the server, and the
            // fields are built as children of searchContainer only after it arrives.
            AppDriver.waitFor(() -> search.binding.mSearchFormData != null);
            assertTrue(shows(search, "Product Name"));
            assertTrue(shows(search, "Category"));

            // Nothing filled: asked for a criterion, nothing opens.
            search.binding.fab.performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();

            // Fields are reached by position in searchContainer: child 1 is the name field, child
            // 3 a group whose second child is the upper price, child 5 a group whose first child
            // is the start date, and child 7 the category spinner. Any change in field order
            // breaks these casts.
            EditText name = (EditText) search.binding.searchContainer.getChildAt(1);
            name.setText("dress");
            EditText priceTo = (EditText) ((android.view.ViewGroup) search.binding.searchContainer.getChildAt(3)).getChildAt(1);
            priceTo.setText("50");
            // Name "dress" with an upper price of 50 matches one product. The catalog then lists
            // the criteria as texts, and the price range is shown with an empty lower bound.
            search.binding.fab.performClick();
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(search);
            AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel() != null);
            assertEquals(1, catalog.mContentViewBinding.getCatalogModel().getTotalCount());
            assertEquals("Linen Summer Dress", CatalogTest.name(catalog, 0));
            AppDriver.waitFor(() -> AppDriver.visibleTexts(catalog).contains("Product Name: dress"));
            assertTrue(AppDriver.visibleTexts(catalog).contains("Price:  - $50.00"));

            // Reset, then a date range alone: the products added in it.
            search.resetSearch();
            // resetSearch empties these same EditText instances, so the references held here show
            // the cleared form.
            assertEquals("", name.getText().toString());
            assertEquals("", priceTo.getText().toString());
            EditText dateFrom = (EditText) ((android.view.ViewGroup) search.binding.searchContainer.getChildAt(5)).getChildAt(0);
            dateFrom.setText("11/25/26");
            Spinner category = (Spinner) search.binding.searchContainer.getChildAt(7);
            // The category stays at position 0 after the reset, so the start date is the only
            // criterion sent.
            assertEquals(0, category.getSelectedItemPosition());
            // Calling search() directly runs the same search as the fab. A start date alone
            // returns two products, in the order asserted below.
            search.search();
            CatalogActivity dated = (CatalogActivity) AppDriver.next(search);
            AppDriver.waitFor(() -> dated.mContentViewBinding.getCatalogModel() != null);
            assertEquals(2, dated.mContentViewBinding.getCatalogModel().getTotalCount());
            assertEquals("Silk Blouse", CatalogTest.name(dated, 0));
            assertEquals("Canvas Sneakers", CatalogTest.name(dated, 1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingAFilledAdvancedSearchAsksAndItsSearchButtonSearches() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            openSearchView(home).getMBinding().advancedSearchButton.performClick();
            AdvancedSearchActivity search = (AdvancedSearchActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> search.binding.mSearchFormData != null);
            ((EditText) search.binding.searchContainer.getChildAt(1)).setText("shirt");
            // With a field filled in, back shows an AlertDialog and does not finish. The dialog's
            // positive button runs the search and starts CatalogActivity.
            search.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertFalse(search.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            CatalogActivity catalog = (CatalogActivity) AppDriver.next(search);
            AppDriver.waitFor(() -> shows(catalog, "Oxford Shirt"));

            // On the second back press, the negative button closes the form without searching;
            // waitFor polls because the activity's finish is checked through isFinishing.
            search.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.waitFor(search::isFinishing);
        } finally {
            server.stop();
        }
    }
}
