/*
 * Binds one suggested-product row: an image, an HTML name, a price and a special price, plus a
 * button tied to the stored hide-price settings. Three setters store the product, the hide-price
 * config and the action holder; each sets its own dirty bit and requests a rebind, while
 * invalidateAll sets a full-refresh bit. executeBindings takes a snapshot of those bits and
 * derives each view's text, colour and visibility only for the groups whose inputs changed. It
 * then writes those values to the views. The button's text and visibility come from AppSharedPref
 * and are read only on a full refresh. onItemClick handles the row click and the button click
 * through the stored action holder.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.extra.SuggestionProductData
import com.lorvilia.mobikul.models.homepage.HidePriceConfig
import app.ui.handlers.ContextHolder2
import app.listeners.DismissDialogListener
import app.ui.handlers.LoginClickHandler
import app.ui.items.ItemClickListener

class ProductSuggestionBinding(
    bindings: DataBindingComponent?,
    root: View
) : SuggestionBinding(
    bindings,
    root,
    0
), ItemClickListener.ItemClickCallback {
    /**
     * Bits: 0x1 product, 0x2 actions, 0x4 hide-price config and 0x8 full refresh. Higher bits are
     * set only on the local copy inside executeBindings, to record which branch each derived value
     * took, and they are never stored back here.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: LinearLayoutCompat
    val productImage: AppCompatImageView
    val productNameView: AppCompatTextView
    val specialPriceView: AppCompatTextView
    val priceView: AppCompatTextView
    val addToCartButton: Button
    val onHidePriceClickListener: View.OnClickListener
    val onDetailsClickListener: View.OnClickListener

    init {
        val bindings =
            ViewDataBinding.mapBindings(
                bindings,
                root,
                6,
                null,
                null
            )

        rootLayout = bindings[0] as LinearLayoutCompat
        rootLayout.setTag(null)

        productImage = bindings[1] as AppCompatImageView
        productImage.setTag(null)
        productNameView = bindings[2] as AppCompatTextView
        productNameView.setTag(null)

        specialPriceView = bindings[3] as AppCompatTextView
        specialPriceView.setTag(null)

        priceView = bindings[4] as AppCompatTextView
        priceView.setTag(null)
        addToCartButton = bindings[5] as Button
        addToCartButton.setTag(null)

        root.setTag(R.id.dataBinding, this)

        // Id 1 is the row click, which opens the product details, and id 2 is the button click;
        // onItemClick switches on these ids.
        onHidePriceClickListener = ItemClickListener(this, 2)
        onDetailsClickListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val actionJava = actions
                val itemJava = suggestionProduct

                if (actionJava != null && itemJava != null) {
                    val productId = itemJava.productId
                    val productName = itemJava.productName
                    val productColor = itemJava.dominantColor

                    // The context must be non-null and its application must be a
                    // MobikulApplication, or the cast throws.
                    val intent =
                        (actionJava.context?.applicationContext as MobikulApplication).getProductDetailsActivity(
                            actionJava.context!!
                        )
                    intent.putExtra("productId", productId)
                    // The name is held as HTML, so it is turned into plain text before it goes
                    // into the intent. Android N and later take the mode flag; older versions have
                    // only the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.putExtra(
                            "productName",
                            Html.fromHtml(productName, Html.FROM_HTML_MODE_LEGACY).toString()
                        )
                    } else {
                        intent.putExtra("productName", Html.fromHtml(productName).toString())
                    }
                    intent.putExtra("productDominantColor", productColor)
                    actionJava.context!!.startActivity(intent)
                }
            }

            2 -> {
                val actionJava = actions
                if (actionJava != null) {
                    // A logged-in user gets no response from this click. Otherwise a dialog offers
                    // login through LoginClickHandler or a dismiss button, and the context must be
                    // a BaseActivity.
                    if (!AppSharedPref.isLoggedIn(actionJava.context)) {
                        val message = actionJava.context!!.getString(R.string.login_first_price)
                        AlertDialogHelper.showNewCustomDialog(
                            actionJava.context as BaseActivity,
                            actionJava.context!!.getString(R.string.login_required),
                            message,
                            true,
                            actionJava.context!!.getString(R.string.login),
                            LoginClickHandler(actionJava),
                            actionJava.context!!.getString(R.string.dismiss),
                            DismissDialogListener.instance
                        )
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemJava = suggestionProduct
        val hidePriceConfigJava = hidePriceConfig

        // values read from the stored hide-price settings
        val hidePriceDataFlags = dirtyFlags and 0x8L
        val hidePriceButtonTextJava: String?
        val prefShowPriceForCustomer: Boolean
        if (hidePriceDataFlags != 0L) {
            hidePriceButtonTextJava =
                AppSharedPref.getHidePriceData(root.context).hidePriceButtonText
            prefShowPriceForCustomer =
                !AppSharedPref.getHidePriceData(root.context).ignoreCustomer
            if (hidePriceDataFlags != 0L) {
                // 0x200 marks that the stored settings do not ignore the customer. That is the
                // only case in which hidePrice is read below.
                dirtyFlags = dirtyFlags or if (prefShowPriceForCustomer) 0x200L else 0x100L
            }
        } else {
            prefShowPriceForCustomer = false
            hidePriceButtonTextJava = null
        }

        // values read from the suggested product
        val itemFlags = dirtyFlags and 0x9L
        var hasSpecialPrice: Boolean
        val priceTextColor: Int
        val fontStrikeThroughDrawableJava: Drawable?
        val productNameJava: String?
        val productImageJava: String?
        val productPriceJava: String?
        val dominantColorJava: String?
        val productSpecialPriceJava: String?
        if (itemFlags != 0L) {
            if (itemJava != null) {
                productNameJava = itemJava.productName
                hasSpecialPrice = itemJava.hasSpecialPrice
                productImageJava = itemJava.thumbNail
                productPriceJava = itemJava.price
                dominantColorJava = itemJava.dominantColor
                productSpecialPriceJava = itemJava.specialPrice
            } else {
                productNameJava = null
                hasSpecialPrice = false
                productImageJava = null
                productPriceJava = null
                dominantColorJava = null
                productSpecialPriceJava = null
            }
            if (itemFlags != 0L) {
                dirtyFlags =
                    if (hasSpecialPrice) dirtyFlags or 0x80L or 0x20000L else dirtyFlags or 0x40L or 0x10000L
            }
            // A special price greys the regular price and puts a strike-through background behind
            // it. Without one, the price keeps its normal colour and has no background.
            priceTextColor = if (hasSpecialPrice) ViewDataBinding.getColorFromResource(
                priceView,
                R.color.grey_400
            ) else ViewDataBinding.getColorFromResource(priceView, R.color.product_price_color)
            fontStrikeThroughDrawableJava =
                if (hasSpecialPrice) AppCompatResources.getDrawable(
                    priceView.context,
                    R.drawable.bg_strikethrough
                ) else null
        } else {
            priceTextColor = 0
            productNameJava = null
            productImageJava = null
            hasSpecialPrice = false
            productPriceJava = null
            dominantColorJava = null
            fontStrikeThroughDrawableJava = null
            productSpecialPriceJava = null
        }

        val configShowPriceForCustomer: Boolean
        if ((dirtyFlags and 0xDL) != 0L) {
            // Mask 0xD covers the product, the config and a full refresh. A null config counts as
            // not ignoring the customer, so configShowPriceForCustomer becomes true.
            configShowPriceForCustomer = !(hidePriceConfigJava?.ignoreCustomer ?: false)
            if ((dirtyFlags and 0xCL) != 0L) {
                dirtyFlags = dirtyFlags or
                        if (configShowPriceForCustomer) 0x2000L else 0x1000L
            }
            if ((dirtyFlags and 0xDL) != 0L) {
                dirtyFlags = dirtyFlags or
                        if (configShowPriceForCustomer) 0x8000L else 0x4000L
            }
        } else {
            configShowPriceForCustomer = false
        }

        var prefShowPrice: Boolean
        if ((dirtyFlags and 0x200L) != 0L) {
            prefShowPrice = !AppSharedPref.getHidePriceData(root.context).hidePrice
        } else {
            prefShowPrice = false
        }

        // When only the config changed (dirty bits 0x4), the product block above was skipped and
        // hasSpecialPrice is false, so it is read again here from the product. Without this step,
        // a config change would hide a special price the product actually has.
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (itemJava != null) {
                hasSpecialPrice = itemJava.hasSpecialPrice
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags =
                    if (hasSpecialPrice) dirtyFlags or 0x80L or 0x20000L else dirtyFlags or 0x40L or 0x10000L
            }
        }

        val configHidePrice: Boolean
        var configShowPrice: Boolean
        // This runs only when the config or full bit is pending and the customer is not ignored.
        // Otherwise configShowPrice stays false until the 0x800 step below may compute it again.
        if ((dirtyFlags and 0x2000L) != 0L) {
            configHidePrice = hidePriceConfigJava?.hidePrice ?: false
            configShowPrice = !configHidePrice
        } else {
            configHidePrice = false
            configShowPrice = false
        }

        // the button is hidden once the customer is logged in
        val buttonFlags = dirtyFlags and 0x8L
        val buttonVisibility: Int
        if (buttonFlags != 0L) {
            // Example: ignoreCustomer false, hidePrice false and a logged-in user give loggedIn
            // true, so the button is GONE (8). If ignoreCustomer is true, prefShowPrice is forced
            // false and the button stays VISIBLE (0) whatever the login state.
            if (!prefShowPriceForCustomer) {
                prefShowPrice = false
            }
            if (buttonFlags != 0L) {
                dirtyFlags = dirtyFlags or if (prefShowPrice) 0x20L else 0x10L
            }
            val loggedIn = if (prefShowPrice) AppSharedPref.isLoggedIn(root.context) else false
            if ((dirtyFlags and 0x8L) != 0L) {
                dirtyFlags = dirtyFlags or if (loggedIn) 0x200000L else 0x100000L
            }
            buttonVisibility = if (loggedIn) 8 else 0
        } else {
            buttonVisibility = 0
        }

        val priceFlags = dirtyFlags and 0xCL
        val priceVisibility: Int
        if (priceFlags != 0L) {
            // The price shows only when the config neither ignores the customer nor hides the
            // price, and a null config shows it. Example: ignoreCustomer true gives showPrice
            // false, so the price view is GONE.
            val showPrice = if (configShowPriceForCustomer) configShowPrice else false
            if (priceFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showPrice) 0x800000L else 0x400000L
            }
            priceVisibility = if (!showPrice) 8 else 0
        } else {
            priceVisibility = 0
        }

        val specialPriceFlags = dirtyFlags and 0xDL
        if (specialPriceFlags != 0L) {
            // A special price can appear only when the customer is not ignored, so hasSpecialPrice
            // is cleared otherwise.
            if (!configShowPriceForCustomer) {
                hasSpecialPrice = false
            }
            if (specialPriceFlags != 0L) {
                dirtyFlags = dirtyFlags or if (hasSpecialPrice) 0x800L else 0x400L
            }
        } else {
            hasSpecialPrice = false
        }
        // When only the product changed, the 0x2000 step did not run and configShowPrice is still
        // false, so it is computed again here from the config. The fallback configHidePrice is
        // false in that case, so a null config gives a visible special price.
        if ((dirtyFlags and 0x800L) != 0L) {
            configShowPrice = !(hidePriceConfigJava?.hidePrice ?: configHidePrice)
        }

        val specialPriceVisibilityFlags = dirtyFlags and 0xDL
        val specialPriceVisibility: Int
        if (specialPriceVisibilityFlags != 0L) {
            // The special price view is visible only when there is a special price, the customer
            // is not ignored and the config does not hide prices.
            if (!hasSpecialPrice) {
                configShowPrice = false
            }
            if (specialPriceVisibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or if (configShowPrice) 0x80000L else 0x40000L
            }
            specialPriceVisibility = if (configShowPrice) 0 else 8
        } else {
            specialPriceVisibility = 0
        }

        // Views are written in groups that match the masks used above, so each view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags and 0x8L) != 0L) {
            rootLayout.setOnClickListener(onDetailsClickListener)
            addToCartButton.setOnClickListener(onHidePriceClickListener)
            TextViewBindingAdapter.setText(addToCartButton, hidePriceButtonTextJava)
            addToCartButton.visibility = buttonVisibility
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            BindingAdapterUtils.setImageUrl(productImage, productImageJava, dominantColorJava)
            BindingAdapterUtils.setLoadHtmlText(productNameView, productNameJava)
            TextViewBindingAdapter.setText(specialPriceView, productSpecialPriceJava)
            priceView.background = fontStrikeThroughDrawableJava
            TextViewBindingAdapter.setText(priceView, productPriceJava)
            priceView.setTextColor(priceTextColor)
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            specialPriceView.visibility = specialPriceVisibility
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            priceView.visibility = priceVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs. Every group above tests bit 0x8, so a full refresh already covers
     * the product, config and actions bits.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Ids 11, 12 and 17 are the product, the hide-price config and the actions. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setSuggestionProduct(variable as SuggestionProductData?); true }
        12 -> { setHidePriceConfig(variable as HidePriceConfig?); true }
        17 -> { setActions(variable as ContextHolder2?); true }
        else -> false
    }

    override fun onFieldChange(
        field: Int,
        calledFieldHandler: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are registered, so a field change never requests a rebind.
        return false
    }

    /**
     * The actions bit 0x2 drives no view, because actions is read only when a click arrives.
     */
    override fun setActions(displayHandler: ContextHolder2?) {
        this.actions = displayHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Bit 0x4 feeds the price visibility group and the special-price visibility group.
     */
    override fun setHidePriceConfig(displayHandler: HidePriceConfig?) {
        this.hidePriceConfig = displayHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x1 feeds the image, the name and price texts, and the special-price visibility.
     */
    override fun setSuggestionProduct(displayHandler: SuggestionProductData?) {
        this.suggestionProduct = displayHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }
}
