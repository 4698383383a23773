/*
 * Does for the account-info screen what ImageUploadObserver does for a fragment. Both callbacks
 * clear the binding's editing flag and show a toast. A successful upload is inserted as an image
 * into a rich editor when the controller's mContext reports an editor image upload.
 */
package app.ui.handlers

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.UploadPicResponse
import jp.wasabeef.richeditor.RichEditor

class ProfileImageUploadObserver(val controller: AccountInfoController, activity: AccountInfoActivity) : ApiObserver<UploadPicResponse>(activity, true) {

  override fun onNext(response: UploadPicResponse) {
    super.onNext(response)
    controller.mContext.binding.setIsEditing(false)
    ToastHelper.showToast(controller.mContext, response.message, Toast.LENGTH_LONG)
    if(response.success){
      if((controller.mContext).isEditorImageUpload){
        // A successful response must carry both url and name, or the !! throws.
        val url = response.url!!
        val name = response.name!!
        // The uploaded image goes into the rich editor whose layout carries the pending tag
        val editor: RichEditor = (((controller.mContext).binding.optionsContainer.findViewWithTag<View>((controller.mContext).editorTag) as LinearLayoutCompat).findViewById<View>(R.id.rich_layout_editor)!!.findViewById<View>(R.id.editor) as RichEditor)
        editor.insertImage(url, name)
      }
    }
  }

  override fun onError(e: Throwable) {
    super.onError(e)
    // Failures also reset the editing flag, so neither outcome leaves it set.
    controller.mContext.binding.setIsEditing(false)
    ToastHelper.showToast(controller.mContext, "" + NetworkHelper.getErrorMessage(controller.mContext, e), Toast.LENGTH_SHORT)
  }
}
