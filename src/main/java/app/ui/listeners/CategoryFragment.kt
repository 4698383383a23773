/*
 * Builds one radio tab for each category in the arguments and loads the sub-categories of the
 * chosen tab, starting with the first. The selected field is the shared state: callApi and
 * updateSubCategories both return at once while it is null. callApi cancels any earlier request.
 * Without a network it reads the reply cached under a hash key; otherwise it asks the server and
 * stores the reply under that same key before passing it to updateSubCategories.
 * updateSubCategories turns a reply into adapter rows: a heading or title, the sub-categories and
 * an optional products row.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSubCategoryBinding
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.CategoriesAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.CategoriesData
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel
import com.lorvilia.mobikul.models.homepage.Category
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The categories page: the top categories it was given ("homePageData") as tabs; the chosen
 * one's sub-categories are loaded and shown under its heading, which expands and collapses them.
 */
class CategoryFragment : BaseFragment() {

    lateinit var mContentViewBinding: FragmentSubCategoryBinding

    /**
     * Filled from the "homePageData" argument; a missing argument gives an empty list, so no tabs
     * are built and nothing is loaded.
     */
    private var categories: ArrayList<Category> = ArrayList()
    /**
     * The category whose tab was last clicked, or the first category after creation.
     */
    private var selected: Category? = null
    /**
     * Offline cache key for the current request, recomputed on every callApi.
     */
    private var hashIdentifier = ""
    /**
     * The request in flight; callApi disposes it before starting another, so a reply for an
     * earlier tab is dropped rather than shown.
     */
    private var subCategoryCall: io.reactivex.disposables.Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_category, container, false)
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        categories = requireArguments().getParcelableArrayList<Category>("homePageData") ?: ArrayList()
        for (category in categories) {
            val tab = RadioButton(requireContext())
            // A generated id lets the RadioGroup tell the tabs apart so that only one stays
            // checked.
            tab.id = View.generateViewId()
            tab.text = category.name
            tab.setPadding(8, 0, 24, 0)
            // A click reloads even when the same tab is clicked again.
            tab.setOnClickListener {
                selected = category
                callApi()
            }
            mContentViewBinding.radioGroup.addView(tab)
        }
        // The first tab is checked and loaded by hand, because checking it does not trigger its
        // click listener.
        if (categories.isNotEmpty()) {
            (mContentViewBinding.radioGroup.getChildAt(0) as RadioButton).isChecked = true
            selected = categories[0]
            callApi()
        }
        return mContentViewBinding.root
    }

    /** Loads the chosen category's sub-categories (from the offline cache when there is no network). */
    fun callApi() {
        val category = selected ?: return
        val context = requireContext()
        // Dispose before starting, so the offline and online paths never both deliver into the
        // same view.
        subCategoryCall?.dispose()
        mContentViewBinding.setShowLoader(true)
        // The parts are joined with no separator. For example, store "1", category "12" and
        // currency "USD" hash the string "getSubCategoryData112USD", so a change of store or
        // currency gives a different cache entry.
        hashIdentifier = Utils.getMd5String("getSubCategoryData" + AppSharedPref.getStoreId(context) + category.id + AppSharedPref.getCurrencyCode(context))
        // Offline: the cached entry for this key goes to CategorySubcategoryAcceptListener, and
        // its disposable is kept in subCategoryCall as well as in the activity's composite.
        if (!NetworkHelper.isNetworkAvailable(context)) {
            (activity as BaseActivity).mCompositeDisposable.add(BaseActivity.mDatabaseHelper.getResponseFromDatabaseOnThread(hashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CategorySubcategoryAcceptListener(this)).also { subCategoryCall = it })
            return
        }
        // Captured here so the reply is stored under the key of the request that fetched it, even
        // if another tab changes hashIdentifier before it arrives.
        val key = hashIdentifier
        ApiClient.getClient()!!.create(ApiDetails::class.java).getSubCategoryData(
            AppSharedPref.getStoreId(context), category.id ?: "", AppSharedPref.getCurrencyCode(context), Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SubCategoryResponseModel>(context, true) {
                // Kept so the next callApi can cancel this request; also added to the activity's
                // composite.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    subCategoryCall = d
                    (activity as BaseActivity).mCompositeDisposable.add(d)
                }

                override fun onNext(responseModel: SubCategoryResponseModel) {
                    super.onNext(responseModel)
                    // Written for the offline path: the reply is serialized to JSON and stored
                    // with its eTag under the captured key.
                    BaseActivity.mDatabaseHelper.addOrUpdateIntoOfflineTable(key, responseModel.eTag, BaseActivity.mObjectMapper.writeValueAsString(responseModel))
                    updateSubCategories(responseModel)
                }

                // The loader is hidden, and the dialog offers a retry through
                // CategoryRetryListener or a dismiss.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setShowLoader(false)
                    AlertDialogHelper.showNewCustomDialog(
                        requireContext(), getString(R.string.error), NetworkHelper.getErrorMessage(requireContext(), e), false,
                        getString(R.string.try_again), CategoryRetryListener(this@CategoryFragment),
                        getString(R.string.dismiss), CategoryDialogDismissListener.INSTANCE
                    )
                }
            })
    }

    /**
     * Shows the chosen category's banners, its heading, expanded, with its sub-categories under it
     * (or its title when it has none), then its products.
     */
    fun updateSubCategories(subCategoryData: SubCategoryResponseModel) {
        val category = selected ?: return
        mContentViewBinding.setShowLoader(false)
        mContentViewBinding.setSubCategoryData(subCategoryData)
        mContentViewBinding.bannerPager.adapter =
            BannerPagerAdapter(activity as BaseActivity, subCategoryData.bannerImage, R.layout.item_category_banner_view_pager)
        // The heading starts expanded, and so does each sub-category (see below).
        category.isParentExpanded = true
        val rows = ArrayList<CategoriesData>()
        // With no sub-categories the category shows as a plain title row with a null id; otherwise
        // it becomes a heading carrying its own id.
        if (subCategoryData.subCategoriesList.isEmpty()) {
            rows.add(CategoriesData(category, category.name, null, CategoriesAdapter.VIEW_TYPE_TITLE))
        } else {
            rows.add(CategoriesData(category, category.name, category.id, CategoriesAdapter.VIEW_TYPE_HEADING))
        }
        for (subCategory in subCategoryData.subCategoriesList) {
            subCategory.isExpanded = true
            // Each sub-category row carries its parent's id.
            rows.add(CategoriesData(subCategory, subCategory.name, category.id, CategoriesAdapter.VIEW_TYPE_SUB_CATEGORY))
        }
        // The products row is added only when there are products; the adapter receives the product
        // list itself.
        if (subCategoryData.productList.isNotEmpty()) {
            rows.add(CategoriesData(category, getString(R.string.sub_category_products), null, CategoriesAdapter.VIEW_TYPE_PRODUCTS))
        }
        mContentViewBinding.recyclerView.adapter = CategoriesAdapter(requireContext(), rows, subCategoryData.productList)
        // Applies the new data to the views now rather than on the next frame.
        mContentViewBinding.executePendingBindings()
    }
}
