/*
 * Shows a gallery entry's small picture in a single ImageView that is also the layout root.
 * setImageGallery stores the entry and schedules a rebind. executeBindings then hands the small
 * image URL and the dominant color to the image helper.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.product.ImageGalleryData

/** One small picture of the full-screen gallery's row (item_product_small_image_view). */
class ItemProductSmallImageViewBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ImageGalleryBinding(component, root, 0, bindings[0] as ImageView) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 1, null, null))

    private var invalidated = true

    init {
        // Clears the plain tag that mapBindings read. The binding itself is stored under the keyed
        // R.id.dataBinding tag on the next line, so the two do not collide.
        imageView.tag = null
        root.setTag(R.id.dataBinding, this)
    }

    override fun setImageGallery(imageGallery: ImageGalleryData?) {
        mImageGallery = imageGallery
        invalidateAll()
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = invalidated

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        // With no gallery entry, both arguments are null.
        BindingAdapterUtils.setImageUrl(imageView, mImageGallery?.smallImage, mImageGallery?.dominantColor)
    }
}
