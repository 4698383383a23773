/*
 * Handles the result of a profile image upload on the dashboard, clearing the loading state on
 * every outcome. Success saves the returned URL in shared preferences and asks the activity to
 * refresh the profile image. A failed upload shows the server's message, and a stream error shows
 * a generic toast.
 */
package app.listeners

import androidx.annotation.NonNull
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.ImageUploadResponseData
import com.lorvilia.mobikul.network.ApiObserver

class ProfileImageUploadObserver(val activity: DashboardActivity) : ApiObserver<ImageUploadResponseData>(activity, true) {


    override fun onNext(@NonNull imageUploadResponseData: ImageUploadResponseData) {
        super.onNext(imageUploadResponseData)
        activity.binding.setIsLoading(false)
        if (imageUploadResponseData.success) {
            // The URL is saved before the activity's refresh call is made.
            AppSharedPref.setCustomerImageUrl(context, imageUploadResponseData.url)
            activity.updateProfileImage()
        } else {
            ToastHelper.showToast(context, imageUploadResponseData.message)
        }
    }

    override fun onError(@NonNull e: Throwable) {
        super.onError(e)
        activity.binding.setIsLoading(false)
        ToastHelper.showToast(context, activity.getString(R.string.something_went_wrong))
    }
}
