/*
 * An overlay that starts hidden and, while shown, takes over the activity's back press through
 * backCallback, which openSearch enables and closeSearch disables. Every change of the search text
 * goes through onQueryChanged: a blank query shows the store's recent searches and the home page's
 * categories, while any other text asks the server for suggestions and shows them when they
 * arrive. Only one suggestion request is tracked at a time; each new query, and closing, disposes
 * the one before. performSearch ends the flow by closing the overlay and opening the catalog list
 * for the trimmed term.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ItemSearchViewCategoryBinding
import app.databinding.MaterialSearchViewBinding
import app.ui.adapter.DrawerListAdapter
import app.ui.adapter.RecentSearchAdapter
import app.ui.adapter.SuggestionProductAdapter
import app.ui.adapter.SuggestionTagAdapter
import app.ui.handlers.ContextHolder
import app.ui.listeners.CameraSearchChoiceDialogFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.SearchTermsActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.extra.SearchSuggestionResponseModel
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The search screen laid over a page (material_search_view). Opened, it shows the recent searches
 * of the store; typing asks the server for suggestions (words and products); submitting stores
 * the term among the recent searches (unless the settings turned search history off) and opens
 * the search's catalog list; the camera opens the camera search's choice. Back closes it.
 */
class MaterialSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val mBinding: MaterialSearchViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.material_search_view, this, true)

    /**
     * The subscription of the suggestion request in flight, set in onSubscribe; disposing it keeps
     * a slow reply from replacing the suggestions of a newer query.
     */
    private var suggestionRequest: Disposable? = null

    /**
     * Created disabled, so while the overlay is hidden the back press goes to the activity's other
     * handlers.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closeSearch()
        }
    }

    init {
        visibility = View.GONE
        mBinding.recentSearchesRv.layoutManager = LinearLayoutManager(context)
        mBinding.categoriesRv.layoutManager = LinearLayoutManager(context)
        mBinding.suggestionTagsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.suggestionProductsRv.layoutManager = LinearLayoutManager(context)
        mBinding.scrollView.setOnScrollChangeListener(ScrollKeyboardHider.instance)
        mBinding.backButton.setOnClickListener { closeSearch() }
        mBinding.clearButton.setOnClickListener { mBinding.etSearch.setText("") }
        mBinding.cameraButton.setOnClickListener {
            // Needs an AppCompatActivity as context: this cast is unchecked, unlike the one used
            // for the back callback below.
            CameraSearchChoiceDialogFragment().show((context as AppCompatActivity).supportFragmentManager, CameraSearchChoiceDialogFragment::class.java.simpleName)
        }
        mBinding.clearRecentSearches.setOnClickListener {
            BaseActivity.databaseHandler.clearRecentSearchData()
            // Reloads the list after clearing, so the emptied list hides its section.
            showRecentSearches()
        }
        mBinding.searchTermsButton.setOnClickListener {
            context.startActivity(Intent(context, SearchTermsActivity::class.java))
        }
        mBinding.advancedSearchButton.setOnClickListener {
            context.startActivity(Intent(context, AdvancedSearchActivity::class.java))
        }
        mBinding.etSearch.setOnEditorActionListener(SearchEditorListener(this))
        mBinding.etSearch.onFocusChangeListener = SearchFocusListener(this)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onQueryChanged(s?.toString() ?: "")
            }
        })
        (context as? AppCompatActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
    }

    fun isSearchOpen(): Boolean = visibility == View.VISIBLE

    fun openSearch() {
        visibility = View.VISIBLE
        backCallback.isEnabled = true
        // Reruns the current text, so a query set while closed fetches its suggestions and an
        // empty field reloads recent searches and categories.
        onQueryChanged(mBinding.etSearch.text?.toString() ?: "")
        Utils.showKeyboard(mBinding.etSearch)
    }

    fun closeSearch() {
        // Disposed first, so a reply arriving after close does not show suggestions.
        suggestionRequest?.dispose()
        Utils.hideKeyboard(mBinding.etSearch)
        // Emptying the field fires onQueryChanged with a blank query, which reloads recent
        // searches and categories for the next opening.
        mBinding.etSearch.setText("")
        visibility = View.GONE
        backCallback.isEnabled = false
    }

    /** Puts a query in the search field; with submit it is searched at once. */
    @JvmOverloads
    fun setQuery(query: CharSequence?, submit: Boolean = false) {
        mBinding.etSearch.setText(query)
        mBinding.etSearch.setSelection(mBinding.etSearch.length())
        if (submit) {
            performSearch()
        }
    }

    /** Searches the query: keeps it among the recent searches and opens its catalog list. */
    fun performSearch() {
        // Trimmed, so a field of spaces alone is not searched; for "  shoes " the term stored,
        // titled and searched is "shoes".
        val term = mBinding.etSearch.text?.toString()?.trim() ?: ""
        if (term.isEmpty()) {
            return
        }
        // The term is kept only when search history is on; the catalog list gets it as both title
        // and id.
        if (SettingsBottomSheetModel(context).searchHistory) {
            BaseActivity.databaseHandler.addRecentSearch(AppSharedPref.getStoreId(context), term)
        }
        val intent = Intent(context, CatalogActivity::class.java)
        intent.putExtra("catalogType", "search")
        intent.putExtra("catalogTitle", term)
        intent.putExtra("catalogId", term)
        // The term was read before closing empties the field; going back from the catalog finds
        // the overlay hidden.
        closeSearch()
        context.startActivity(intent)
    }

    private fun onQueryChanged(query: String) {
        // Drops the previous request before anything else, so only the reply to the latest text
        // can reach showSuggestions.
        suggestionRequest?.dispose()
        // Uses isEmpty, not isBlank: a field of only spaces still shows the clear button but
        // counts as blank below, so no request is sent.
        mBinding.clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        if (query.isBlank()) {
            mBinding.suggestionsLayout.visibility = View.GONE
            showRecentSearches()
            showCategories()
            return
        }
        mBinding.recentSearchesLayout.visibility = View.GONE
        mBinding.categoriesLayout.visibility = View.GONE
        // Typing "abc" fires three calls, each disposing the one before, so a late reply for "ab"
        // cannot overwrite the one for "abc".
        ApiClient.getClient()!!.create(ApiDetails::class.java).getSearchSuggestions(
            AppSharedPref.getStoreId(context),
            query.trim(),
            AppSharedPref.getCurrencyCode(context),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SearchSuggestionResponseModel>(context, true) {
                override fun onSubscribe(d: Disposable) {
                    suggestionRequest = d
                }

                override fun onNext(t: SearchSuggestionResponseModel) {
                    // Runs on the main thread through observeOn, so views can be changed here.
                    showSuggestions(t)
                }
            })
    }

    private fun showSuggestions(suggestions: SearchSuggestionResponseModel) {
        mBinding.suggestionsLayout.visibility = View.VISIBLE
        mBinding.suggestionTagsRv.adapter = SuggestionTagAdapter(this, suggestions.tags)
        mBinding.suggestionProductsRv.adapter = SuggestionProductAdapter(context, suggestions.products)
        mBinding.suggestionProductsHeading.visibility = if (suggestions.products.isEmpty()) View.GONE else View.VISIBLE
        // The no-suggestions text shows only when both lists are empty; tags without products show
        // no product heading.
        mBinding.noSuggestionsText.visibility =
            if (suggestions.tags.isEmpty() && suggestions.products.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showCategories() {
        // Categories come only when the overlay sits on HomeActivity; elsewhere the list is empty
        // and its section hidden.
        val categories = (context as? HomeActivity)?.homePageData?.categories ?: ArrayList()
        mBinding.categoriesRv.adapter = DrawerListAdapter(categories, R.layout.item_search_view_category) { binding, category ->
            (binding as ItemSearchViewCategoryBinding).setTitle(category.name)
            binding.setCategory(category)
            binding.setModel(ContextHolder(context))
        }
        mBinding.categoriesLayout.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showRecentSearches() {
        // Recent searches are kept per store: only those of the current store id are listed.
        val terms = BaseActivity.databaseHandler.getRecentSearchList(AppSharedPref.getStoreId(context))
        mBinding.recentSearchesRv.adapter = RecentSearchAdapter(this, terms)
        mBinding.recentSearchesLayout.visibility = if (terms.isEmpty()) View.GONE else View.VISIBLE
    }
}
