/*
 * Handles the response to a checkout file upload made from a rich editor. It shows the server's
 * message. When the upload succeeded and a rich editor upload is running, it inserts the image
 * into every editor tagged with the fragment's fileTag. The editors are found by walking the
 * attributes stored in shared preferences and mapping each place area to one of the binding's
 * layouts. In any other case, success only shows the message. Errors show the network error
 * message.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.UploadPicResponse

import com.lorvilia.mobikul.network.ApiObserver

import jp.wasabeef.richeditor.RichEditor

class CheckoutUploadObserver
    (val fragment: CheckoutPresenter, context: Context) : ApiObserver<UploadPicResponse>(context, true) {

    override fun onNext(response: UploadPicResponse) {
        super.onNext(response)
        ToastHelper.showToast(fragment.mFragmentContext.requireContext(), response.message, Toast.LENGTH_LONG)
        if (response.success) {
            if (fragment.mFragmentContext.isRichEditorUpload) {

                val imgSrc: String = response.url!!
                val originalName: String = response.name!!
                // The attribute list comes from the response cached in shared preferences, not
                // from a new request.
                val attributes = AppSharedPref.getGetAttributeResponseData(fragment.mFragmentContext.context as CheckoutActivity)
                // put the uploaded image into the rich editor of the attribute, looked up in its place area
                val seenAreas = mutableSetOf<Any?>()
                // Throws if no attribute response is cached or its list is null.
                for (data in attributes?.attributesList!!) {
                    // Each place area is searched once. For example, three attributes placed in
                    // "Order Summary" cause only one insert there.
                    if (!seenAreas.add(data.placeArea)) continue
                    // placeArea picks which container is searched for the view tagged with
                    // fileTag. Areas without a container are skipped. When no view has the
                    // tag, the safe calls do nothing.
                    when (data.placeArea) {
                        "Order Summary" -> {
                            // "Order Summary" maps to layoutTwo.
                            val holder = fragment.mFragmentContext.getBinding().layoutTwo.findViewWithTag<View?>(fragment.fileTag)
                            holder?.findViewById<View>(R.id.rich_layout_editor)?.findViewById<RichEditor>(R.id.editor)?.insertImage(imgSrc, originalName)
                        }
                        "None" -> continue
                        "Below Payment Method" -> {
                            // "Below Payment Method" maps to layoutThree.
                            val holder = fragment.mFragmentContext.getBinding().layoutThree.findViewWithTag<View?>(fragment.fileTag)
                            holder?.findViewById<View>(R.id.rich_layout_editor)?.findViewById<RichEditor>(R.id.editor)?.insertImage(imgSrc, originalName)
                        }
                        "Above Payment Method" -> {
                                                        // "Above Payment Method" maps to layoutFour. If the
                                                        // tag is found in more than one area, the image is
                                                        // inserted into each.
                                                        val holder = fragment.mFragmentContext.getBinding().layoutFour
                                    .findViewWithTag<LinearLayoutCompat?>(fragment.fileTag)
                            holder?.findViewById<View>(R.id.rich_layout_editor)?.findViewById<RichEditor>(R.id.editor)?.insertImage(imgSrc, originalName)
                        }
                        else -> continue
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastHelper.showToast(fragment.mFragmentContext.requireContext(), "" + NetworkHelper.getErrorMessage(fragment.mFragmentContext.requireContext(), e), Toast.LENGTH_SHORT)
    }
}
