/*
 * Binds one offer banner: the image is loaded from the banner's url and dominant color, and a tap
 * passes its type, name, id and color to the navigator. Pending state is one boolean, set by
 * invalidateAll and cleared by executeBindings. setBanner invalidates, while setBannerActions only
 * stores the handler, because onItemClick reads it at tap time.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.CatalogNavigator3
import app.ui.items.ItemClickListener
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.homepage.BannerImage

/** One offer banner of a list (item_offer_banners_rv); a tap opens its category or product. */
class ItemOfferBannersRvBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    BannerActionBinding(component, root, 0, bindings[1] as AppCompatImageView, bindings[0] as RelativeLayout), ItemClickListener.ItemClickCallback {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 2, null, null))

    /**
     * Starts true, so the row reports pending until the first executeBindings.
     */
    private var invalidated = true

    init {
        bannerImage.tag = null
        bannerContainer.tag = null
        // Attached once here rather than in executeBindings; the listener holds this binding, so
        // taps see the current banner.
        bannerImage.setOnClickListener(ItemClickListener(this, 1))
        root.setTag(R.id.dataBinding, this)
    }

    override fun onItemClick(p: Int, view: View?) {
        val banner = banner ?: return
        // Null banner fields become empty strings. Example: a banner with a null id calls
        // openTarget(type, name, "", color). With no banner the tap is ignored, and with no
        // bannerActions the ?. call does nothing.
        bannerActions?.openTarget(banner.bannerType ?: "", banner.name ?: "", banner.id ?: "", banner.dominantColor ?: "")
    }

    override fun setBanner(banner: BannerImage?) {
        this.banner = banner
        invalidateAll()
    }

    override fun setBannerActions(bannerActions: CatalogNavigator3?) {
        this.bannerActions = bannerActions
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = invalidated

    /**
     * Always false, so the banner and its handler reach this row only through setBanner and
     * setBannerActions.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        BindingAdapterUtils.setImageUrl(bannerImage, banner?.url, banner?.dominantColor)
    }
}
