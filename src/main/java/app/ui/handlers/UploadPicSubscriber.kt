/*
 * Handles the reply to an image upload made from the address edit screen. In both outcomes it
 * clears the binding's first flag and shows a toast. On success, and only when the activity uses
 * the rich editor, it inserts the uploaded image into the editor under the row tagged with the
 * activity's richEditorTag.
 */
package app.ui.handlers

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.UploadPicResponse
import jp.wasabeef.richeditor.RichEditor

class UploadPicSubscriber(private val _this: AddressActions, activity: AddEditAddressActivity) : ApiObserver<UploadPicResponse>(context = activity, setErrorTag = true) {

    override fun onNext(uploadPicResponse: UploadPicResponse) {
        super.onNext(uploadPicResponse)
        _this.activity.getBinding().setFlagOne(false)
        ToastHelper.showToast(_this.activity, uploadPicResponse.message, 1)
        if (uploadPicResponse.success) {
            if (_this.activity.useRichEditor) {
                // Add the uploaded image to the rich editor tagged for this upload
                val editor = _this.activity.getBinding().regionRow.findViewWithTag<LinearLayoutCompat>(_this.activity.richEditorTag).findViewById<View>(R.id.rich_layout_editor)!!.findViewById<RichEditor>(R.id.editor)!!
                // On success, url and name must both be present, or !! throws. The view lookups
                // above also throw if the tagged row or its editor cannot be found.
                editor.insertImage(uploadPicResponse.url!!, uploadPicResponse.name!!)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        _this.activity.getBinding().setFlagOne(false)
        ToastHelper.showToast(_this.activity, "${NetworkHelper.getErrorMessage(context = _this.activity, e = e)}", 0)
    }
}
