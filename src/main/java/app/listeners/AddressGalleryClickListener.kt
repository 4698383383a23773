/*
 * Handles a tap on an address-form file field. It stores the field's tag as the selected key and
 * clears both the image and camera flags, which sets it apart from the crop-image listener. It
 * then requests storage permissions or opens a chooser for any openable file, with results
 * reaching the activity under request code 1004 or 201.
 */
package app.listeners

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import app.databinding.ActionFooterBindingBase
import kotlin.jvm.internal.Ref

/**
 * Listener that opens a chooser to pick a file to upload
 */

class AddressGalleryClickListener(
        private val activity: AddEditAddressActivity, private val layoutParent: Ref.ObjectRef<ActionFooterBindingBase>) : View.OnClickListener {

    override fun onClick(view: View) {
        // The holder is read on each click, and its root tag must be a String.
        activity.selectedAttributeKey = (layoutParent.element.root.tag as String)
        activity.isImageSelection = false
        activity.isCameraSelection = false

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1004)
            }
        } else {
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "*/*"
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            try {
                activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select a File to Upload"), 201)
            } catch (ex: ActivityNotFoundException) {
                // no app available to handle the chooser
            }

        }
    }
}
