package app.listeners

import androidx.annotation.NonNull
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.ImageUploadResponseData
import app.network.ApiObserver

class BannerUploadObserver(val activity: DashboardActivity) : ApiObserver<ImageUploadResponseData>(activity, true) {


    override fun onNext(@NonNull imageUploadResponseData: ImageUploadResponseData) {
        super.onNext(imageUploadResponseData)
        // The loading state is cleared before the success check, so it ends on both outcomes.
        activity.binding.setBannerLoading(false)
        if (imageUploadResponseData.success) {
            AppSharedPref.setCustomerBannerUrl(context, imageUploadResponseData.url)
            // A failure while reading the stored URL back is printed and not rethrown.
            try {
                val bannerUrl = AppSharedPref.getCustomerBannerUrl(activity)
                bannerUrl.isBlank()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            ToastHelper.showToast(context, imageUploadResponseData.message)
        }
    }

    override fun onError(@NonNull e: Throwable) {
        super.onError(e)
        activity.binding.setBannerLoading(false)
        // Every error shows a generic message rather than the exception text.
        ToastHelper.showToast(context, activity.getString(R.string.something_went_wrong))
    }
}
