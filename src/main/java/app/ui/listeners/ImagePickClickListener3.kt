/*
 * Handles a tap by focusing the rich editor and recording on the SignUpBottomSheetFragment which
 * field key is waiting for a file. It then either opens the image picker or asks for permissions.
 * The picker opens only when storage read, storage write and camera access are all granted.
 * Otherwise the request goes through the fragment with code 1004, so the fragment's own permission
 * result callback receives the answer.
 */
package app.ui.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity

import app.databinding.RichLayoutEditor

class ImagePickClickListener3 (val richLayoutEditor: RichLayoutEditor,val fragment: SignUpBottomSheetFragment,val code: String):View.OnClickListener{
    companion object {
        private val PERMISSIONS_REQUEST_CODE = 1004
    }
    override fun onClick(view: View?) {
        this.richLayoutEditor.richEditor.focusEditor()
        this.fragment.currentFieldKey = this.code
        // The alternate flag is cleared before the primary one is set, so only the primary flag is
        // true when a result arrives.
        this.fragment.awaitingFileResultAlt= false
        this.fragment.awaitingFileResult = true
        if(ContextCompat.checkSelfPermission(this.fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.fragment.requireContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this.fragment.requireContext(),Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED){
            // The picker is started from the hosting activity, so its result goes to that
            // activity; the cast throws if the host is some other activity or the context is null.
            CropImage.startPickImageActivity(this.fragment.context as LoginAndSignUpActivity)
        }else{
            // Below API 23 permissions are granted at install time, so this branch does nothing
            // there.
            if (Build.VERSION.SDK_INT>=23) this.fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA),PERMISSIONS_REQUEST_CODE)
        }
    }

}
