/*
 * On click, shows a dialog with the attachment's name, description and size, with the
 * description's HTML turned into plain text first.
 */
package app.listeners

import android.os.Build
import android.text.Html
import android.view.View
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.models.product.ProductAttachment

class AttachmentClickListener(private val attachment: ProductAttachment, private val activity: ProductDetailsActivity) :
    View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View) {
        val description = if (!attachment.itemDescription.isNullOrEmpty()) {
            // From API 24 the overload with flags is used in legacy mode; older versions only have
            // the single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(attachment.itemDescription, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(attachment.itemDescription).toString()
            }
        } else {
            // A null or empty description is passed through unchanged to the formatted string.
            attachment.itemDescription
        }
        AlertDialogHelper.showNewCustomDialog(
            activity,
            activity.getString(R.string.product_attachment_details),
            activity.getString(
                R.string.product_attachment_details_data,
                attachment.itemName,
                description,
                attachment.itemSize
            ),
            false
        )
    }
}
