/*
 * Drives the checkout screen's network and navigation steps for a PaymentInfoFragment. Placing an
 * order starts in validateAndPlaceOrder. saveCheckoutData then posts the order attributes, and
 * PlaceOrderObserver calls placeOrder only after that save succeeds. Retry dialogs loop back into
 * these same steps. handleActivityResult passes picked images through a cropper, then either
 * records them in files under fileTag or uploads them at once. Requests run on the io scheduler
 * and answer on the main thread, where observers clear the activity loader that the save, coupon
 * and order calls switch on.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.kgpedidos.android.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.OrderPlacedActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel
import com.lorvilia.mobikul.network.ApiDetails

import app.ui.listeners.AddressListFragment
import app.ui.listeners.PaymentInfoFragment

import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Runs checkout actions for a PaymentInfoFragment whose context must be a CheckoutActivity, since
 * most calls cast it. files holds picked attachments keyed by attribute tag.
 */
class CheckoutPresenter(val mFragmentContext: PaymentInfoFragment) {

    /**
     * Tag of the attribute whose file is being picked. handleActivityResult uses it as the key in
     * files and to find the row view by tag, so it must be set before the picker returns.
     */
    var fileTag: String = ""
    /**
     * Holds the last cropped image. It is lateinit, so reading it before any crop has finished
     * throws.
     */
    lateinit var mFileUri: Uri
    /**
     * When filled through handleActivityResult, it holds at most one entry per attribute tag,
     * because a new pick for a tag replaces the old entry.
     */
    var files = arrayListOf<FileUri>()
    /**
     * Passed to OrderPlacedActivity by openOrderPlacedScreen. It stays an empty default model
     * until something assigns it.
     */
    var orderResponse = SaveOrderResponseModel()

    /**
     * Shows the network error text for throwable. Try again reloads the whole checkout through
     * RetryCheckoutAction, while Dismiss runs no code.
     */
    fun showError(throwable: Throwable) {
        AlertDialogHelper.showNewCustomDialog(mFragmentContext.context as CheckoutActivity, mFragmentContext.getString(R.string.error), NetworkHelper
                .getErrorMessage(mFragmentContext.context as CheckoutActivity, throwable), false, mFragmentContext
                .getString
                (R.string.try_again), RetryCheckoutAction(), mFragmentContext.getString(R
                .string.dismiss), DismissAction)
    }

    /**
     * Sends the checkout attributes and, on success, lets PlaceOrderObserver place the order. The
     * loader is switched on first and is cleared either by the observer or below when there is no
     * form code.
     */
    fun saveCheckoutData() {
        (mFragmentContext.context as CheckoutActivity).loader.isLoading = true
        val attributeJSON =  JSONObject()
        // The argument holds a map printed as text, such as "{gift=yes, note=a,b}". The !! and
        // substring need it present and at least two characters long, and the first and last
        // characters (the braces) are dropped.
        val attributeData =  mFragmentContext.requireArguments().getString("shippingMethodAdditionalData")
        val c = attributeData!!.substring(1, attributeData.length - 1)
        val mapAdditional = HashMap<String, String>()
        var lastKey: String? = null
        // Trace of "{gift=yes, note=a,b}": the pieces "gift=yes", " note=a" and "b" give gift→yes
        // and note→"a,b".
        for (aJobList in c.split(",").toTypedArray()) {
            // A piece without an '=' is the rest of the previous value, which held a comma (an
            // empty map leaves one empty piece). Destructuring reads only the first two pieces, so "a=b=c"
            // keeps a→b.
            if (!aJobList.contains("=")) {
                lastKey?.let { mapAdditional[it] = (mapAdditional[it] + "," + aJobList).trim { ch -> ch <= ' ' } }
                continue
            }
            val (key, value) = aJobList.split("=").toTypedArray()
            lastKey = key.trim { it <= ' ' }
            mapAdditional[lastKey] = value.trim { it <= ' ' }
        }
        // When the fragment map is null or empty, the request carries a single empty-key entry and
        // the parsed shipping data is not sent at all.
        if (mFragmentContext.attributeMap == null || mFragmentContext.attributeMap!!.isEmpty())
        {
            attributeJSON.put("", "")
        } else{

            try {
                // Fragment attributes go in first and the shipping-method data second, so on a
                // shared key the shipping value wins.
                for ((key, value) in mFragmentContext.attributeMap!!) {
                    attributeJSON.put(key, value)
                }
                 for ((key, value) in mapAdditional) {
                    attributeJSON.put(key, value)
                }
            } catch (e: Exception) {
                // A failing put is only printed, and the partly filled object is still sent.
                e.printStackTrace()
            }
        }
        val checkoutFormCode = mFragmentContext.checkoutFormCode
        // Without a form code nothing is sent, and the loader is turned off again.
        if (checkoutFormCode != null)
            // Store, customer token, quote, currency and website come from shared preferences. The
            // answer reaches PlaceOrderObserver on the main thread.
            ApiClient.getClient()!!.create(ApiDetails::class.java)
                    .checkoutSaveData(AppSharedPref.getStoreId
                            (mFragmentContext.context as CheckoutActivity), AppSharedPref
                            .getCustomerToken(mFragmentContext.context as CheckoutActivity), AppSharedPref
                            .getQuoteId(mFragmentContext.context as CheckoutActivity),
                            AppSharedPref.getCurrencyCode(mFragmentContext.context as CheckoutActivity),
                            Utils.getScreenWidth(), AppSharedPref
                            .getWebsiteId(mFragmentContext.context as CheckoutActivity),
                            checkoutFormCode, attributeJSON)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(PlaceOrderObserver(mFragmentContext.context))
        else
            (mFragmentContext.context as CheckoutActivity).loader.isLoading = false
    }

    /**
     * Receives results of the picker (200) and the cropper (203). A pick is forwarded to the
     * cropper, whose own result comes back here with code 203. Any other code is ignored.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == 200) {

            // A picked image is sent to the cropper first
            CropImage.activity(CropImage.getPickImageResultUri(mFragmentContext.requireContext(), data))
                    .setGuidelines(CropImageView.Guidelines.ON).start((mFragmentContext.context as Activity))

        } else if (requestCode == 203) {

            // Cropping finished
            val fileNameResultUri = CropImage.getActivityResult(data).uri
            mFileUri = fileNameResultUri
            // The extension is read from the URI text, so the file-attribute check below depends
            // on the name the cropper gives its output.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileNameResultUri.toString())

                // File attributes only record the image and show its name, while the other case
                // uploads it right away.
                if (mFragmentContext.isFileAttribute){

                    // Only the exact strings gif, jpg and png pass. An extension such as "jpeg"
                    // falls to the toast branch below.
                    if (extension == "gif" || extension == "jpg" || extension == "png")
                    {
                        val file = fileNameResultUri
                        try {
                            // Example: files holds tags A and B and fileTag is B. At i=1 the old B
                            // is removed and a new B appended. With fileTag C nothing matches, and
                            // the i == size-1 branch appends C on the last pass. The range is
                            // fixed when the loop starts, so appending does not extend it.
                            if (files.size > 0) {
                                for (i in 0 until files.size)
                                    if (files[i].name == fileTag) {
                                        files.removeAt(i)
                                        val fileItem = FileUri()
                                        fileItem.name = fileTag
                                        fileItem.uri = file
                                        files.add(fileItem)
                                        break
                                    } else if (i == files.size - 1) {
                                        val fileItem = FileUri()
                                        fileItem.name = fileTag
                                        fileItem.uri = file
                                        files.add(fileItem)
                                    }
                            } else {
                                val fileItem = FileUri()
                                fileItem.name = fileTag
                                fileItem.uri = file
                                files.add(fileItem)
                            }

                            // For every configured attribute group, the row tagged fileTag is
                            // searched in the container matching its placeArea, and that row's
                            // tv_filepath shows the file name. "None" and unknown areas change
                            // nothing. The !! throws when no data is stored, and the catch below
                            // absorbs it.
                            for (data in AppSharedPref.getGetAttributeResponseData
                                (mFragmentContext.context as CheckoutActivity)?.attributesList!!)
                                when (data.placeArea) {
                                    "Below Payment Method" -> {

                                        // findViewWithTag returns null when the row is not in this
                                        // container, and the safe calls then skip the update.
                                        val view: View? = mFragmentContext.mContentViewBinding.layoutThree.findViewWithTag<View>(fileTag)
                                        val tv_filepath = view?.findViewById<AppCompatTextView>(R.id.tv_filepath)
                                        tv_filepath?.setText(File(file.path!!).name)

                                    }
                                    "Above Payment Method" -> {

                                        val view: View?= mFragmentContext.mContentViewBinding.layoutFour.findViewWithTag<LinearLayoutCompat>(fileTag)
                                        val tv_filepath = view?.findViewById<AppCompatTextView>(R.id.tv_filepath)
                                        tv_filepath?.setText(File(file.path!!).name)

                                    }
                                    "Order Summary" -> {

                                        val view: View? = mFragmentContext.mContentViewBinding.layoutTwo.findViewWithTag<View>(fileTag)
                                        val tv_filepath = view?.findViewById<AppCompatTextView>(R.id.tv_filepath)
                                        tv_filepath?.setText(File(file.path!!).name)

                                    }
                                    "None" -> {
                                    }
                                }

                        }
                        catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }else if (extension != null){
                        // An unaccepted extension shows the first attribute's allowed types
                        // followed by the required text. A null extension shows nothing.
                        ToastHelper.showToast(mFragmentContext.requireContext(),"${AppSharedPref
                            .getGetAttributeResponseData(mFragmentContext.context as CheckoutActivity)
                                ?.attributesList?.get(0)?.attributes?.get(0)?.allowedFileTypes}"+" "+mFragmentContext
                            .requireContext().getString(R.string.is_required))
                    }

                }else{
                    // In the non-file case, the crop output is read again from the result intent.
                    val resultUri: Uri = CropImage.getActivityResult(data).uri

                        try{
                        // The cropped file is decoded and re-encoded as JPEG at quality 80 before
                        // upload, whatever its original format.
                        val bm = BitmapFactory.decodeFile(resultUri.path)
                        val baos = ByteArrayOutputStream()
                        bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                        val bb = baos.toByteArray()
                        // The form field "image" carries the bytes under the cropped file's name.
                        // Screen width and density follow as plain-text parts.
                        val imagePart = MultipartBody.Part.createFormData("image", File(resultUri.path!!).name,
                             bb.toRequestBody("image/*".toMediaTypeOrNull()))
                        val screenWidth = Utils.getScreenWidth().toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val metrics = mFragmentContext.requireContext()
                                .resources
                                .displayMetrics
                        val screenDensity = metrics.density.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                            // The customer token is appended to the endpoint text. The response
                            // goes to CheckoutUploadObserver, which receives this presenter.
                            ApiClient.getClient()!!.create(ApiDetails::class.java).uploadImage("https://shop.example/mobikulamasty/orderattributes/uploadfile"+ AppSharedPref.getCustomerToken(mFragmentContext.requireContext()), imagePart, screenWidth, screenDensity)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(CheckoutUploadObserver(this,mFragmentContext.requireContext()))
                        }catch (e: Exception) {
                            // Failures in decoding, encoding or building the request are shown as
                            // a short toast and printed.
                            ToastHelper.showToast(mFragmentContext.requireContext(), "" + NetworkHelper.getErrorMessage(mFragmentContext.requireContext(), e), Toast.LENGTH_SHORT)
                            e.printStackTrace()
                        }

                }

        }
    }

    /**
     * A blank code only hides the keyboard and asks for one. Otherwise the loader is set, and the
     * code is sent with discountCoupon as 1 or 0 for ApplyCouponObserver to handle.
     */
    fun applyCoupon(couponCode: String, discountCoupon: Boolean) {
        if (couponCode.isNotBlank()) {
            Utils.hideKeyboard(mFragmentContext.mContentViewBinding.couponEditText)
            (mFragmentContext.context as CheckoutActivity).loader.isLoading = true
            ApiClient.getClient()!!.create(ApiDetails::class.java).applyOrRemoveCoupon(AppSharedPref.getStoreId(mFragmentContext.requireContext()), AppSharedPref.getCustomerToken(mFragmentContext.requireContext()), AppSharedPref.getQuoteId(mFragmentContext.requireContext()), couponCode, intValue(discountCoupon))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(ApplyCouponObserver(mFragmentContext.requireContext()))
        } else {
            Utils.hideKeyboard(mFragmentContext.mContentViewBinding.couponEditText)
            ToastHelper.showToast(mFragmentContext.requireContext(), mFragmentContext.getString(R.string.please_enter_coupon_code))
        }
    }

    /**
     * Maps the flag to the integer form the request takes: true→1, false→0.
     */
    private fun intValue(b: Boolean): Int {
        return if (b) 1 else 0
    }
    /**
     * Replaces the whole activity content with an address list that receives the current address
     * info. It is added to the back stack so Back returns to checkout, and the four animations
     * cover enter, exit and their pop reverse.
     */
    fun openAddressFragment() {
        val activityFragmentManager = mFragmentContext.requireActivity().supportFragmentManager
        val addressBookFragmentTransaction = activityFragmentManager.beginTransaction()
        addressBookFragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        val addressListFragment = AddressListFragment()
        val args = Bundle()
        args.putParcelable("checkoutAddressList", mFragmentContext.mContentViewBinding.addressInfo!!)
        addressListFragment.arguments = args
        addressBookFragmentTransaction.replace(android.R.id.content, addressListFragment)
        addressBookFragmentTransaction.addToBackStack(AddressListFragment::class.java.simpleName)
        addressBookFragmentTransaction.commit()
    }

    /**
     * Checks run in order and stop at the first failure. A separate billing address must not be
     * the placeholder id "0", a payment method must be chosen, and the stored condition flag must
     * be set. Only then is saveCheckoutData called.
     */
    fun validateAndPlaceOrder() {
        if (!mFragmentContext.mContentViewBinding.addressInfo!!.sameAsShipping) {
            // A null selection passes this check; only an explicit id "0" is rejected.
            if (mFragmentContext.mContentViewBinding.addressInfo!!.selectedAddressData != null && mFragmentContext.mContentViewBinding.addressInfo!!.selectedAddressData!!.id == "0") {
                ToastHelper.showToast(mFragmentContext.requireContext(), mFragmentContext.getString(R.string.payment_address_select_error))
                Utils.showShakeError(mFragmentContext.requireContext(), mFragmentContext.mContentViewBinding.titleText)
                mFragmentContext.mContentViewBinding.scrollContainer.smoothScrollTo(0, 0)
                return
            }
        }
        if (mFragmentContext.mContentViewBinding.reviewsAndPayments!!.selectedPaymentMethod.isBlank()) {
            ToastHelper.showToast(mFragmentContext.requireContext(), mFragmentContext.getString(R.string.payment_method_select_error))
            Utils.showShakeError(mFragmentContext.requireContext(), mFragmentContext.mContentViewBinding.paymentGroup)
            // Scrolls to 100 px above the payment group. For example, container top 0 and group
            // top 900 give y = 800.
            val y = mFragmentContext.mContentViewBinding.scrollContainer.top + mFragmentContext.mContentViewBinding.paymentGroup.top - 100
            mFragmentContext.mContentViewBinding.scrollContainer.smoothScrollTo(0, y)
        } else {
            // The condition flag is read from shared preferences. placeOrder clears it, so each
            // new order needs it set again.
            if(!AppSharedPref.getCondition(mFragmentContext.requireContext())){
                ToastHelper.showToast(mFragmentContext.requireContext(), mFragmentContext.getString(R.string.condition))
                Utils.showShakeError(mFragmentContext.requireContext(), mFragmentContext.mContentViewBinding.layoutTwo)
            }else{
                saveCheckoutData()
            }

        }
    }

    /**
     * Opens the confirmation screen with orderResponse as the extra "saveOrderResponse". It
     * carries a filled model only once orderResponse has been assigned.
     */
    fun openOrderPlacedScreen() {
        val intent = Intent(mFragmentContext.context, OrderPlacedActivity::class.java)
        intent.putExtra("saveOrderResponse", orderResponse)
        mFragmentContext.startActivity(intent)
    }

    /**
     * Second request of the flow, reached here only from PlaceOrderObserver after a successful
     * save. The user type is "customer" when logged in, and "guest" otherwise.
     */
    private fun placeOrder() {
        (mFragmentContext.context as CheckoutActivity).loader.isLoading = true

        ApiClient.getClient()!!.create(ApiDetails::class.java).placeOrder(AppSharedPref.getStoreId
                (mFragmentContext.context as CheckoutActivity), AppSharedPref
                .getCustomerToken(mFragmentContext.context as CheckoutActivity), AppSharedPref
                .getQuoteId(mFragmentContext.context as CheckoutActivity),
                mFragmentContext.mContentViewBinding.reviewsAndPayments!!.selectedPaymentMethod,
                // Billing goes to the shipping address unless another one is picked.
                mFragmentContext.mContentViewBinding.addressInfo!!.let { if (it.sameAsShipping) null else it.getNewAddressJson() },
                if (AppSharedPref.isLoggedIn(mFragmentContext.context as CheckoutActivity)) "customer" else "guest",
                AppSharedPref.getFcmToken(mFragmentContext.context as CheckoutActivity),
                "android", "android")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(OrderPlacedObserver(this, mFragmentContext.context))

        // The flag is cleared right after the request is subscribed, not after it answers, so a
        // failed order also needs the condition set again.
        AppSharedPref.setCondition(mFragmentContext.requireContext(),false)

    }

    /**
     * Observer for coupon calls; both the error and the result path clear the loader.
     */
    inner class ApplyCouponObserver internal constructor(context: Context) : ApiObserver<BaseModel>(context, true) {
        override fun onError(e: Throwable) {
            super.onError(e)
            (mFragmentContext.context as CheckoutActivity).loader.isLoading = false
            showError(e)
        }

        override fun onNext(applyOrRemoveCouponResponse: BaseModel) {
            super.onNext(applyOrRemoveCouponResponse)
            (mFragmentContext.context as CheckoutActivity).loader.isLoading = false
            ToastHelper.showToast(mFragmentContext.requireContext(), applyOrRemoveCouponResponse.message)
            // Only success reloads checkout and marks the coupon applied, while the message is
            // toasted in either case.
            if (applyOrRemoveCouponResponse.success) {
                mFragmentContext.reloadCheckout()
                mFragmentContext.couponApplied = true
            }
        }

    }

    /**
     * The constructor casts context to CheckoutActivity, so any other context fails at creation.
     */
    inner class PlaceOrderObserver(context: Context?) : ApiObserver<BaseModel>(context as CheckoutActivity, true) {
        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).loader.isLoading = false
            showError(e)
        }

        override fun onNext(baseModel: BaseModel) {
            super.onNext(baseModel)
            (context as CheckoutActivity).loader.isLoading = false
            // Success moves on to placeOrder, which sets the loader again. A failed save offers a
            // retry that repeats saveCheckoutData.
            if (baseModel.success) {
                placeOrder()
            } else {
                AlertDialogHelper.showNewCustomDialog(mFragmentContext.context as CheckoutActivity, mFragmentContext.getString(R.string.error), baseModel.message, false, mFragmentContext.getString(R.string.try_again), RetryPlaceOrderAction(), mFragmentContext.getString(R.string.dismiss), CloseAction)
            }
        }
    }

    /**
     * Retry after a network error reloads the checkout rather than repeating the failed call.
     */
    inner class RetryCheckoutAction : AlertDialogHelper.AlertDialogCallBack {
        override fun onPossitiveButtonClick() {
            mFragmentContext.reloadCheckout()
        }

        override fun onNegativeButtonClick() {}
    }

    private inner class RetryPlaceOrderAction : AlertDialogHelper.AlertDialogCallBack {
        override fun onPossitiveButtonClick() {
            // Retry repeats the save, which places the order once it succeeds.
            saveCheckoutData()
        }

        override fun onNegativeButtonClick() {

        }
    }

    /**
     * Empty callbacks, so the dismiss button runs no code of its own.
     */
    private object DismissAction : AlertDialogHelper.AlertDialogCallBack {
        override fun onPossitiveButtonClick() {}

        override fun onNegativeButtonClick() {}
    }

    /**
     * Empty callbacks like DismissAction, used as the dismiss action when a save answers without
     * success.
     */
    private object CloseAction : AlertDialogHelper.AlertDialogCallBack {
        override fun onPossitiveButtonClick() {

        }

        override fun onNegativeButtonClick() {

        }
    }


}
