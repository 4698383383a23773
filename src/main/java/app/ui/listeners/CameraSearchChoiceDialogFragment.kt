package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.CameraOptionsBinding
import app.ui.handlers.OrdersFragmentHolder
import com.kgpedidos.android.R

/**
 * The camera search choice dialog (fragment_camera_search_choice_dialog): text detection or product
 * detection, each opening the camera search for a result in the hosting activity (request 1006).
 */
class CameraSearchChoiceDialogFragment : DialogFragment() {

    lateinit var mContentViewBinding: CameraOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_search_choice_dialog, container, false)
        mContentViewBinding.setData(OrdersFragmentHolder(this))
        return mContentViewBinding.root
    }

    /** Shows or hides each option; with neither left the dialog closes. */
    fun setOptionsVisible(textDetection: Boolean, productDetection: Boolean) {
        mContentViewBinding.textDetectionView.visibility = if (textDetection) View.VISIBLE else View.GONE
        mContentViewBinding.productDetectionView.visibility = if (productDetection) View.VISIBLE else View.GONE
        if (!textDetection && !productDetection) {
            dismiss()
        }
    }
}
