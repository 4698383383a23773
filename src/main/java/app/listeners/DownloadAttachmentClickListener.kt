/*
 * Starts a PDF download of a product attachment when clicked, naming the file after the
 * attachment. Before it downloads, it checks the write-storage permission. If the permission is
 * missing on API 23 or later, it only requests it with code 1003 and starts nothing. Otherwise it
 * shows a toast and calls DownloadHelper.downloadFile with the PDF MIME type.
 */
package app.listeners

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.DownloadHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.product.ProductAttachment

class DownloadAttachmentClickListener(val attachment: ProductAttachment, val activity: ProductDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        
        // Nothing happens when itemUrl is null.
        if (attachment.itemUrl != null) {
            // An itemName of "manual" gives "manual.pdf". A null itemName would give "null.pdf"
            // through Kotlin string concatenation.
            val fileName = attachment.itemName + ".pdf"

            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Runtime permission requests exist only from API 23, so older versions go
                // straight to the download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003)
                } else {
                    ToastHelper.showToast(activity, activity.getString(R.string.download_started))
                    DownloadHelper.downloadFile(activity, attachment.itemUrl, fileName, "application/pdf")
                }
            } else {
                ToastHelper.showToast(activity, activity.getString(R.string.download_started))
                DownloadHelper.downloadFile(activity, attachment.itemUrl, fileName, "application/pdf")
            }
        }
    }
}
