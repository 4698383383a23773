/*
 * Binds a checkout review row from a product model. Assigning product or contextHolder marks the
 * binding dirty and requests a rebind. executeBindings then fills the picture, name, options,
 * quantity line and row total. Values arrive only through these properties, because setVariable
 * accepts no id.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handlers.ApplicationContextHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.checkout.OrderReviewItemProduct

/** A product under review on checkout's payment step (item_order_product_review): picture, name, options, qty and price, row total. */
class ItemOrderProductReviewBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, null, null))

    @JvmField
    val productImage = bindings[1] as AppCompatImageView

    @JvmField
    val nameText = bindings[2] as AppCompatTextView

    @JvmField
    val optionsText = bindings[3] as AppCompatTextView

    @JvmField
    val qtyText = bindings[4] as AppCompatTextView

    @JvmField
    val subTotalText = bindings[5] as AppCompatTextView

    var product: OrderReviewItemProduct? = null
        set(value) {
            field = value
            invalidateAll()
        }

    var contextHolder: ApplicationContextHolder? = null
        set(value) {
            field = value
            invalidateAll()
        }

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null product clears the dirty flag but leaves the views showing their previous
        // content.
        val item = product ?: return
        BindingAdapterUtils.setImageUrl(productImage, item.thumbNail, item.dominantColor)
        nameText.text = item.productName
        optionsText.text = item.optionsText
        // The options line is set to GONE rather than left blank when there are no options, so it
        // takes no space.
        optionsText.visibility = if (item.options.isEmpty()) View.GONE else View.VISIBLE
        // qty is a string, parsed to an int for the qty_x format; text that is not a whole number
        // gives 0. For qty "3" and price "$4.00", the line is qty_x formatted with 3, then "  ×
        // $4.00".
        qtyText.text = root.context.getString(R.string.qty_x, item.qty.toIntOrNull() ?: 0) + "  ×  " + item.price
        subTotalText.text = item.subTotal
    }
}
