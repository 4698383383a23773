/*
 * Handles a tap on an account image field. It first records on the activity which attribute is
 * being edited, then opens the image picker if read storage, write storage and camera permissions
 * are all granted. Otherwise it asks for all three at once.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ActionFooterBindingBase
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.AccountInfoActivity
import kotlin.jvm.internal.Ref

class AccountImageClickListener(private val activity: AccountInfoActivity, private val layoutParent: Ref.ObjectRef<ActionFooterBindingBase>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The attribute name comes from the tag on the binding's root view, read through the ref
        // at click time; a tag that is not a String throws here.
        activity.fileAttributeName = layoutParent.element.root.tag as String
        activity.isFileAttribute = true
        activity.isEditorImageUpload = false

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CropImage.startPickImageActivity(activity)
        } else {
            // Below API 23, with any permission missing, the click does nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1004)
            }
        }
    }
}
