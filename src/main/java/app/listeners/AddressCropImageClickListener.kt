/*
 * Handles a tap on an address-form image field. It stores the field's tag as the selected key and
 * marks the selection as an image pick rather than a camera pick. It then either requests storage
 * and camera permissions or starts the image cropper library's picker, whose result returns to the
 * activity.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import app.databinding.ActionFooterBindingBase
import kotlin.jvm.internal.Ref

/**
 * Listener class for get image from gallery
 */

class AddressCropImageClickListener(private val activity: AddEditAddressActivity, private val layoutParent: Ref.ObjectRef<ActionFooterBindingBase>) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.selectedAttributeKey = (layoutParent.element.root.tag as String)
        activity.isImageSelection = true
        activity.isCameraSelection = false

        // All three grants are needed before picking; the request below asks for the same three
        // under code 1004.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                        1004)
            }
        } else {
            CropImage.startPickImageActivity(activity)
        }
    }
}
