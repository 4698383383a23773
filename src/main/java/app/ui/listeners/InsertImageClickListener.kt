package app.ui.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.RichLayoutEditor
import com.theartofdev.edmodo.cropper.CropImage

/**
 * The rich editor's image button on the shipping step: picks and crops an image, which is uploaded
 * and put into the editor of the field code (CheckoutAddressFlow.handleCropResult, then
 * AttributeUploadObserver).
 */
class InsertImageClickListener(val richLayoutEditor: RichLayoutEditor, val fragment: CheckoutFragment, val code: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        richLayoutEditor.richEditor.focusEditor()
        fragment.pendingAttributeCode = code
        fragment.isRichEditorUpload = true
        // The result goes to the crop handler as an upload, not as a file kept for an image field.
        fragment.isImagePicking = false
        fragment.isDocumentPicking = true
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CropImage.startPickImageActivity(fragment.requireActivity())
        } else if (Build.VERSION.SDK_INT >= 23) {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1004)
        }
    }
}
