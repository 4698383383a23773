/*
 * Binds a camera options card with two text rows, each of which opens the camera search screen
 * with a different detection model. The constructor maps the three views, builds one click
 * listener per row and requests a first bind. executeBindings then attaches those listeners when
 * the full-refresh bit is pending. setData stores the holder that onItemClick later reads to reach
 * the fragment and its activity. No view shows the holder, so a null holder only makes the clicks
 * do nothing.
 */
package app.databinding

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.kgpedidos.android.R
import com.lorvilia.mlkit.activities.CameraSearchActivity
import app.ui.handlers.OrdersFragmentHolder
import app.ui.items.ItemClickListener

class CameraOptionsBinding(
    bindings: DataBindingComponent?,
    root: View
) : SingleDataBindingBase(
    bindings,
    root,
    0
), ItemClickListener.ItemClickCallback {
    /**
     * Pending-change bits: 0x1 means the holder was replaced and 0x2 means a full refresh. The -1
     * start value is overwritten by invalidateAll at the end of init.
     */
    var mDirtyFlags: Long = -1L
    val cameraCardView: MaterialCardView
    val textDetectionView: AppCompatTextView
    val productDetectionView: AppCompatTextView
    val onTextDetectionClickListener: View.OnClickListener
    val onProductDetectionClickListener: View.OnClickListener

    init {
        val bindings =
            ViewDataBinding.mapBindings(bindings, root, 3, null, null)
        // Slots 0 to 2 of the mapped array are the card and the two rows. Clearing each tag
        // removes the binding tag the view carried in the layout.
        cameraCardView = (bindings[0] as MaterialCardView).apply { setTag(null) }
        textDetectionView = (bindings[1] as AppCompatTextView).apply { setTag(null) }
        productDetectionView = (bindings[2] as AppCompatTextView).apply { setTag(null) }

        root.setTag(R.id.dataBinding, this)

        // listeners
        onTextDetectionClickListener = ItemClickListener(this, OPC_TEXT_DETECTION)
        // The id given to each listener is the position that onItemClick switches on.
        onProductDetectionClickListener = ItemClickListener(this, OPC_PRODUCT_DETECTION)

        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are read and cleared under the same lock the setters use, so a change that
        // arrives during the bind stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Only the full-refresh bit matters here. A 0x1 bit set by setData changes no view.
        if ((dirtyFlags and 0x2L) != 0L) {
            textDetectionView.setOnClickListener(onTextDetectionClickListener)
            productDetectionView.setOnClickListener(onProductDetectionClickListener)
        }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because the full-refresh bit already covers everything this
        // binding draws.
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun setData(displayHandler: OrdersFragmentHolder?) {
        mData = displayHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            OPC_PRODUCT_DETECTION -> {
                val dataJava = mData
                if (dataJava != null) {
                    dataJava.run {
                        // Throws if the fragment's context is null or is not an AppCompatActivity.
                        // Both rows use request code 1006 and differ only in the selectedModel
                        // extra.
                        val activity = fragment.context as AppCompatActivity
                        activity.startActivityForResult(
                            Intent(fragment.context, CameraSearchActivity::class.java)
                                .putExtra("selectedModel", "Product Detection"),
                            1006
                        )
                        fragment.setOptionsVisible(false, false)
                    }
                }
            }
            OPC_TEXT_DETECTION -> {
                val dataJava = mData
                if (dataJava != null) {
                    dataJava.run {
                        val activity = fragment.context as AppCompatActivity
                        activity.startActivityForResult(
                            Intent(fragment.context, CameraSearchActivity::class.java)
                                .putExtra("selectedModel", "Text Detection"),
                            1006
                        )
                        fragment.setOptionsVisible(false, false)
                    }
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 17 is the only variable id this layout accepts. Any other id returns false, which tells
        // the caller that nothing was bound.
        if (variableId == 17) {
            setData(variable as OrdersFragmentHolder?)
            return true
        }
        return false
    }

    override fun onFieldChange(
        field: Int,
        calledFieldHandler: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false
    }

    companion object {
        private const val OPC_PRODUCT_DETECTION = 2
        private const val OPC_TEXT_DETECTION = 1
    }

}
