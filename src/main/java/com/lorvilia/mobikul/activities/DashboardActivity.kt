/*
 * Runs the customer dashboard: a header bound to DashboardViewModel, a three-tab pager, and
 * changes to the banner and profile image. onCreate loads the stored banner and profile image URLs
 * with Glide. A new image moves from the picker to the cropper through onActivityResult, and the
 * cropped file then goes to uploadImage. shouldRefresh must be set before picking starts, because
 * uploadImage reads it to choose the banner or profile upload, each answered by its own observer.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.DashboardHeaderBinding
import app.listeners.BannerUploadObserver
import app.listeners.ProfileImageUploadObserver
import app.listeners.ToolbarTitleOffsetListener
import app.ui.handlers.DashboardViewModel
import app.ui.listeners.AddressBookFragment
import app.ui.listeners.DashboardReviewsFragment
import app.ui.listeners.OrderListFragment
import com.bumptech.glide.Glide
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The customer's dashboard: a header with their banner, profile image, name and email, and tabs
 * with their recent orders, their reviews and their default addresses.
 */
class DashboardActivity : BaseActivity() {

    lateinit var binding: DashboardHeaderBinding

    /** Set by the header before an image is picked: true for the banner, false for the profile image. */
    var shouldRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        setSupportActionBar(binding.toolbar)
        initSupportActionBar()
        binding.collapsingToolbar.title = " "
        binding.appBarLayout.addOnOffsetChangedListener(ToolbarTitleOffsetListener(this))
        binding.setHomeData(DashboardViewModel(this))
        // The tabs take their titles from the adapter's getPageTitle.
        binding.viewPager.adapter = DashboardPagerAdapter()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        updateProfileImage()
        updateBannerImage()
    }

    /** Shows the stored profile image in the header. */
    fun updateProfileImage() {
        val url = AppSharedPref.getCustomerImageUrl(this)
        // With a blank stored URL nothing is loaded, so the view keeps whatever it already shows.
        // Otherwise the image is cropped to a circle in binding.cartButton.
        if (url.isNotBlank()) {
            Glide.with(this).load(url).circleCrop().into(binding.cartButton)
        }
    }

    private fun updateBannerImage() {
        val url = AppSharedPref.getCustomerBannerUrl(this)
        if (url.isNotBlank()) {
            // The banner view is looked up by the id banne_image and filled with a centre crop.
            Glide.with(this).load(url).centerCrop().into(findViewById<ImageView>(R.id.banne_image)!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's result is passed to the cropper with guidelines on. The cropper answers
        // this method again, under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            CropImage.activity(CropImage.getPickImageResultUri(this, data)).setGuidelines(CropImageView.Guidelines.ON).start(this)
        } else if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Only a result with RESULT_OK reaches the upload; a cancelled crop does nothing.
            uploadImage(CropImage.getActivityResult(data).uri)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // An OK result for request code 1001 re-runs all header bindings and reloads the
            // profile image from its stored URL.
            binding.invalidateAll()
            updateProfileImage()
        }
    }

    /** Sends the cropped image as the new banner or profile image. */
    private fun uploadImage(uri: Uri) {
        // The whole cropped file is read into memory, and use closes the stream afterwards.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val image = MultipartBody.Part.createFormData("image", uri.lastPathSegment ?: "image.jpg",
                bytes.toRequestBody("image/*".toMediaTypeOrNull()))
        val api = ApiClient.getClient()!!.create(ApiDetails::class.java)
        val storeId = AppSharedPref.getStoreId(this)
        val customerToken = AppSharedPref.getCustomerToken(this)
        if (shouldRefresh) {
            // Before a banner upload the binding's empty flag is set. Before a profile upload its
            // loading flag is set instead.
            binding.setIsEmpty(true)
            api.uploadBannerImage(storeId, customerToken, Utils.getScreenWidth(), image)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BannerUploadObserver(this))
        } else {
            binding.setIsLoading(true)
            api.uploadProfileImage(storeId, customerToken, Utils.getScreenWidth(), image)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProfileImageUploadObserver(this))
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the tab on screen is resumed; the others
     * stop at started.
     */
    private inner class DashboardPagerAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * getItem and getPageTitle must use the same position order, so tab 1 shows both the
         * reviews fragment and its title.
         */
        override fun getCount(): Int = 3

        /**
         * Any position from 2 up maps to the address book, but getCount only asks for 0 to 2.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> OrderListFragment()
            1 -> DashboardReviewsFragment()
            else -> AddressBookFragment()
        }

        override fun getPageTitle(position: Int): CharSequence = getString(when (position) {
            0 -> R.string.recent_orders
            1 -> R.string.my_reviews
            else -> R.string.address_book
        })
    }
}
