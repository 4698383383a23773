package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ItemHomeTopBannerViewPagerBinding
import app.ui.handlers.CatalogNavigator3
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.BannerImage

/**
 * Pages show one banner each and add their root view straight to the container, so the page key is
 * that same view.
 */
class BannerPagerAdapter(private val activity: BaseActivity, private val banners: ArrayList<BannerImage>) : PagerAdapter() {
    /**
     * The cast holds because instantiateItem returns the inflated root view as the page object.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // bind returns null for a layout without data binding, so this layout must use data
        // binding or the !! throws here.
        val binding = DataBindingUtil.bind<ItemHomeTopBannerViewPagerBinding>(LayoutInflater.from(activity).inflate(R.layout.item_home_top_banner_view_pager, container, false))!!
        binding.bannerData = banners[position]
        binding.bannerHandler = CatalogNavigator3(activity)

        binding.executePendingBindings()
        container.addView(binding.root)
        // Mirror the banner for right-to-left stores
        if (AppSharedPref.getStoreCode(activity) == "ar")
            binding.bannerLayout.rotationY = 180F

        return binding.root
    }

    /**
     * Identity check, matching the root view returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
