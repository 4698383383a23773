package app.ui.handlers

import com.lorvilia.mobikul.activities.DashboardActivity
import com.theartofdev.edmodo.cropper.CropImage

/**
 * The dashboard header's actions. refresh() lets the customer pick a new image for the header:
 * the banner when the activity's shouldRefresh is set, else the profile image.
 */
class DashboardViewModel(val activity: DashboardActivity) {

    fun refresh() {
        CropImage.startPickImageActivity(activity)
    }
}
