package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import app.ui.handlers.CatalogNavigator3
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.BannerImage

/**
 * Pages show one banner each and add their root view straight to the container, so the page key is
 * that same view. The page layout (item_home_top_banner_view_pager, item_sub_category_banner,
 * item_category_banner_view_pager) binds the banner as variable 11 and its handler as 17.
 */
class BannerPagerAdapter(
    private val activity: BaseActivity,
    private val banners: ArrayList<BannerImage>,
    private val pageLayout: Int = R.layout.item_home_top_banner_view_pager
) : PagerAdapter() {
    /**
     * The cast holds because instantiateItem returns the inflated root view as the page object.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // bind returns null for a layout without data binding, so this layout must use data
        // binding or the !! throws here.
        val binding = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(activity).inflate(pageLayout, container, false))!!
        binding.setVariable(11, banners[position])
        binding.setVariable(17, CatalogNavigator3(activity))

        binding.executePendingBindings()
        container.addView(binding.root)
        // Mirror the banner for right-to-left stores
        if (AppSharedPref.getStoreCode(activity) == "ar")
            binding.root.rotationY = 180F

        return binding.root
    }

    /**
     * Identity check, matching the root view returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
