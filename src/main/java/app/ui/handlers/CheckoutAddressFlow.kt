/*
 * Drives the address step of checkout on behalf of the CheckoutFragment it is built with, reading
 * that fragment's attribute values, binding and picking state and reporting back through its views
 * and the hosting CheckoutActivity. saveCheckoutData sends the collected attribute values to the
 * server, and CheckoutSaveObserver then clears the loader and either moves on to the selected
 * shipping method or offers a retry. handleCropResult works in two rounds: picker result 200 only
 * opens the cropper, and cropper result 203 stores the cropped file under the current field and
 * uploads it. The last two methods open the add-address and address-list screens.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver
import app.ui.listeners.AddressListFragment
import app.ui.listeners.CheckoutFragment
import com.kgpedidos.android.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Handles the address step of [app.ui.listeners.CheckoutFragment]: picking and cropping
 * attribute files and the landmark image, saving the checkout data / selecting the shipping method,
 * and starting the add-address / address-list sub-screens.
 */
class CheckoutAddressFlow(val mFragmentContext: CheckoutFragment) {

    /**
     * Uri of the latest cropped image, set only in the 203 branch of handleCropResult; being
     * lateinit, reading it before that throws.
     */
    lateinit var mFileUri: Uri
    /**
     * Holds at most one entry per field name, because handleCropResult replaces an entry of the
     * same name instead of adding a second.
     */
    var files = ArrayList<FileUri>()
    /** The code of the field the picked image is for (the fragment's pendingAttributeCode). */
    val fieldName: String
        get() = mFragmentContext.pendingAttributeCode
    /**
     * Kept across calls, so keys from earlier saves stay in it; put overwrites the value of a key
     * that is written again.
     */
    var attributeInfo = JSONObject()

    /**
     * The loader is switched on first and must be switched off on every path: either below when
     * there is no module name, or in CheckoutSaveObserver.
     */
    fun saveCheckoutData() {
        (mFragmentContext.context as CheckoutActivity).loader.isLoading = true
        try {
            // If a put throws, the remaining values are skipped, but the request is still sent
            // with what was copied.
            for ((key, value) in mFragmentContext.attributeValues) {
                attributeInfo.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no module name no request is made; otherwise the call runs on the io scheduler and
        // its result reaches CheckoutSaveObserver on the main thread.
        mFragmentContext.moduleName?.let { moduleName ->
            ApiClient.getClient()!!.create(ApiDetails::class.java).checkoutSaveData(
                    AppSharedPref.getStoreId(mFragmentContext.context as CheckoutActivity),
                    AppSharedPref.getCustomerToken(mFragmentContext.context as CheckoutActivity),
                    AppSharedPref.getQuoteId(mFragmentContext.context as CheckoutActivity),
                    AppSharedPref.getCurrencyCode(mFragmentContext.context as CheckoutActivity),
                    Utils.getScreenWidth(), AppSharedPref.getWebsiteId(mFragmentContext.context as CheckoutActivity),
                    moduleName, attributeInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CheckoutSaveObserver(this, mFragmentContext.context))
        } ?: run { (mFragmentContext.context as CheckoutActivity).loader.isLoading = false }
    }

    /** Handles the image picker (200) and cropper (203) results. */
    fun handleCropResult(requestCode: Int, data: Intent?) {
        // Any request code other than 200 or 203 falls into the empty else branch.
        when (requestCode) {
            // The cropper is started from the hosting activity with guidelines shown, so its 203
            // result comes back through that activity.
            200 -> CropImage.activity(CropImage.getPickImageResultUri(mFragmentContext.requireContext(), data))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(mFragmentContext.context as Activity)
            203 -> {
                // Kept in mFileUri so the upload check further down can tell whether this exact
                // file was stored.
                mFileUri = (CropImage.getActivityResult(data)).uri
                // isImagePicking separates attribute files (kept under fieldName, then uploaded) from
                // the rich editor's image (uploaded at once).
                if (mFragmentContext.isImagePicking) {

                    val extension = MimeTypeMap.getFileExtensionFromUrl(mFileUri.toString())
                    if (extension.takeIf { it != null } != null) {
                        // The check is case-sensitive, so "JPG" or "jpeg" also get the toast; the
                        // message joins the first attribute's allowedFileTypes with the
                        // is_required text, and nothing is stored.
                        if (extension !in listOf("gif", "jpg", "png")) {
                            ToastHelper.showToast(mFragmentContext.requireContext(), "${mFragmentContext.attributeResponse?.attributesList?.get(0)?.attributes?.get(0)?.allowedFileTypes} ${mFragmentContext.requireContext().getString(R.string.is_required)}")
                        } else {
                            val uri1 = mFileUri

                            // Replace the entry of this attribute so that its file is listed only once
                            try {
                                if (files.isNotEmpty()) {
                                    var replaced = false
                                    // On a match the old entry is removed and the new one
                                    // appended, so the field moves to the end: with fields a, b, c
                                    // and fieldName b, the list becomes a, c, b. The break is
                                    // needed because removeAt shifts the later indices.
                                    for (j in 0..files.size.minus(1)) {
                                        if (files[j].name == fieldName) {
                                            files.removeAt(j)
                                            files.add(FileUri().apply {
                                                name = fieldName
                                                uri = uri1
                                            })
                                            replaced = true
                                            break
                                        }
                                    }
                                    if (!replaced) {
                                        files.add(FileUri().apply {
                                            name = fieldName
                                            uri = uri1
                                        })
                                    }
                                } else {
                                    files.add(FileUri().apply {
                                        name = fieldName
                                        uri = uri1
                                    })
                                }

                                (mFragmentContext.mContentViewBinding.addressLayout.findViewWithTag(fieldName) as LinearLayoutCompat).findViewById<AppCompatTextView>(R.id.tv_filepath)?.text = File(uri1.path).name

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // A field's image, once kept, is sent to the shop too: its address there becomes the
                // field's value (AttributeUploadObserver).
                if (!mFragmentContext.isImagePicking || files.any { it.name == fieldName && it.uri == mFileUri }) {
                    val uri1 = (CropImage.getActivityResult(data)).uri

                    try {
                        // The cropped file is decoded and re-encoded in memory as JPEG at quality
                        // 80; if decoding yields no bitmap, compress throws and the catch below
                        // shows the error as a toast.
                        val `in` = BitmapFactory.decodeFile(uri1.path)
                        val out = ByteArrayOutputStream()

                        `in`.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        val file = RequestBody.create("image/*".toMediaTypeOrNull(), out.toByteArray())
                        // Sent as the form field "image", named after the last segment of the
                        // cropped file's path.
                        val fileToUpload = MultipartBody.Part.createFormData("image", File(uri1?.path).getName(), file)
                        val width = RequestBody.create("text/plain".toMediaTypeOrNull(), Utils.getScreenWidth().toString())
                        val density = RequestBody.create("text/plain".toMediaTypeOrNull(), (mFragmentContext.requireContext().resources.displayMetrics.density).toString())
                        //To upload landmark image
                        ApiClient.getClient()!!.create(ApiDetails::class.java).uploadPicControllerDAta("landmark_pic", fileToUpload)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(AttributeUploadObserver(this, mFragmentContext.requireContext()))
                    } catch (e: Exception) {
                        // Catches failures while building or starting the upload; the outcome of
                        // the request itself goes to AttributeUploadObserver.
                        ToastHelper.showToast(mFragmentContext.requireContext(), "" + NetworkHelper.getErrorMessage(mFragmentContext.requireContext(), e), 0)
                        e.printStackTrace()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * A guest with no cached first name gets the cached address and returns early; everyone else
     * gets the binding's newAddressData, which must be set or the !! throws. The fragment starts
     * the activity, so the fragment receives the result under AddEditAddressActivity.requestCode.
     */
    fun openAddAddress() {
        val intent = Intent(mFragmentContext.context, AddEditAddressActivity::class.java)
        val cachedNewAddress = AppSharedPref.getCustomerCachedNewAddress(mFragmentContext.requireContext())
        with(cachedNewAddress.firstname) {
            if (this.isNullOrEmpty() && !AppSharedPref.isLoggedIn(mFragmentContext.requireContext())) {
                intent.putExtra("addressData", AppSharedPref.getCustomerCachedNewAddress(mFragmentContext.requireContext()))
                intent.putExtra("isGuestUser", true)
                mFragmentContext.startActivityForResult(intent, AddEditAddressActivity.requestCode)
                return
            }
        }
        if (!AppSharedPref.isLoggedIn(mFragmentContext.requireContext())) {
            intent.putExtra("isGuestUser", true)
        }
        intent.putExtra("addressData", mFragmentContext.mContentViewBinding.addressInfo!!.newAddressData)
        mFragmentContext.startActivityForResult(intent, AddEditAddressActivity.requestCode)
    }

    fun showAddressList() {
        // Replaces the whole activity content area, not a container inside the fragment, and
        // passes the current addressInfo as a parcel; the back-stack entry lets back return to
        // checkout with the last two animations.
        mFragmentContext.requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            replace(android.R.id.content, AddressListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("checkoutAddressList", mFragmentContext.mContentViewBinding.addressInfo!!)
                }
            })
            addToBackStack(AddressListFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * The context is cast to CheckoutActivity here and in both callbacks, so it must be that
     * activity.
     */
    class CheckoutSaveObserver constructor(private val flow: CheckoutAddressFlow, context: Context?) : ApiObserver<BaseModel>(context as CheckoutActivity, true) {

        /**
         * When the request fails, the loader stops and a dialog offers either a retry through
         * RetryCheckoutAction2 or dismissal.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).loader.isLoading = false
            val flow = this.flow
            AlertDialogHelper.showNewCustomDialog(flow.mFragmentContext.context as CheckoutActivity,
                    flow.mFragmentContext.getString(R.string.error),
                    NetworkHelper.getErrorMessage(flow.mFragmentContext.context as CheckoutActivity, e),
                    false,
                    flow.mFragmentContext.getString(R.string.try_again),
                    RetryCheckoutAction2(flow),
                    flow.mFragmentContext.getString(R.string.dismiss),
                    DismissErrorDialogAction)
        }

        override fun onNext(baseModel: BaseModel) {
            super.onNext(baseModel)
            (context as CheckoutActivity).loader.isLoading = false
            val flow = this.flow
            // Success only moves on when a shipping method is already selected; if it is null,
            // nothing further happens.
            if (baseModel.success) {
                val contentViewBinding = flow.mFragmentContext.mContentViewBinding.addressInfo!!
                contentViewBinding.selectedShippingMethod?.let {
                    (flow.mFragmentContext.context as CheckoutActivity).selectShippingMethod(it, flow.mFragmentContext.mContentViewBinding.addressInfo, flow.mFragmentContext.attributeValues)
                }
            } else {
                // success false is treated as invalid input and gets the same retry choice as a
                // failed request.
                AlertDialogHelper.showNewCustomDialog(flow.mFragmentContext.context as CheckoutActivity,
                        flow.mFragmentContext.getString(R.string.warning),
                        flow.mFragmentContext.getString(R.string.input_value_is_not_valid),
                        false,
                        flow.mFragmentContext.getString(R.string.try_again),
                        RetryCheckoutAction2(flow),
                        flow.mFragmentContext.getString(R.string.dismiss),
                        DismissErrorDialogAction)
            }
        }
    }
}
