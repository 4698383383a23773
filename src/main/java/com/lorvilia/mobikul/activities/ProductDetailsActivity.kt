/*
 * Builds the product page in two passes. onCreate binds the tile's name and a one-picture gallery
 * from the intent extras. Then callApi or loadFromCache delivers a ProductDetailsPageModel, which
 * setProductDetails spreads across the binding, the RecyclerView adapters, the pie chart and the
 * hand-built attachment and sample rows. Requests carry the cached eTag, so a 304 falls back to
 * the copy stored under mHashIdentifier. That key depends on store, quote, customer token, product
 * and currency. Option handling lives in ProductOptions, and the result and permission callbacks
 * route request codes 1003, 1007, 1011 and 1016 to it or to the pickers.
 */
package com.lorvilia.mobikul.activities

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ImageGalleryItemBinding
import app.databinding.HtmlContentBinding
import app.databinding.ProductAttachmentBinding
import app.listeners.AttachmentClickListener
import app.listeners.AttachmentDownloadClickListener
import app.listeners.ProductDownloadClickListener
import app.databinding.ProductDetailsBindingImpl
import app.listeners.ProductDetailsCloseListener
import app.listeners.ProductDetailsExitListener
import app.listeners.ProductDetailsObserver
import app.listeners.ProductDetailsReloadListener
import app.listeners.ProductDetailsRetryListener
import app.listeners.ScrollVisibilityListener
import app.ui.adapter.AdditionalInfoAdapter
import app.ui.adapter.ProductReviewAdapter
import app.ui.adapter.RelatedProductAdapter
import app.ui.handlers.ImageGalleryHolder
import app.ui.handlers.LoginDialogHolder
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.product.ImageGalleryData
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel
import com.lorvilia.mobikul.models.product.ProductHidePriceConfig
import com.lorvilia.mobikul.models.product.ProductTileData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The product page. Started with the tile's productId, productName, productImage and
 * productDominantColor, it shows the name and picture at once, then the product as the server
 * (or, offline, the cached copy) gives it: gallery, prices, stock, texts, sections and the
 * related products. Each product shown goes into the recently viewed products.
 */
class ProductDetailsActivity : BaseActivity() {

    companion object {
        const val TAG = "ProductDetailsActivity"
        const val requestCode = 1001
        const val CLASS_ID = 7
    }

    lateinit var mContentViewBinding: ProductDetailsBindingImpl

    /** The page's binding, under the name its listeners and handlers read. */
    val binding: ProductDetailsBindingImpl
        get() = mContentViewBinding

    /**
     * Empty when the extra is missing; it is still used in the cache key and the request.
     */
    lateinit var mProductId: String

    /** The product's options (swatches, bundle parts, grouped rows, custom options). */
    val productOptions = ProductOptions(this)

    /** The file option a gallery picture is being picked for (ImagePickerClickListener). */
    @JvmField
    var imageRequestTarget = 0

    /** The field a camera picture's path goes into (ProductDetailsImagePickerClickListener). */
    @JvmField
    var imageEditText: androidx.appcompat.widget.AppCompatEditText? = null

    /** Re-runs the page's option state after an option changed. */
    fun updateCustomOptions() = productOptions.update()

    /**
     * This and the next two forward to productOptions; onBundleOptionChanged and
     * updateCustomOptions both end in update.
     */
    fun onBundleOptionChanged() = productOptions.update()

    fun selectAttribute(position: Int) = productOptions.selectAttribute(position)

    fun updateSelection() = productOptions.updateSelection()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1007 carries the picked content Uri in data.data. It goes to the file option
        // recorded in imageRequestTarget when the picker was opened.
        if (requestCode == 1007 && resultCode == RESULT_OK && data?.data != null) {
            productOptions.filePicked(imageRequestTarget, data.data!!)
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            imageEditText?.setText(data.getStringExtra("imagePath"))
            updateCustomOptions()
        }
    }

    /** The attachment whose tap asked for storage (1003 with the write permission), downloaded once allowed. */
    private var attachmentAsked: AttachmentDownloadClickListener? = null

    /**
     * Once allowed, the tapped attachment downloads (1003 asking to write), the gallery (1003
     * asking to read) or the camera (1016) opens for the option that asked, or the AR view (1011).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from an interrupted request, or any single refusal drops the
        // request; nothing is asked again.
        if (grantResults.isEmpty() || grantResults.any { it != android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            return
        }
        // The two storage requests share code 1003, so the requested permission's name decides the
        // branch, not the code.
        if (requestCode == 1003 && android.Manifest.permission.WRITE_EXTERNAL_STORAGE in permissions) {
            // Replays the stored download with a null view. Nothing happens if no attachment was
            // tapped, because attachmentAsked is then null.
            attachmentAsked?.onClick(null)
        } else if (requestCode == 1003) {
            // A fresh picker listener for the same imageRequestTarget that was set when the
            // permission was asked.
            app.listeners.ImagePickerClickListener(this, imageRequestTarget).onClick(null)
        } else if (requestCode == 1016) {
            startActivityForResult(android.content.Intent(this, media.capture.ImageCaptureActivity::class.java), 1016)
        } else if (requestCode == 1011) {
            mContentViewBinding.mProductActions?.openCamera()
        }
    }
    /**
     * The name starts from the tile extra and setProductDetails replaces it with the server's. The
     * image and colour extras stay as fallbacks for the recently viewed tile.
     */
    private var mProductName: String? = null
    private var mProductImage: String? = null
    private var mProductDominantColor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_details)
        mProductId = intent.getStringExtra("productId") ?: ""
        mProductName = intent.getStringExtra("productName")
        mProductImage = intent.getStringExtra("productImage")
        mProductDominantColor = intent.getStringExtra("productDominantColor")
        title = mProductName
        initSupportActionBar()
        mContentViewBinding.setProductName(mProductName)
        mContentViewBinding.setProductActions(LoginDialogHolder(this))
        // The tile's picture is shown until the product's gallery is there.
        showGallery(arrayListOf(ImageGalleryData().apply {
            smallImage = mProductImage
            largeImage = mProductImage
            dominantColor = mProductDominantColor
        }))
        // One Rect is created here and handed to the scroll listener.
        mContentViewBinding.scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this, Rect()))
        // The key includes quote, token and currency, so a copy cached for one cart, customer or
        // currency is not served for another. Example: changing the currency gives a new key, so
        // the next offline load finds no copy.
        mHashIdentifier = Utils.getMd5String("getProductPageData" + AppSharedPref.getStoreId(this) + AppSharedPref.getQuoteId(this)
                + AppSharedPref.getCustomerToken(this) + mProductId + AppSharedPref.getCurrencyCode(this))
        loadProductDetails()
    }

    /** From the server when online; otherwise the cached copy, if any. */
    fun loadProductDetails() {
        // The offline path skips the request, so the loading flag is never set there.
        if (NetworkHelper.isNetworkAvailable(this)) {
            callApi()
        } else {
            loadFromCache()
        }
    }

    /** Loads the page again from the start (the offline dialog's "try again"). */
    fun reload() {
        // Same as refreshProduct: both just call loadProductDetails.
        loadProductDetails()
    }

    /** Reloads the product (ProductDetailsClickListener). */
    fun refreshProduct() = loadProductDetails()

    fun callApi() {
        mContentViewBinding.setLoading(true)
        // The stored eTag is sent with the request, so the server can answer 304 when nothing has
        // changed; that answer is handled in onError.
        ApiClient.getClient()!!.create(ApiDetails::class.java).getProductPageData(
            mDatabaseHelper.getETagFromDatabase(mHashIdentifier),
            AppSharedPref.getStoreId(this),
            AppSharedPref.getQuoteId(this),
            AppSharedPref.getCustomerToken(this),
            mProductId,
            AppSharedPref.getCurrencyCode(this),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ProductDetailsPageModel>(this, true) {
                override fun onNext(responseModel: ProductDetailsPageModel) {
                    super.onNext(responseModel)
                    mContentViewBinding.setLoading(false)
                    if (responseModel.success) {
                        // Cached only on success, with the new eTag, before the page is built.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, responseModel.eTag, mObjectMapper.writeValueAsString(responseModel))
                        setProductDetails(responseModel)
                    } else {
                        // A failed response leaves the page as it is and opens the retry dialog.
                        showError(responseModel.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    // Retrofit reports any non-2xx status, 304 included, as an HttpException, so
                    // the not-modified answer arrives here rather than in onNext.
                    if (e is HttpException && e.code() == 304) {
                        // Unchanged since the cached copy.
                        loadFromCache()
                    } else {
                        // Any other error, including a connection lost mid-request, shows the
                        // retry dialog with a message derived from the error.
                        showError(NetworkHelper.getErrorMessage(this@ProductDetailsActivity, e))
                    }
                }
            })
    }

    private fun loadFromCache() {
        // A blank value means nothing is stored. The dialog opens in doOnNext, and the same value
        // still goes on to ProductDetailsObserver afterwards.
        mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.isBlank()) {
                    showCacheError(null)
                }
            }
            .subscribe(ProductDetailsObserver(this))
    }

    /** The cached copy is missing or can't be read: "try again" loads the page anew. */
    fun showCacheError(e: Throwable?) {
        // The cause can be null, as it is from the blank-cache check in loadFromCache.
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.oops), NetworkHelper.getErrorMessage(this, e), false,
            getString(R.string.try_again), ProductDetailsReloadListener(this),
            getString(R.string.dismiss), ProductDetailsCloseListener(this))
    }

    /** "Try again" asks the server once more; "dismiss" leaves a page that shows no product. */
    private fun showError(message: String?) {
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.oops), message, false,
            getString(R.string.try_again), ProductDetailsRetryListener(this),
            getString(R.string.dismiss), ProductDetailsExitListener(this))
    }

    fun setProductDetails(productDetailsPageModel: ProductDetailsPageModel) {
        // The server's name replaces the tile's name; gallery pages created after this line read
        // the new one.
        mProductName = productDetailsPageModel.name
        title = mProductName
        mContentViewBinding.setProductName(mProductName)
        mContentViewBinding.setProductDetails(productDetailsPageModel)
        // A null or empty gallery keeps the pictures already shown, such as the tile picture from
        // onCreate.
        productDetailsPageModel.imageGallery?.takeIf { it.isNotEmpty() }?.let { showGallery(it) }
        // Layout managers and adapters are created anew on each load, so a reload replaces every
        // list instead of updating it.
        mContentViewBinding.tierPricesRv.layoutManager = LinearLayoutManager(this)
        // Null lists become empty ones, so each adapter always gets a list.
        mContentViewBinding.tierPricesRv.adapter = TierPriceAdapter(productDetailsPageModel.tierPrices ?: ArrayList())
        mContentViewBinding.moreInfoRv.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.moreInfoRv.adapter = AdditionalInfoAdapter(this, productDetailsPageModel.additionalInformation ?: ArrayList())
        mContentViewBinding.relatedProductsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Related and upsell lists use the same adapter class, and both are handed the product's
        // hidePriceConfig.
        mContentViewBinding.relatedProductsRv.adapter = RelatedProductAdapter(this, productDetailsPageModel.relatedProductList
            ?: ArrayList(), productDetailsPageModel.hidePriceConfig)
        mContentViewBinding.upsellProductsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.upsellProductsRv.adapter = RelatedProductAdapter(this, productDetailsPageModel.upsellProductList
            ?: ArrayList(), productDetailsPageModel.hidePriceConfig)
        mContentViewBinding.reviewsRv.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.reviewsRv.adapter = ProductReviewAdapter(this, productDetailsPageModel.reviewList ?: ArrayList())
        showRatingChart(productDetailsPageModel.ratingCounts ?: ArrayList())
        showAttachments(productDetailsPageModel)
        showSamples(productDetailsPageModel)
        showPriceRequest(productDetailsPageModel.hidePriceConfig)
        // The bindings set above are applied now, before the recently viewed tile is stored and
        // the options are built.
        mContentViewBinding.executePendingBindings()
        addToRecentlyViewed(productDetailsPageModel)
        // Options are built last, after the rest of the page is bound.
        productOptions.show(productDetailsPageModel)
    }

    /**
     * Where the shop's config hides the price from guests (read as RelatedProductAdapter reads it),
     * the price-request buttons stand in place of add to cart and buy now.
     */
    private fun showPriceRequest(config: ProductHidePriceConfig) {
        val shop = AppSharedPref.getHidePriceData(this)
        // Price-on-request needs all five conditions: the product doesn't ignore the rule, its
        // mode is "Default Config" in any case, the shop doesn't ignore customers, the shop hides
        // prices, and no one is logged in. Example: a logged-in customer always sees the cart
        // buttons.
        val onRequest = !config.ignoreProduct && config.displayPriceMode.equals("Default Config", true)
                && !shop.ignoreCustomer && shop.hidePrice && !AppSharedPref.isLoggedIn(this)
        // The static and floating button sets are switched together, so both bars always agree.
        listOf(mContentViewBinding.staticAddToCartButton, mContentViewBinding.staticBuyNowButton,
            mContentViewBinding.floatingAddToCartButton, mContentViewBinding.floatingBuyNowButton)
            .forEach { it.visibility = if (onRequest) View.GONE else View.VISIBLE }
        mContentViewBinding.staticRequestButton.visibility = if (onRequest) View.VISIBLE else View.GONE
        mContentViewBinding.floatingRequestButton.visibility = if (onRequest) View.VISIBLE else View.GONE
    }

    /** The attachments' rows under their group's title: a row downloads its file, its details button tells about it. */
    private fun showAttachments(model: ProductDetailsPageModel) {
        // Old rows are removed first, so a reload does not duplicate them.
        mContentViewBinding.productAttachmentLl.removeAllViews()
        model.attachmentInfo?.attachmentsList?.forEach { group ->
            group.attachments.forEach { attachment ->
                val row = DataBindingUtil.inflate<ProductAttachmentBinding>(LayoutInflater.from(this), R.layout.item_product_attachment,
                    mContentViewBinding.productAttachmentLl, false)
                // Each row repeats its group's title; a group with three attachments shows it
                // three times.
                row.setTitle(group.title)
                row.setAttachment(attachment)
                row.executePendingBindings()
                row.detailsBtn.setOnClickListener(AttachmentClickListener(attachment, this))
                val download = AttachmentDownloadClickListener(attachment, this)
                // The tapped download is stored before it runs. If it asks for storage permission,
                // onRequestPermissionsResult can then replay this same download.
                row.container.setOnClickListener { attachmentAsked = download; download.onClick(it) }
                mContentViewBinding.productAttachmentLl.addView(row.root)
            }
        }
    }

    /** A downloadable product's samples under their title; a sample's row (tagged with its index) downloads it. */
    private fun showSamples(model: ProductDetailsPageModel) {
        val layout = mContentViewBinding.downloadableProductSampleLl
        layout.removeAllViews()
        // With no sample, the section stays empty after the clear above.
        if (!model.samples.hasSample) {
            return
        }
        layout.addView(TextView(this).apply {
            text = model.samples.title
            setTypeface(typeface, android.graphics.Typeface.BOLD)
            // setPadding takes pixels, not dp.
            setPadding(0, 12, 0, 4)
        })
        model.samples.linkSampleData.forEachIndexed { index, sample ->
            layout.addView(TextView(this).apply {
                text = sample.sampleTitle
                setTextColor(ContextCompat.getColor(this@ProductDetailsActivity, R.color.colorAccent))
                setPadding(0, 8, 0, 8)
                // The index is the only link from the tapped view back to its entry in
                // linkSampleData.
                tag = index
                setOnClickListener(ProductDownloadClickListener(this@ProductDetailsActivity))
            })
        }
    }

    /** The rating summary's chart: one slice for each number of stars the reviews gave, sized by how many gave it. */
    private fun showRatingChart(ratingCounts: List<Int>) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // Index 0 of ratingCounts is one star, so index i gets the colour for i+1 stars. Example:
        // [0, 2, 0, 5, 1] gives slices for 2, 4 and 5 stars, sized 2, 5 and 1.
        val starColors = intArrayOf(R.color.review_star_1, R.color.review_star_2, R.color.review_star_3, R.color.review_star_4, R.color.review_star_5)
        ratingCounts.forEachIndexed { index, count ->
            if (count > 0 && index < starColors.size) {
                entries.add(PieEntry(count.toFloat(), getString(R.string.product_x_stars, index + 1)))
                colors.add(ContextCompat.getColor(this, starColors[index]))
            }
        }
        val dataSet = PieDataSet(entries, getString(R.string.product_reviews))
        // The colours were resolved to ints above, so they are passed as colour values rather than
        // resource ids.
        dataSet.setColors(*colors.toIntArray())
        mContentViewBinding.reviewPieChart.data = PieData(dataSet)
        mContentViewBinding.reviewPieChart.invalidate()
    }

    fun showGallery(images: ArrayList<ImageGalleryData>) {
        mContentViewBinding.productSliderViewPager.adapter = GalleryPagerAdapter(images)
        // With autoRefresh true, the tab strip is rebuilt when the adapter's data changes.
        mContentViewBinding.sliderTabLayout.setupWithViewPager(mContentViewBinding.productSliderViewPager, true)
    }

    /** Kept as a tile, per store and currency, for the home page's recently viewed products. */
    private fun addToRecentlyViewed(model: ProductDetailsPageModel) {
        val tile = ProductTileData().apply {
            id = model.id
            name = model.name
            // The first gallery picture is preferred. With no gallery the tile's extras are used,
            // so the stored tile keeps the picture seen on the way in.
            thumbNail = model.imageGallery?.firstOrNull()?.smallImage ?: mProductImage
            dominantColor = model.imageGallery?.firstOrNull()?.dominantColor ?: mProductDominantColor
            price = model.price
            finalPrice = model.finalPrice
            formattedPrice = model.formattedPrice
            formattedFinalPrice = model.formattedFinalPrice
            minPrice = model.minPrice
            maxPrice = model.maxPrice
            formattedMinPrice = model.formattedMinPrice
            formattedMaxPrice = model.formattedMaxPrice
            groupedPrice = model.groupedPrice
            discountPercentage = model.discountPercentage
            isNew = model.isNew
            isAvailable = model.isAvailable
            availability = model.availability
            isInWishList = model.isInWishList
            wishListItemId = model.wishListItemId
            requiredOptions = model.hasAnyOptions()
            rating = model.rating
            arUrl = model.arUrl
        }
        // The tile is written as JSON by the same mObjectMapper that serialises the cached
        // responses.
        mDatabaseHelper.addRecentlyViewedProduct(AppSharedPref.getStoreId(this), AppSharedPref.getCurrencyCode(this),
            model.id, mObjectMapper.writeValueAsString(tile))
    }

    /** The quantity discounts, one HTML text each (item_tier_price). */
    private class TierPriceAdapter(private val tierPrices: List<String>) : RecyclerView.Adapter<TierPriceAdapter.TierPriceViewHolder>() {

        class TierPriceViewHolder(val binding: HtmlContentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = tierPrices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierPriceViewHolder =
            TierPriceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_tier_price, parent, false))

        override fun onBindViewHolder(holder: TierPriceViewHolder, position: Int) {
            // Each entry is HTML text and is bound as is.
            holder.binding.setHtml(tierPrices[position])
        }
    }

    /** The gallery's pages (item_product_page_view_pager); a tap opens the picture full screen or plays the video. */
    private inner class GalleryPagerAdapter(private val images: ArrayList<ImageGalleryData>) : PagerAdapter() {

        /**
         * The holder gets its own copy of the list, typed to allow nulls, and every page of this
         * adapter shares it.
         */
        private val holder = ImageGalleryHolder(ArrayList<ImageGalleryData?>(images))

        override fun getCount(): Int = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = DataBindingUtil.inflate<ImageGalleryItemBinding>(
                LayoutInflater.from(this@ProductDetailsActivity), R.layout.item_product_page_view_pager, container, false
            )
            // Every page shares the one holder and is told its own position.
            itemBinding.setGalleryHandler(holder)
            itemBinding.setPosition(position)
            // This reads mProductName at inflation time, so pages created after setProductDetails
            // show the server's name.
            itemBinding.setProductName(mProductName)
            itemBinding.setImageData(images[position])
            itemBinding.executePendingBindings()
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * The page root returned by instantiateItem is the key, so it is also the view removed
         * here.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
