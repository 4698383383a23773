/*
 * Receives the response to a checkout attribute upload and shows the server's message. On success
 * it uses the returned URL in one of two ways: if an image is being picked, the URL is stored as
 * the value of the fragment's field; if a rich editor upload is running, the image is inserted
 * into that field's editor. isImagePicking is checked first, so when both flags are set only the
 * value is stored. Errors show the network error message.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.UploadPicResponse

import com.lorvilia.mobikul.network.ApiObserver

import jp.wasabeef.richeditor.RichEditor

class AttributeUploadObserver (val fragment: CheckoutAddressFlow, context: Context) : ApiObserver<UploadPicResponse>(context, true) {

    override fun onNext(response: UploadPicResponse) {
        super.onNext(response)
        ToastHelper.showToast(fragment.mFragmentContext.requireContext(), response.message, Toast.LENGTH_LONG)
        if (response.success) {
            if (fragment.mFragmentContext.isImagePicking) {
                // A success response without a url throws here.
                fragment.mFragmentContext.putAttributeValue(fragment.fieldName, response.url!!)
            } else if (fragment.mFragmentContext.isRichEditorUpload) {
                val imgSrc = response.url!!
                val originalName = response.name!!
                // The field's row is found by fieldName used as its view tag, anywhere under the
                // root. A missing row, layout or editor throws.
                val holder = fragment.mFragmentContext.mContentViewBinding.root.findViewWithTag<LinearLayoutCompat>(fragment.fieldName).findViewById<View>(R.id.rich_layout_editor)!!.findViewById<RichEditor>(R.id.editor)!!
                holder.insertImage(imgSrc, originalName)
            }

        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastHelper.showToast(fragment.mFragmentContext.requireContext(), "" + NetworkHelper.getErrorMessage(fragment.mFragmentContext.requireContext(), e), Toast.LENGTH_SHORT)
    }
}
