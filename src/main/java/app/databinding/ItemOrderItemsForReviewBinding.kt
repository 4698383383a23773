/*
 * Shows an ordered product that is waiting for a review. bind sets only the name and the image
 * when it is called; the review text view keeps what the layout gives it.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.OrderItem

/** An ordered product to review (item_order_items_for_review): image, name and the write-a-review action. */
class ItemOrderItemsForReviewBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderItemRowBinding(component, root) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val productImage = bindings[1] as AppCompatImageView
    val nameText = bindings[2] as AppCompatTextView
    val reviewText = bindings[3] as AppCompatTextView

    override fun bind(item: OrderItem) {
        nameText.text = item.name
        // The dominant color travels with the URL to the image helper.
        BindingAdapterUtils.setImageUrl(productImage, item.image, item.dominantColor)
    }
}
