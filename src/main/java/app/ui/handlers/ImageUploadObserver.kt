/*
 * Reports the outcome of an image upload on the fragment held by an ActivityResultHandler. Both
 * callbacks first run ApiObserver's own handling, then clear the binding's showOptional flag and
 * show a toast. A successful upload is also placed into a rich editor, but only while the fragment
 * is still awaiting a file result.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.UploadPicResponse
import jp.wasabeef.richeditor.RichEditor

class ImageUploadObserver(val controller: ActivityResultHandler, context: Context) : ApiObserver<UploadPicResponse>(context, true) {

  override fun onNext(response: UploadPicResponse) {
    super.onNext(response)
    controller.fragment.binding.showOptional = false
    ToastHelper.showToast(controller.fragment.requireContext(), response.message, Toast.LENGTH_LONG)
    if(response.success){
      if((controller.fragment).awaitingFileResult){
        // A successful response must carry both url and name, or the !! here throws.
        val url = response.url!!
        val name = response.name!!
        // The uploaded image goes into the rich editor whose layout carries the pending tag
        val editor: RichEditor = (((controller.fragment).binding.buttonContainer.findViewWithTag<View>((controller.fragment).currentFieldKey) as LinearLayoutCompat).findViewById<View>(R.id.rich_layout_editor)!!.findViewById<View>(R.id.editor) as RichEditor)
        editor.insertImage(url, name)
      }
    }
  }

  override fun onError(e: Throwable) {
    super.onError(e)
    controller.fragment.binding.showOptional = false
    // NetworkHelper turns the error into readable text, which is shown briefly.
    ToastHelper.showToast(controller.fragment.requireContext(), "" + NetworkHelper.getErrorMessage(controller.fragment.requireContext(), e), Toast.LENGTH_SHORT)
  }
}
