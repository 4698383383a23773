/*
 * Downloads a product's sample link when tapped, but only once write access to external storage is
 * granted. Without that access, permission is requested under code 1003, and a toast explains why
 * when the system says a rationale is due. No download starts on that tap.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.DownloadHelper
import com.lorvilia.mobikul.helpers.ToastHelper

class ProductDownloadClickListener(private val activity: ProductDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showToast(activity, activity.getString(R.string.storage_acccess_permission), Toast.LENGTH_LONG)
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003)
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003)
            }
        } else {
            val productDetailsPageModel = activity.mContentViewBinding.productDetails!!
            // The view's tag must be an Int index into the sample links; a missing or out-of-range
            // index throws.
            val linksSampleData = productDetailsPageModel.samples.linkSampleData[v.tag as Int]
            DownloadHelper.downloadFile(activity, linksSampleData.url, linksSampleData.fileName, linksSampleData.mimeType)
        }
    }
}
