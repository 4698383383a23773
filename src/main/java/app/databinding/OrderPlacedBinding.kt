/*
 * Binds the order confirmation screen: the two-argument constructor walks the inflated layout once
 * into a five-slot array, and the fields take slots 1 to 4 from it. Setting saveOrderResponse or
 * isGuest marks the binding dirty and requests a rebind. After that, executeBindings writes the
 * order number text and the create-account block's visibility. The two buttons are exposed for
 * callers; nothing here binds them or listens on them.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel

/** The order-placed screen (activity_order_placed): the order number, a guest's create-account offer, continue shopping. */
class OrderPlacedBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * With no include table and no id table, mapBindings finds the four views by their binding
     * tags; slot 0 is not read here.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    @JvmField
    val orderNumberText = bindings[1] as AppCompatTextView

    @JvmField
    val createAccountLayout = bindings[2] as LinearLayoutCompat

    @JvmField
    val createAccountButton = bindings[3] as AppCompatButton

    @JvmField
    val continueShoppingButton = bindings[4] as AppCompatButton

    var saveOrderResponse: SaveOrderResponseModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** A guest is offered to create an account with the order's details. */
    var isGuest = false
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
        // A null response or a null order id formats the string with "", so the line still shows,
        // just with no number after it.
        orderNumberText.text = root.context.getString(R.string.your_order_number_is, saveOrderResponse?.orderId ?: "")
        // GONE rather than INVISIBLE, so for a signed-in customer the block takes no space.
        createAccountLayout.visibility = if (isGuest) View.VISIBLE else View.GONE
    }
}
