/*
 * Shows one downloadable link: the product name, the link title, an order line formatted from the
 * increment id and date, and the downloads left. Assigning download marks the row dirty and
 * requests a rebind. The root's click listener reads download and clickHandler only when tapped,
 * so a new handler needs no rebind.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handlers.DownloadClickHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.DownloadsList

/**
 * A download link of the customer (item_my_downloadable_products): product, link title, order and
 * date, and the downloads left; a tap downloads the file through the click handler.
 */
class ItemMyDownloadableProductsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Five slots: 0 is the root, 1 to 4 the four text views.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    val productNameText = bindings[1] as AppCompatTextView
    val linkTitleText = bindings[2] as AppCompatTextView
    val orderText = bindings[3] as AppCompatTextView
    val remainingText = bindings[4] as AppCompatTextView

    var download: DownloadsList? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /**
     * Read only at tap time, which is why assigning it does not invalidate.
     */
    var clickHandler: DownloadClickHandler? = null

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        root.setOnClickListener { download?.let { clickHandler?.onClick(it) } }
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { download = variable as DownloadsList?; true }
        17 -> { clickHandler = variable as DownloadClickHandler?; true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // dirty is cleared before this check, so with a null download the row stops reporting
        // pending and returns without touching the views.
        val download = download ?: return
        productNameText.text = download.proName
        linkTitleText.text = download.title
        // Both lines are resource format strings filled with the model's values.
        orderText.text = root.resources.getString(R.string.order_x_date, download.incrementId, download.date)
        remainingText.text = root.resources.getString(R.string.downloads_left_x, download.remainingDownloads)
    }
}
