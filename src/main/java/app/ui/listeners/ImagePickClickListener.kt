/*
 * Click handler that starts image picking for a checkout attribute. It reads the pending attribute
 * code from the tag on the bound footer's root view and stores it on the fragment. It also sets
 * the fragment's image flag and clears its document flag. It then opens the crop library's picker
 * if storage and camera access are all granted, or asks for them otherwise.
 */
package app.ui.listeners

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.CheckoutActivity
import androidx.core.content.ContextCompat
import app.databinding.ActionFooterBindingBase
import kotlin.jvm.internal.Ref

class ImagePickClickListener(val fragment: CheckoutFragment, val layoutParentRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment){
            // The ref's element must be an ActionFooterBindingBase whose root tag is a String, or
            // the casts throw.
            pendingAttributeCode = (layoutParentRef.element as ActionFooterBindingBase).root.tag as String
            isImagePicking = true
            isDocumentPicking = false
            // Pick the image directly when all permissions are granted, otherwise ask for them
            if (ContextCompat.checkSelfPermission(context as CheckoutActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission((context as CheckoutActivity), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission((context as CheckoutActivity), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                CropImage.startPickImageActivity(context as CheckoutActivity )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Request code 1004 marks this request in the fragment's permission result; below
                // API 23 with a permission missing, the click does nothing further.
                requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA), 1004)
            }
        }
    }
}
