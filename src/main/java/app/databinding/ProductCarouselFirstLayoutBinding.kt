/*
 * Binds one home-page carousel in its first style: the base class receives the image, title,
 * container and list views from the mapped slots, and this class fills them from the Carousel set
 * as variable 11. Setting the carousel marks the binding invalidated and requests a rebind. The
 * rebind then draws the tiled background image, the label and the background colour. A tap on the
 * heading row asks the handler set as variable 17 to open the carousel by its label and id. The
 * product list's contents are not filled here.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.CarouselHandler
import app.ui.items.ItemClickListener
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.homepage.Carousel

/**
 * product_carousel_first_layout: the carousel's heading (label and "view all", which opens the
 * carousel's products) over a row of product tiles (recycler) on its image and colour.
 */
class ProductCarouselFirstLayoutBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CarouselBinding5(component, root, 0, bindings[1] as AppCompatImageView, bindings[4] as LinearLayout,
        bindings[2] as TextView, bindings[0] as ConstraintLayout, bindings[3] as RecyclerView), ItemClickListener.ItemClickCallback {

    /**
     * Five slots; the id table places the heading row, which is found by its id, in slot 4.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, VIEWS_WITH_IDS))

    companion object {
        private val VIEWS_WITH_IDS = SparseIntArray().apply { put(R.id.carousel_heading, 4) }
    }

    private val actionLayout = bindings[4] as LinearLayout

    private var invalidated = true

    /**
     * Binding tags are cleared once the views are mapped. The click listener is attached once
     * here, and executeBindings never adds another.
     */
    init {
        imageView.tag = null
        title.tag = null
        layout.tag = null
        recycler.tag = null
        actionLayout.setOnClickListener(ItemClickListener(this, 1))
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Both arguments are ignored. With no carousel set yet, or with no handler, the tap does
     * nothing.
     */
    override fun onItemClick(p: Int, view: View?) {
        val carousel = mCarousel ?: return
        mViewModel?.openCarousel(carousel.label, carousel.id)
    }

    override fun setCarousel(carousel: Carousel?) {
        mCarousel = carousel
        invalidateAll()
    }

    /**
     * No rebind is requested: this class reads the handler only when the heading row is tapped.
     */
    override fun setViewModel(carouselHandler: CarouselHandler?) {
        mViewModel = carouselHandler
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = invalidated

    /** The variables by their ids: 11 carousel, 17 viewModel. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> setCarousel(variable as Carousel?)
            17 -> setViewModel(variable as CarouselHandler?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        val carousel = mCarousel
        BindingAdapterUtils.setTiledBackgroundImageUrl(imageView, carousel?.image)
        title.text = carousel?.label
        BindingAdapterUtils.setBackgroundColor(layout, carousel?.color)
    }
}
