/*
 * Handles the result of a banner image upload on the dashboard, and clears the empty state first
 * in every case. A successful upload stores the returned URL in shared preferences and loads it
 * into the banner view. A failed upload shows the server's message, and a stream error shows a
 * generic toast.
 */
package app.listeners

import android.widget.ImageView
import androidx.annotation.NonNull
import com.bumptech.glide.Glide
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.ImageUploadResponseData
import com.lorvilia.mobikul.network.ApiObserver

class BannerUploadObserver(val activity: DashboardActivity) : ApiObserver<ImageUploadResponseData>(activity, true) {


    override fun onNext(@NonNull imageUploadResponseData: ImageUploadResponseData) {
        super.onNext(imageUploadResponseData)
        activity.binding.setIsEmpty(false)
        if (imageUploadResponseData.success) {
            AppSharedPref.setCustomerBannerUrl(context, imageUploadResponseData.url)
            try {
                // The URL is read back from preferences rather than from the response, and a blank
                // value leaves the current banner in place; any exception while loading, including
                // a missing view, is printed and ignored.
                val bannerUrl = AppSharedPref.getCustomerBannerUrl(activity)
                if (!bannerUrl.isBlank()) Glide.with(activity).load(bannerUrl).centerCrop().into(activity.findViewById<ImageView>(R.id.banne_image)!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            ToastHelper.showToast(context, imageUploadResponseData.message)
        }
    }

    override fun onError(@NonNull e: Throwable) {
        super.onError(e)
        activity.binding.setIsEmpty(false)
        ToastHelper.showToast(context, activity.getString(R.string.something_went_wrong))
    }
}
