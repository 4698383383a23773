/*
 * Handles the results of the account info screen's image picking and saves its form. A chooser
 * result starts the crop screen, and the crop result comes back through the same method. The
 * cropped image is then either recorded as the file for the current file attribute or compressed
 * and uploaded straight away. Which path runs depends on the activity's isFileAttribute flag. The
 * controller shares the activity's fileUris, fileAttributeName and binding, and it switches the
 * binding's editing flag on while a request runs and off when it ends. saveAccountInfo validates
 * the form, sends it, updates the cached customer name and email, and offers a retry on failure.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.kgpedidos.android.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel
import com.lorvilia.mobikul.models.user.SaveAccountInfoResponseModel
import com.lorvilia.mobikul.network.ApiDetails

import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.ui.listeners.DismissDialogListener

class AccountInfoController(
        @JvmField val mContext: AccountInfoActivity
) {
    /**
     * Set from the crop result before it is read below; reading it before any crop has finished
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFileUri: Uri

    /**
     * Called with activity results; request codes other than the two CropImage ones are ignored.
     */
    fun handleCropResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            // The crop screen is started with guidelines shown, and its result returns here under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> CropImage.activity(CropImage.getPickImageResultUri(mContext, data)).setGuidelines(CropImageView.Guidelines.ON).start(mContext)
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val uri = CropImage.getActivityResult(data).uri
                mFileUri = uri
                val filePath: String? = uri.toString()
                // The extension is taken from the URI string, not from the file's content.
                val imageExt = MimeTypeMap.getFileExtensionFromUrl(filePath)
                // True when the activity is filling a file-type form attribute; otherwise the
                // image is uploaded.
                if (mContext.isFileAttribute) {
                    // When no extension can be read, nothing is recorded and no message is shown.
                    if (imageExt != null) {
                        // The comparison is case-sensitive, so "JPG" is rejected while "jpg"
                        // passes.
                        if (!listOf("gif", "jpg", "png").contains(imageExt)) {
                            // The message uses the allowed types of the first additional
                            // attribute, whichever attribute is being filled.
                            ToastHelper.showToast(mContext, mContext.binding.accountInfo?.addInfoAttributesList?.get(0)?.allowedFileTypes.toString() + " " + mContext.getString(R.string.is_required))
                        } else {
                            val fileUri = this.mFileUri
                            try {
                                // record the picked file under the current file attribute's name
                                if (mContext.fileUris.isNotEmpty()) {
                                    // The range is fixed when the loop starts, so entries appended
                                    // inside it are not visited.
                                    val s = mContext.fileUris.size - 1
                                    for (i in 0..s) {
                                        // A matching entry is removed and a fresh one is appended
                                        // at the end, after which the scan stops.
                                        if (mContext.fileUris[i].name == mContext.fileAttributeName) {
                                            mContext.fileUris.removeAt(i)
                                            val e = FileUri()
                                            e.name = mContext.fileAttributeName
                                            e.uri = fileUri
                                            mContext.fileUris.add(e)
                                            break
                                        } else {
                                            // Each entry scanned before a match also causes a new
                                            // entry for the attribute to be appended.
                                            val e = FileUri()
                                            e.name = mContext.fileAttributeName
                                            e.uri = fileUri
                                            mContext.fileUris.add(e)
                                        }
                                    }
                                } else {
                                    val e = FileUri()
                                    e.name = mContext.fileAttributeName
                                    e.uri = fileUri
                                    mContext.fileUris.add(e)
                                }
                                // The row is found by the attribute name used as its view tag. If
                                // the row or its text view is missing, the resulting exception is
                                // caught below and only logged.
                                mContext.binding.optionsContainer
                                        .findViewWithTag<LinearLayoutCompat>(mContext.fileAttributeName)
                                        .findViewById<AppCompatTextView>(R.id.tv_filepath)!!.text = File(fileUri.path).name
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Reads the same crop result again, rather than using mFileUri.
                    val f = CropImage.getActivityResult(data).uri
                    try {
                        // Marks the screen as busy before the upload. The catch below clears the
                        // flag if building the request fails.
                        mContext.binding.setIsEditing(true)
                        // decodeFile returns null for an unreadable file, and the compress call
                        // then throws into the catch below.
                        val bitmap = BitmapFactory.decodeFile(f.path)
                        val bos = ByteArrayOutputStream()
                        // Re-encodes the image as JPEG at quality 80, whatever format it had.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), bos.toByteArray())
                        // The form part is named "image" and takes the cropped file's name.
                        val body = MultipartBody.Part.createFormData("image", File(f.path).name, requestFile)
                        // The screen width and the display density, for example "2.75", are sent
                        // as plain-text parts.
                        val width = RequestBody.create("text/plain".toMediaTypeOrNull(), Utils.getScreenWidth().toString())
                        val container = RequestBody.create("text/plain".toMediaTypeOrNull(), mContext.resources.displayMetrics.density.toString())

                        // The request runs on the io scheduler and its result is delivered on the
                        // main thread to ProfileImageUploadObserver.
                        ApiClient.getClient()!!.create(ApiDetails::class.java)
                                .uploadImage("mobikulamasty/orderattributes/uploadfile" + AppSharedPref.getCustomerToken(mContext), body, width, container)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(ProfileImageUploadObserver(this, mContext))
                    } catch (e: Exception) {
                        mContext.binding.setIsEditing(false)
                        ToastHelper.showToast(mContext, "" + NetworkHelper.getErrorMessage(mContext, e), Toast.LENGTH_SHORT)
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Nothing is sent, and the editing flag stays unchanged, when isFormValidated returns false.
     */
    fun saveAccountInfo(accountInfoResponseModel: AccountInfoResponseModel) {
        if (accountInfoResponseModel.isFormValidated(mContext)) {
            mContext.binding.setIsEditing(true)
            Utils.hideKeyboard(mContext)

            val additionalData = accountInfoResponseModel.getAdditionalDetailsData(mContext)

            ApiClient.getClient()!!.create(ApiDetails::class.java)
                    .saveAccountInfo(
                            AppSharedPref.getStoreId(mContext),
                            AppSharedPref.getCustomerToken(mContext),
                            accountInfoResponseModel.prefixValue,
                            accountInfoResponseModel.firstName,
                            accountInfoResponseModel.middleName,
                            accountInfoResponseModel.lastName,
                            accountInfoResponseModel.suffixValue,
                            accountInfoResponseModel.dobValue,
                            accountInfoResponseModel.taxValue,
                            accountInfoResponseModel.genderValue,
                            if (accountInfoResponseModel.isChangesEmailChecked) 1 else 0,
                            accountInfoResponseModel.email,
                            if (accountInfoResponseModel.isChangesPasswordChecked) 1 else 0,
                            accountInfoResponseModel.currentPassword,
                            accountInfoResponseModel.newPassword,
                            accountInfoResponseModel.confirmNewPassword,
                            accountInfoResponseModel.mobile,
                            additionalData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ApiObserver<SaveAccountInfoResponseModel>(mContext, true) {
                        // The server message is shown whether or not the save succeeded.
                        override fun onNext(saveAccountInfoResponse: SaveAccountInfoResponseModel) {
                            super.onNext(saveAccountInfoResponse)
                            mContext.binding.setIsEditing(false)
                            ToastHelper.showToast(mContext, saveAccountInfoResponse.message)
                            if (saveAccountInfoResponse.success) {
                                val customerPreferencesEditor: SharedPreferences.Editor = AppSharedPref.getSharedPreferenceEditor(mContext, "customerPreference")
                                // A blank name in the response leaves the cached name as it is.
                                if (!saveAccountInfoResponse.customerName.isBlank()) {
                                    customerPreferencesEditor.putString("customerName", saveAccountInfoResponse.customerName)
                                }
                                // The email is cached only when the email change was checked.
                                if (accountInfoResponseModel.isChangesEmailChecked) {
                                    customerPreferencesEditor.putString("customerEmail", accountInfoResponseModel.email)
                                }
                                // apply writes the preferences asynchronously.
                                customerPreferencesEditor.apply()
                                val resultIntent = Intent()
                                // RESULT_OK with an empty intent tells the calling screen that the
                                // account changed.
                                mContext.setResult(Activity.RESULT_OK, resultIntent)
                            }
                        }

                        // The retry listener gets this controller and the same model, so the same
                        // form data can be sent again.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mContext.binding.setIsEditing(false)
                            AlertDialogHelper.showNewCustomDialog(mContext,
                                    mContext.getString(R.string.error), NetworkHelper.getErrorMessage(mContext, e), false,
                                    mContext.getString(R.string.try_again), RetryListener(this@AccountInfoController, accountInfoResponseModel),
                                    mContext.getString(R.string.dismiss), DismissDialogListener.INSTANCE)
                        }
                    })
        }
    }
}
