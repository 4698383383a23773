/*
 * Starts image picking for one sign-up form field. The click takes the field key from the root
 * view tag of the wrapped binding, sets awaitingFileResultAlt and clears awaitingFileResult on the
 * fragment. If storage read, storage write or camera permission is missing, all three are
 * requested at once. Otherwise the crop library's image picker opens from the hosting activity.
 */
package app.ui.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import app.databinding.ActionFooterBindingBase
import kotlin.jvm.internal.Ref

class ImagePickClickListener2(private val fragment: SignUpBottomSheetFragment, private val layoutParent: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.currentFieldKey = ((layoutParent.element as ActionFooterBindingBase).root.tag) as String
        fragment.awaitingFileResultAlt = true
        fragment.awaitingFileResult = false
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Runtime requests exist only from API 23; below that, a missing permission leads to
            // no request and no picker. Results come back to the fragment under request code 1004.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1004)
            }
        } else { // permissions granted. start crop image activity
            CropImage.startPickImageActivity(fragment.context as LoginAndSignUpActivity)
        }
    }
}
