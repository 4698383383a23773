package app.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.CarouselBinding
import app.databinding.CarouselBinding2
import app.databinding.CarouselBinding3
import app.databinding.CarouselProductBinding
import app.databinding.ProductCarouselBinding
import app.databinding.ProductCarouselFirstLayoutBinding
import app.databinding.ProductTileBinding2
import app.databinding.ItemHomeBannerViewPagerBinding
import app.ui.handlers.CarouselHandler
import app.ui.handlers.ProductTileHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.BannerImage
import com.lorvilia.mobikul.models.homepage.Carousel
import com.lorvilia.mobikul.models.product.ProductTileData
import java.util.Timer
import java.util.TimerTask

/**
 * The home page sections below the top banners, one row per Carousel: "category" (featured
 * categories; the first as a row of round tiles, later ones as a grid), "image" (a paging
 * row of banners over the carousel's image) and "product" (product tiles). The product
 * carousels take the four product carousel layouts in turn, in page order: second (two and three
 * tiles), third (two and two tiles), fourth (a main product between two rows of two) and first
 * (a scrolling row of every product).
 */
class CarouselAdapter(private val activity: HomeActivity, private val carousels: List<Carousel>) :
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_IMAGE = 2
        private const val VIEW_TYPE_PRODUCT = 3
        private const val VIEW_TYPE_PRODUCT_THIRD = 4
        private const val VIEW_TYPE_PRODUCT_FOURTH = 5
        private const val VIEW_TYPE_PRODUCT_FIRST = 6
        private val PRODUCT_VIEW_TYPES = intArrayOf(VIEW_TYPE_PRODUCT, VIEW_TYPE_PRODUCT_THIRD, VIEW_TYPE_PRODUCT_FOURTH, VIEW_TYPE_PRODUCT_FIRST)
        private const val VIEW_TYPE_OTHER = 0

        /** Image carousels move on one page this often (ms). */
        private const val PAGE_INTERVAL = 4000L
    }

    /** Runs the image carousels' page changes; cancelled with stopAutoScroll(). */
    private val timer = Timer()

    class CarouselViewHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = carousels.size

    override fun getItemViewType(position: Int): Int = when (carousels[position].type) {
        "category" -> VIEW_TYPE_CATEGORY
        "image" -> VIEW_TYPE_IMAGE
        "product" -> PRODUCT_VIEW_TYPES[carousels.take(position).count { it.type == "product" } % PRODUCT_VIEW_TYPES.size]
        else -> VIEW_TYPE_OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                val binding = DataBindingUtil.inflate<CarouselBinding>(inflater, R.layout.category_carousel_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            VIEW_TYPE_IMAGE -> {
                val binding = DataBindingUtil.inflate<CarouselBinding3>(inflater, R.layout.image_carousel_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            VIEW_TYPE_PRODUCT -> {
                val binding = DataBindingUtil.inflate<CarouselBinding2>(inflater, R.layout.product_carousel_second_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            VIEW_TYPE_PRODUCT_THIRD -> {
                val binding = DataBindingUtil.inflate<CarouselProductBinding>(inflater, R.layout.product_carousel_third_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            VIEW_TYPE_PRODUCT_FOURTH -> {
                val binding = DataBindingUtil.inflate<ProductCarouselBinding>(inflater, R.layout.product_carousel_fourth_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            VIEW_TYPE_PRODUCT_FIRST -> {
                val binding = DataBindingUtil.inflate<ProductCarouselFirstLayoutBinding>(inflater, R.layout.product_carousel_first_layout, parent, false)
                CarouselViewHolder(binding, binding.root)
            }
            // A type this app does not know takes no room.
            else -> CarouselViewHolder(null, View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val carousel = carousels[position]
        when (val binding = holder.binding) {
            is CarouselBinding -> {
                binding.setCarousel(carousel)
                binding.setPosition(position)
                binding.root.findViewById<TextView>(R.id.carousel_label)?.text = carousel.label
                // The tiles open the category's catalog (CatalogActivity).
                if (isFirstCategoryCarousel(position)) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerView.adapter = FeaturedCategoryAdapter(activity, carousel.featuredCategories ?: ArrayList())
                } else {
                    binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
                    binding.recyclerView.adapter = FeaturedCategoryGridAdapter(activity, carousel.featuredCategories ?: ArrayList())
                }
                binding.executePendingBindings()
            }
            is CarouselBinding2 -> {
                // Up to five product tiles; a tile opens its product page, the heading the whole list.
                binding.setCarousel(carousel)
                binding.setHidePriceConfig(activity.homePageData.hidePriceConfig)
                binding.setCarouselItemViewModel(CarouselHandler(activity))
                binding.setProductViewModel(ProductTileHandler(activity, carousel.productList ?: ArrayList()))
                binding.executePendingBindings()
            }
            is CarouselProductBinding -> {
                // Up to four product tiles in two rows.
                binding.setCarousel(carousel)
                binding.setHidePriceConfig(activity.homePageData.hidePriceConfig)
                binding.setCarouselHandler(CarouselHandler(activity))
                binding.setProductTileHandler(ProductTileHandler(activity, carousel.productList ?: ArrayList()))
                binding.executePendingBindings()
            }
            is ProductCarouselBinding -> {
                // The third product large in the middle, two tiles above and two below it.
                binding.setCarousel(carousel)
                binding.setHidePriceConfig(activity.homePageData.hidePriceConfig)
                binding.setDetailViewModel(CarouselHandler(activity))
                binding.setOptionsViewModel(ProductTileHandler(activity, carousel.productList ?: ArrayList()))
                binding.executePendingBindings()
            }
            is ProductCarouselFirstLayoutBinding -> {
                // Every product of the carousel in one scrolling row.
                binding.setCarousel(carousel)
                binding.setViewModel(CarouselHandler(activity))
                binding.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.recycler.adapter = HorizontalProductAdapter(activity, carousel.productList ?: ArrayList())
                binding.executePendingBindings()
            }
            is CarouselBinding3 -> {
                binding.setCarousel(carousel)
                val banners = carousel.banners ?: ArrayList()
                binding.viewPager.adapter = ImageBannerPagerAdapter(activity, banners)
                // Right-to-left stores page the other way; each page turns back (ImageBannerPagerAdapter).
                if (AppSharedPref.getStoreCode(activity) == "ar")
                    binding.viewPager.rotationY = 180F
                binding.executePendingBindings()
                if (banners.size > 1 && binding.viewPager.tag == null) {
                    val slider = CarouselPagerSlider(binding.viewPager, banners.size, false)
                    // The pager keeps its slider, so a rebound row does not start a second one.
                    binding.viewPager.tag = slider
                    binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageScrollStateChanged(state: Int) {
                            // A page the user turned stays for one more interval.
                            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                slider.skipNextScroll = true
                            }
                        }
                    })
                    timer.schedule(slider, PAGE_INTERVAL, PAGE_INTERVAL)
                } else if (binding.viewPager.tag is CarouselPagerSlider) {
                    (binding.viewPager.tag as CarouselPagerSlider).pageCount = banners.size
                }
            }
        }
    }

    private fun isFirstCategoryCarousel(position: Int): Boolean =
        carousels.indexOfFirst { it.type == "category" } == position

    /** Stops every image carousel's paging; called when the page is replaced or closed. */
    fun stopAutoScroll() {
        timer.cancel()
    }

    /**
     * Turns viewPager one page on (CarouselAutoScroller) on the main thread each time it runs;
     * skipNextScroll holds the current page once.
     */
    class CarouselPagerSlider(
        @JvmField val viewPager: ViewPager,
        @JvmField var pageCount: Int,
        @JvmField var skipNextScroll: Boolean
    ) : TimerTask() {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun run() {
            mainHandler.post(CarouselAutoScroller(this))
        }
    }

    /** The tiles of a scrolling product row (item_horizontal_scroller_product_view). */
    class HorizontalProductAdapter(private val activity: HomeActivity, private val products: List<ProductTileData>) :
        RecyclerView.Adapter<HorizontalProductAdapter.TileViewHolder>() {

        private val handler = ProductTileHandler(activity, products)

        class TileViewHolder(val binding: ProductTileBinding2) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder =
            TileViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_horizontal_scroller_product_view, parent, false))

        override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
            holder.binding.setPosition(position)
            holder.binding.setProductTile(products[position])
            holder.binding.setHandler(handler)
            holder.binding.executePendingBindings()
        }
    }

    /** The pages of an image carousel. */
    class ImageBannerPagerAdapter(private val activity: HomeActivity, private val banners: List<BannerImage>) : PagerAdapter() {

        override fun getCount(): Int = banners.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = DataBindingUtil.inflate<ItemHomeBannerViewPagerBinding>(
                LayoutInflater.from(activity), R.layout.item_home_banner_view_pager, container, false
            )
            binding.setBanner(banners[position])
            binding.executePendingBindings()
            container.addView(binding.root)
            // Mirrored for right-to-left stores, as the top banners are.
            if (AppSharedPref.getStoreCode(activity) == "ar")
                binding.bannerContainer.rotationY = 180F
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
