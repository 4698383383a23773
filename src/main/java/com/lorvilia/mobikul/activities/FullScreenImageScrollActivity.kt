/*
 * Shows a product's large images in a zoomable pager, with a row of small images linked to it by
 * index. onCreate reads three lists from the intent and builds the small images first. It then
 * sets up the pager and moves to the start position. Page swipes and taps on small images both go
 * through the pager's currentItem. onPageSelected then calls markSmallImage, which frames the
 * matching small image. mGallery supplies each place's dominant colour by the same index.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FullScreenImageScrollBinding
import app.databinding.ItemProductSmallImageViewBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.customviews.ZoomImageView
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.product.ImageGalleryData

/**
 * A product's pictures full screen, from the one tapped ("position"): the large pictures
 * ("largeImageGalleryData") page and zoom; the row of small ones ("smallImageGalleryData") below
 * shows which is open, and a tap on one opens it.
 */
class FullScreenImageScrollActivity : BaseActivity() {

    lateinit var mContentViewBinding: FullScreenImageScrollBinding

    private var mLargeImages: ArrayList<String> = ArrayList()
    private var mSmallImages: ArrayList<String> = ArrayList()
    private var mGallery: ArrayList<ImageGalleryData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll)
        initSupportActionBar()
        // A missing extra becomes an empty list, so the counts and lookups below never work on
        // null.
        mLargeImages = intent.getStringArrayListExtra("largeImageGalleryData") ?: ArrayList()
        mSmallImages = intent.getStringArrayListExtra("smallImageGalleryData") ?: ArrayList()
        mGallery = intent.getParcelableArrayListExtra("imageGalleryData") ?: ArrayList()
        // The small images must exist before markSmallImage runs, because it frames sliderLayout's
        // children by index.
        showSmallImages()
        mContentViewBinding.sliderPager.adapter = LargeImagePagerAdapter()
        mContentViewBinding.sliderPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markSmallImage(position)
        })
        // The start position is kept within the large images. For example, 7 with three images
        // becomes 2, and -1 becomes 0. With no images, the upper bound is maxOf(-1, 0) = 0.
        val position = intent.getIntExtra("position", 0).coerceIn(0, maxOf(mLargeImages.size - 1, 0))
        mContentViewBinding.sliderPager.currentItem = position
        // Called directly because moving to the page the pager already shows, such as 0, does not
        // report a page selection.
        markSmallImage(position)
    }

    /** The colour shown while the picture at this place loads. */
    private fun dominantColor(position: Int): String? = mGallery.getOrNull(position)?.dominantColor

    private fun showSmallImages() {
        // Each small image is size by size pixels, with a margin of size/8 and padding of size/16.
        // For example, 64 px gives an 8 px margin and 4 px padding.
        val size = resources.getDimensionPixelSize(R.dimen.product_small_image_size)
        mSmallImages.forEachIndexed { position, url ->
            val item = DataBindingUtil.inflate<ItemProductSmallImageViewBinding>(layoutInflater, R.layout.item_product_small_image_view,
                mContentViewBinding.sliderLayout, false)
            item.setImageGallery(ImageGalleryData().apply {
                smallImage = url
                dominantColor = dominantColor(position)
            })
            item.executePendingBindings()
            // Only the binding's imageView is added, one per small image, so sliderLayout's child
            // i is small image i.
            val imageView = item.imageView
            imageView.layoutParams = LinearLayoutCompat.LayoutParams(size, size).apply { marginEnd = size / 8 }
            imageView.setPadding(size / 16, size / 16, size / 16, size / 16)
            // The tap only moves the pager; the resulting onPageSelected is what frames the image.
            imageView.setOnClickListener { mContentViewBinding.sliderPager.currentItem = position }
            mContentViewBinding.sliderLayout.addView(imageView)
        }
    }

    /** The open picture's small image is framed and scrolled into view. */
    private fun markSmallImage(position: Int) {
        // Every child is visited so that the previously framed image loses its frame when another
        // is framed.
        for (i in 0 until mContentViewBinding.sliderLayout.childCount) {
            val child = mContentViewBinding.sliderLayout.getChildAt(i)
            child.background = if (i == position) ContextCompat.getDrawable(this, R.drawable.product_small_image_selected) else null
            // Scrolls the row until the framed image's left edge is at the start.
            if (i == position) mContentViewBinding.scrollContainer.smoothScrollTo(child.left, 0)
        }
    }

    private inner class LargeImagePagerAdapter : PagerAdapter() {

        /**
         * The page count follows the large images alone, however many small images there are.
         */
        override fun getCount(): Int = mLargeImages.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page gets a new ZoomImageView, filled by BindingAdapterUtils with its URL and
            // dominant colour.
            val imageView = ZoomImageView(this@FullScreenImageScrollActivity)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            BindingAdapterUtils.setImageUrl(imageView, mLargeImages[position], dominantColor(position))
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        /**
         * The page key is the view itself, so destroyItem removes that view, and isViewFromObject
         * matches a page by identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
