/*
 * Fills the drawer with three lists from one HomePageDataModel: categories, a built list of
 * preference rows, and CMS pages. Each list goes through a DrawerListAdapter with its own row
 * layout and bind lambda. onViewCreated takes the data from the host activity, and setHomePageData
 * can be called again with newer data, which replaces all three adapters. Preference rows show the
 * saved store, currency and website from AppSharedPref and open the matching bottom sheet on tap.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.CategoryItemBindingBase
import app.databinding.CmsBlockBinding
import app.databinding.HomeDrawerBindingBase
import app.databinding.PreferencesBinding
import app.ui.adapter.AccountOptionsAdapter
import app.ui.adapter.DrawerListAdapter
import app.ui.handlers.AppConstants
import app.ui.handlers.FragmentHolder
import app.ui.handlers.FragmentHolder2
import app.ui.handlers.MenuFragmentHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.HomePageDataModel
import com.lorvilia.mobikul.models.user.PreferencesRvModel

/**
 * The home page's navigation drawer: header, categories, preferences and CMS pages. It lives in
 * HomeActivity's drawer (R.id.home_drawer_content) and reads the activity's home page data.
 */
class MenuFragment : Fragment() {

    lateinit var mContentViewBinding: HomeDrawerBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_drawer_start, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers get this fragment; the account options list is filled by its adapter
        // alone.
        mContentViewBinding.setHomeActionHandler(MenuFragmentHolder(this))
        mContentViewBinding.accountOptionsRv.adapter = AccountOptionsAdapter(this)
        // The cast fails unless the host is HomeActivity.
        setHomePageData((context as HomeActivity).homePageData)
    }

    /** Back from another screen: the header (sign in, or the customer's name as it is now) is bound anew. */
    override fun onResume() {
        super.onResume()
        // invalidateAll makes the binding re-evaluate every expression on its next pass, so the
        // header reflects sign-in changes made elsewhere.
        mContentViewBinding.invalidateAll()
    }

    /**
     * Shows the given home page data: categories, preferences and CMS pages.
     */
    fun setHomePageData(homePageData: HomePageDataModel) {
        mContentViewBinding.setHomePageData(homePageData)
        // A null category list shows as an empty list.
        mContentViewBinding.categories.adapter =
            DrawerListAdapter(homePageData.categories ?: emptyList(), R.layout.item_nav_drawer_category) { binding, category ->
                (binding as CategoryItemBindingBase).setCategory(category)
                binding.setHandler(FragmentHolder2(this))
            }

        val context = requireContext()
        val preferences = ArrayList<PreferencesRvModel>()
        // The language row appears only when there are stores. Its value is the saved store's
        // name, or the first store's name when the saved id matches none: saved id "9" with stores
        // "1" and "2" shows store "1"'s name.
        homePageData.storeData?.takeIf { it.isNotEmpty() }?.let { stores ->
            preferences.add(PreferencesRvModel(getString(R.string.drawer_language),
                (stores.firstOrNull { it.id == AppSharedPref.getStoreId(context) } ?: stores.first()).name))
        }
        // The currency row needs at least one allowed currency; an empty saved code falls back to
        // the default currency.
        if (!homePageData.allowedCurrencies.isNullOrEmpty()) {
            preferences.add(PreferencesRvModel(getString(R.string.drawer_currency), AppSharedPref.getCurrencyCode(context).ifEmpty { homePageData.defaultCurrency }))
        }
        // The website row's value is null when no website has the saved id.
        homePageData.websiteData?.takeIf { it.isNotEmpty() }?.let { websites ->
            preferences.add(PreferencesRvModel(getString(R.string.drawer_website),
                websites.firstOrNull { it.id == AppSharedPref.getWebsiteId(context) }?.name))
        }
        // Settings is always the last row and carries no value.
        preferences.add(PreferencesRvModel(getString(R.string.drawer_settings), null))
        mContentViewBinding.preferencesRv.adapter =
            DrawerListAdapter(preferences, R.layout.item_nav_drawer_preferences) { binding, preference ->
                (binding as PreferencesBinding).setPreferencesData(preference)
                binding.setPreferencesHandler(FragmentHolder(this))
                // A tap anywhere on the row opens that preference's sheet.
                binding.root.setOnClickListener { openPreference(preference) }
            }

        mContentViewBinding.othersRv.adapter =
            DrawerListAdapter(homePageData.cmsData ?: emptyList(), R.layout.item_nav_drawer_cms) { binding, cmsData ->
                (binding as CmsBlockBinding).setCmsData(cmsData)
                binding.setCmsViewModel(AppConstants())
            }
    }

    /** A preferences row opens its sheet: language, currency, website or settings. */
    private fun openPreference(preference: PreferencesRvModel) {
        // Rows are matched by their title text, so this works only while the titles come from the
        // same string resources used above. Any title that matches none of them opens the settings
        // sheet.
        val sheet = when (preference.title) {
            getString(R.string.drawer_language) -> LanguageBottomSheetFragment()
            getString(R.string.drawer_currency) -> CurrencyBottomSheetFragment()
            getString(R.string.drawer_website) -> WebsiteBottomSheetFragment()
            else -> SettingsBottomSheetFragment()
        }
        // The class's simple name serves as the fragment tag.
        sheet.show(parentFragmentManager, sheet.javaClass.simpleName)
    }
}
