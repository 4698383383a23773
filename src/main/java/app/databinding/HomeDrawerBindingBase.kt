/*
 * Declares the drawer's views and its four variables for a subclass to bind. setVariable sends ids
 * 32, 33, 11 and 17 to the abstract setters for loading, refreshing, page data and the action
 * handler, and returns false for any other id. The views are fixed at construction; the two
 * ViewStubProxy fields wrap stubs that are inflated only on demand.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.MenuFragmentHolder
import com.lorvilia.mobikul.models.homepage.HomePageDataModel

/**
 * Base of the navigation drawer binding (fragment_nav_drawer_start): the views with ids or read by
 * the drawer's fragment, and the four layout variables.
 */
abstract class HomeDrawerBindingBase(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val headerImage: AppCompatImageView,
    @JvmField val themedIcon: AppCompatImageView,
    @JvmField val categoriesLayout: LinearLayout,
    @JvmField val accountOptionsRv: RecyclerView,
    @JvmField val categoryLabel: AppCompatTextView,
    @JvmField val categories: RecyclerView,
    @JvmField val mpLandingPage: ViewStubProxy,
    @JvmField val othersRv: RecyclerView,
    @JvmField val preferencesRv: RecyclerView,
    @JvmField val sellerAccount: ViewStubProxy,
    @JvmField val profileImage: AppCompatImageView,
    @JvmField val arrowIcon: AppCompatImageView
) : ViewDataBinding(component, root, localFieldCount) {

    @JvmField
    var mLoading: Boolean? = null

    @JvmField
    var mRefreshing: Boolean? = null

    @JvmField
    var mHomePageData: HomePageDataModel? = null

    @JvmField
    var mHomeActionHandler: MenuFragmentHolder? = null

    abstract fun setLoading(Loading: Boolean?)

    abstract fun setRefreshing(Refreshing: Boolean?)

    abstract fun setHomePageData(HomePageData: HomePageDataModel?)

    abstract fun setHomeActionHandler(HomeActionHandler: MenuFragmentHolder?)

    /** Variable ids as the implementation notifies them. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A null value passes every cast and reaches the setter; a value of another type throws
        // ClassCastException.
        when (variableId) {
            32 -> setLoading(variable as Boolean?)
            33 -> setRefreshing(variable as Boolean?)
            11 -> setHomePageData(variable as HomePageDataModel?)
            17 -> setHomeActionHandler(variable as MenuFragmentHolder?)
            else -> return false
        }
        // Reached only for the four handled ids.
        return true
    }
}
