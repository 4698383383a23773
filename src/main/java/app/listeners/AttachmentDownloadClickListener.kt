/*
 * Downloads a product attachment as a PDF named after the item. A null URL makes the click do
 * nothing. When write storage permission is granted, or the API level is below 23, a toast is
 * shown and the download goes to DownloadHelper.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.DownloadHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.product.ProductAttachment

class AttachmentDownloadClickListener(val attachment: ProductAttachment, val activity: ProductDetailsActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        // ".pdf" is always appended to the item name, so "Manual" becomes "Manual.pdf".
        val attachmentItemName = "${attachment.itemName}.pdf"
        val attachmentItemUrl = attachment.itemUrl
        if (attachmentItemUrl != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Only the permission request is made in this branch; this click starts no
                    // download.
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003)
                } else {
                    ToastHelper.showToast(activity, activity.getString(R.string.download_started))
                    DownloadHelper.downloadFile(activity, attachmentItemUrl, attachmentItemName, "application/pdf")
                }
            } else {
                ToastHelper.showToast(activity, activity.getString(R.string.download_started))
                DownloadHelper.downloadFile(activity, attachmentItemUrl, attachmentItemName, "application/pdf")
            }
        }
    }
}
