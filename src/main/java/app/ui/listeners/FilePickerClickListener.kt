/*
 * Handles a click on an upload field of a checkout form. It records which field the pick is for,
 * then either opens a system chooser for any openable file or asks for storage and camera
 * permissions. The fragment holds the field code and the two picking flags as shared state for
 * whatever handles the result with request code 201 or the permission result with code 1004.
 */
package app.ui.listeners

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ActionFooterBindingBase
import com.lorvilia.mobikul.activities.CheckoutActivity
import kotlin.jvm.internal.Ref

class FilePickerClickListener(private val fragment: CheckoutFragment, private val layoutParent: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The attribute code of the clicked upload field is kept in the view's tag
        fragment.pendingAttributeCode = (layoutParent.element as ActionFooterBindingBase).root.tag as String
        // Both flags are reset, so neither picking mode stays set from an earlier click.
        fragment.isImagePicking = false
        fragment.isDocumentPicking = false

        // All three permissions must be granted; if any one is missing, the else branch requests
        // all three again.
        if (ContextCompat.checkSelfPermission(
                fragment.context as CheckoutActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                fragment.context as CheckoutActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                fragment.context as CheckoutActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            try {
                fragment.startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    201
                )
            } catch (ex: ActivityNotFoundException) {
                // No activity can handle the file picker; nothing to do
            }
        } else {
            // Runtime permission requests exist only from API 23, so on older versions a missing
            // permission leads to no action.
            if (Build.VERSION.SDK_INT >= 23) {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    1004
                )
            }
        }
    }
}
