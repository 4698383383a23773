/*
 * Binds a home-page carousel layout to a Carousel model. The product at index 2 of the carousel's
 * product list fills the main tile. Products 0, 1, 3 and 4 go to four included tile bindings. Each
 * setter stores its model, marks a bit in a dirty mask and asks for a rebind; executeBindings
 * later takes and clears that mask and updates only the views whose inputs changed. Product
 * objects are registered as observables, so changes to them set their own bits through
 * onFieldChange. Six clickable views report to onItemClick with an id, and it reads the handlers
 * and carousel only when the click happens.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.customviews.ZoomImageView
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.homepage.Carousel
import com.lorvilia.mobikul.models.homepage.HidePriceConfig
import com.lorvilia.mobikul.models.product.ProductTileData
import app.ui.items.ItemClickListener
import app.network.ApiConnection
import app.ui.handlers.AddToCartObserver
import app.ui.handlers.CarouselHandler
import app.ui.handlers.LoginDialogClickListener3
import app.ui.handlers.ProductTileHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject
import app.ui.listeners.DismissDialogListener

/**
 * Implements ItemClickCallback so that the ItemClickListener instances built in the constructor
 * send every click back to onItemClick with their id.
 */
class ProductCarouselBinding : ProductDetailBinding, ItemClickListener.ItemClickCallback {

    /**
     * Bit mask of pending changes. Bits 0x1 to 0x40 are the observed product slots 0 to 6 from
     * onFieldChange, 128 is optionsViewModel, 256 detailViewModel, 512 carousel, 1024
     * hidePriceConfig and 2048 means rebind everything. It starts with all bits set until the
     * constructor's invalidateAll replaces it with 2048.
     */
    private var _dirtyFlags = -1L

    private val discountDivider: View
    private val hidePrice: Button
    private val infoContainer: LinearLayout
    /**
     * Tile binding that gets the product at list index 3; itemGridSecond gets index 4. Both also
     * share the hide-price config and the options handler.
     */
    private val itemGridFirst: ProductTileBinding5
    private val itemGridSecond: ProductTileBinding5
    private val priceDivider: View
    private val viewAllButton: MaterialButton
    private val wishlistDivider: LinearLayout
    private val wishlistIcon: View
    private val mainProductDivider: View
    private val mainProductLayout: RelativeLayout

    /**
     * Click listeners created once in the constructor and attached on a full rebind; each one
     * carries the id that onItemClick switches on.
     */
    private val mCallback3: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback6: View.OnClickListener
    private val mCallback2: View.OnClickListener

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of that property id, then schedule executeBindings. Calling several setters
     * in a row results in a single binding pass.
     */
    override fun setHidePriceConfig(config: HidePriceConfig?) {
        this.hidePriceConfig = config
        // The lock stops a concurrent executeBindings from clearing the mask between reading and
        // writing it, which would lose this bit.
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1024L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 256 is not part of any mask tested in executeBindings, so changing this handler redraws
     * nothing. onItemClick reads it later, at click time.
     */
    override fun setDetailViewModel(vm: CarouselHandler?) {
        this.detailViewModel = vm
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 256L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Bit 512 is part of every product mask (0xa01, 0xa08, 0xa10, 0xa20, 0xa40), so a new carousel
     * picks all five products again and updates its title, background and view-all button.
     */
    override fun setCarousel(carousel: Carousel?) {
        this.carousel = carousel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 512L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Bit 128 only matches mask 0x880, which passes the handler down to the four included tile
     * bindings.
     */
    override fun setOptionsViewModel(viewModel: ProductTileHandler?) {
        this.optionsViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 128L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    /**
     * Does nothing if the matching handler or the carousel is null, or if the list or the chosen
     * product is missing. No case throws for those null values.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val vm = detailViewModel
                val carousel = this.carousel
                if (vm != null && carousel != null) {
                    // Opens the full listing for this carousel by passing its label and id.
                    vm.openCarousel(carousel.label, carousel.id)
                }
            }

            2 -> {
                val vm = optionsViewModel
                val carousel = this.carousel
                if (vm != null && carousel != null) {
                    val productList = carousel.productList
                    if (productList != null) {
                        // Index 2 is the same product the main tile shows, so a tap on the layout
                        // acts on the product the user sees.
                        val data = getFromList(productList, 2)
                        if (data != null) {
                            vm.onProductClick(data.id, data.name, data.thumbNail, data.dominantColor)
                        }
                    }
                }
            }

            3 -> {
                val vm = optionsViewModel
                val carousel = this.carousel
                if (vm != null && carousel != null) {
                    val productList = carousel.productList
                    if (productList != null) {
                        val data = getFromList(productList, 2)
                        if (data != null) {
                            vm.onProductClick(data.id, data.name, data.thumbNail, data.dominantColor)
                        }
                    }
                }
            }

            4 -> {
                val vm = optionsViewModel
                val carousel = this.carousel
                if (vm != null && carousel != null) {
                    val productList = carousel.productList
                    if (productList != null) {
                        val data = getFromList(productList, 2)
                        if (data != null) {
                            // Passes the clicked view and the slot number 2 along with the
                            // product's wishlist state, so the handler can toggle the right item.
                            vm.onWishlistClick(view, 2, data.id, data.isInWishList, data.wishListItemId)
                        }
                    }
                }
            }
            // Only detailViewModel is needed here. A customer who is already logged in gets no
            // response.
            5 -> {
                val vm = detailViewModel
                if (vm != null) {
                    // Prices are only shown to logged in customers
                    if (!AppSharedPref.isLoggedIn(vm.activity)) {
                        val message = vm.activity.getString(R.string.login_first_price)
                        AlertDialogHelper.showNewCustomDialog(
                            vm.activity,
                            vm.activity.getString(R.string.login_required),
                            message,
                            true,
                            vm.activity.getString(R.string.login),
                            LoginDialogClickListener3(vm),
                            vm.activity.getString(R.string.dismiss),
                            DismissDialogListener.INSTANCE
                        )
                    }
                }
            }
            // Add-to-cart needs the detail handler and the product at index 2. If either is
            // missing, nothing happens and the loading flag is left alone.
            6 -> {
                val vm = detailViewModel
                val carousel = this.carousel
                if (vm != null && carousel != null) {
                    val productList = carousel.productList
                    if (productList != null) {
                        val data = getFromList(productList, 2)
                        if (data != null) {
                            val requiredOptions = data.requiredOptions
                            val id = data.id
                            val name = data.name
                            val thumbNail = data.thumbNail
                            val dominantColor = data.dominantColor
                            if (requiredOptions) {
                                // Products with required options are opened instead of being added directly
                                val application = vm.activity?.applicationContext as MobikulApplication
                                val productDetailsActivity = application.getProductDetailsActivity(vm.activity!!)
                                // The four extras let the details screen show the name, image and
                                // color before it loads the full product.
                                productDetailsActivity.putExtra("productId", id)
                                productDetailsActivity.putExtra("productName", name)
                                productDetailsActivity.putExtra("productImage", thumbNail)
                                productDetailsActivity.putExtra("productDominantColor", dominantColor)
                                vm.activity.startActivity(productDetailsActivity)
                            } else {
                                (vm.activity as HomeActivity).mContentViewBinding.loading = true
                                if (NetworkHelper.isNetworkAvailable(vm.activity)) {
                                    // Adds a quantity of "1" with empty option objects. The
                                    // request runs on the io scheduler, and AddToCartObserver
                                    // receives the result on the main thread, where it is expected
                                    // to clear the loading state.
                                    ApiConnection.addToCart(vm.activity, id, "1", JSONObject(), null, JSONArray())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(AddToCartObserver(vm, vm.activity))
                                } else {
                                    (vm.activity as HomeActivity).mContentViewBinding.loading = false
                                    AlertDialogHelper.showNewCustomDialog(
                                        vm.activity,
                                        vm.activity.getString(R.string.added_to_offline_cart),
                                        vm.activity.getString(R.string.offline_mode_add_to_cart_message),
                                        false,
                                        vm.activity.getString(R.string.ok),
                                        DismissDialogListener.INSTANCE
                                    )
                                    // The dialog already said the item went to the offline cart.
                                    // If the local store fails, the exception is printed and the
                                    // user also sees a generic error toast.
                                    try {
                                        BaseActivity.databaseHandler.addToCartOffline(id, "1", "", "")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        val message = vm.activity.getString(R.string.something_went_wrong)
                                        ToastHelper.showToast(vm.activity, message)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes only what the dirty bits require. Locals left at their defaults (null, false or 0,
     * which is View.VISIBLE) are never applied, because each view update below is guarded by the
     * same mask that filled its values.
     */
    override fun executeBindings() {
        var flag1: Long = 0L
        // Takes the mask and resets it to zero under the lock. A setter called during this pass
        // sets new bits for a later pass and does not get lost.
        synchronized(this) {
            flag1 = _dirtyFlags
            _dirtyFlags = 0L
        }

        val vm = optionsViewModel
        val carousel = this.carousel
        val config = hidePriceConfig

        // Bit 0x800 comes only from invalidateAll. Screen size, shared-preference hide-price data
        // and the wishlist setting are read only on a full rebind, so later changes to them show
        // up only after another invalidateAll.
        val screenFlags = flag1 and 0x800L
        var hidePriceButtonText: String? = null
        var showPriceToCustomer = false
        var imageWidth = 0
        if (screenFlags != 0L) {
            val screenWidth = Utils.getScreenWidth()
            val ignoreCustomer = AppSharedPref.getHidePriceData(root.context).ignoreCustomer
            hidePriceButtonText = AppSharedPref.getHidePriceData(root.context).hidePriceButtonText
            if (screenFlags != 0L) {
                flag1 = flag1 or 0x200000000000000L
            }
            // Worked example: a 1080-pixel-wide screen gives a half of 540 and a product image
            // width of 490.
            val halfScreenWidth = screenWidth / 2
            showPriceToCustomer = !ignoreCustomer
            if ((flag1 and 0x800L) != 0L) {
                // Sets 0x8000 when the shared-preference data does not ignore the customer. That
                // bit gates the read of hidePrice further down.
                flag1 = flag1 or (if (showPriceToCustomer) 0x8000L else 0x4000L)
            }
            if ((flag1 and 0x800L) != 0L) {
                flag1 = flag1 or (if (AppSharedPref.isWishlistEnabled(root.context)) 536870912L else 268435456L)
            }
            imageWidth = halfScreenWidth - 50
        }

        var hasMaxPrice = false
        var formattedFinalPrice: String? = null
        var product0: ProductTileData? = null
        var product3: ProductTileData? = null
        var color: String? = null
        var image: String? = null
        var newLabelVisibility = 0
        var availability: String? = null
        var formattedMaxPrice: String? = null
        var addToCartText: String? = null
        var minPriceVisibility = 0
        var product1: ProductTileData? = null
        var product4: ProductTileData? = null
        var product2: ProductTileData? = null
        var available = false
        var hasSpecialPrice = false
        var formattedPrice: String? = null
        var viewAllVisibility = 0
        var dominantColor: String? = null
        var product2Visibility = 0
        var discountLabel: String? = null
        var name: String? = null
        var priceVisibility = 0
        var oldPriceVisibility = 0
        var label: String? = null
        var formattedMinPrice: String? = null
        var stockStatusVisibility = 0
        var thumbNail: String? = null
        var groupedPriceVisibility = 0
        var groupedPrice: String? = null
        var product3Visibility = 0
        var product4Visibility = 0
        var product1Visibility = 0

        // 0xa79 covers a full rebind, a new carousel, or a change in product slots 0, 3, 4, 5 or
        // 6. Without one of these, no carousel or product data is read.
        if ((flag1 and 0xa79L) != 0L) {
            // Color, background image and title depend only on the carousel itself, so a change
            // inside one product does not reload them.
            if ((flag1 and 0xa00L) != 0L && carousel != null) {
                color = carousel.color
                image = carousel.image
                label = carousel.label
            }
            val productList = carousel?.productList

            // Slot 0 is the observable product shown in the main tile (list index 2). It is
            // refreshed on a full rebind, a new carousel, or a change inside that product.
            val product2Flags = flag1 and 0xa01L
            if (product2Flags != 0L) {
                product2 = if (productList != null) getFromList(productList, 2) else null
                // Registering the product in slot 0 makes its later changes call onFieldChange
                // with index 0. Registering null removes the observation when the list has no item
                // at index 2.
                updateRegistration(0, product2)
                var discountPercentage: String? = null
                var isNew = false
                var hasMinPrice = false
                var hasPrice = false
                var hasGroupedPrice = false
                var requiredOptions = false
                if (product2 != null) {
                    dominantColor = product2.dominantColor
                    available = product2.isAvailable
                    name = product2.name
                    discountPercentage = product2.discountPercentage
                    hasSpecialPrice = product2.hasSpecialPrice()
                    formattedFinalPrice = product2.formattedFinalPrice
                    availability = product2.availability
                    thumbNail = product2.thumbNail
                    isNew = product2.isNew
                    hasMinPrice = product2.hasMinPrice()
                    hasPrice = product2.hasPrice()
                    formattedMaxPrice = product2.formattedMaxPrice
                    hasGroupedPrice = product2.hasGroupedPrice()
                    groupedPrice = product2.groupedPrice
                    requiredOptions = product2.requiredOptions
                    formattedMinPrice = product2.formattedMinPrice
                    formattedPrice = product2.formattedPrice
                    hasMaxPrice = product2.hasMaxPrice()
                }
                if (product2Flags != 0L) {
                    flag1 = if (available) {
                        flag1 or 0x20000L or 2097152L
                    } else {
                        flag1 or 0x10000L or 1048576L
                    }
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (hasSpecialPrice) 2147483648L else 1073741824L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (isNew) 33554432L else 16777216L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (hasMinPrice) 524288L else 262144L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (hasPrice) 2199023255552L else 1099511627776L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (hasGroupedPrice) 2251799813685248L else 1125899906842624L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (requiredOptions) 35184372088832L else 17592186044416L)
                }
                if ((flag1 and 0xa01L) != 0L) {
                    // 0x800000000000 records hasMaxPrice, and the min–max range check further down
                    // reads it.
                    flag1 = flag1 or (if (hasMaxPrice) 0x800000000000L else 0x400000000000L)
                }
                val product2Missing = product2 == null
                if ((flag1 and 0xa01L) != 0L) {
                    flag1 = flag1 or (if (product2Missing) 8192L else 4096L)
                }
                // The stock status text is shown (0) only when the product is not available, and
                // it is hidden (8) when it is available.
                stockStatusVisibility = if (available) 8 else 0
                // If there is no product, discountPercentage stays null, and the string is still
                // formatted with it.
                discountLabel = discountText.resources.getString(R.string.x_off, discountPercentage)
                // Uses hasSpecialPrice before the availability check below changes it. An
                // unavailable product with a special price still shows its old price but hides its
                // discount.
                oldPriceVisibility = if (hasSpecialPrice) 0 else 8
                newLabelVisibility = if (isNew) 0 else 8
                minPriceVisibility = if (hasMinPrice) 0 else 8
                priceVisibility = if (hasPrice) 0 else 8
                groupedPriceVisibility = if (hasGroupedPrice) 0 else 8
                // Products with required options get a view-product label, which matches the click
                // path in onItemClick case 6 that opens details instead of adding to the cart.
                addToCartText = if (requiredOptions) {
                    addToCartButton.resources.getString(R.string.view_product)
                } else {
                    addToCartButton.resources.getString(R.string.add_to_cart)
                }
                // When there is no product at index 2, both the main layout and its divider are
                // removed (8).
                product2Visibility = if (product2Missing) 8 else 0
            }

            val carouselFlags = flag1 and 0xa00L
            if (carouselFlags != 0L) {
                // Worked example: a list of 4 products gives size 4, so hasMoreProducts is true
                // and View All is shown. With 3 products or a null list, size is at most 3 and the
                // button is gone.
                val size = productList?.size ?: 0
                val hasMoreProducts = size > 3
                if (carouselFlags != 0L) {
                    flag1 = flag1 or (if (hasMoreProducts) 8589934592L else 4294967296L)
                }
                viewAllVisibility = if (hasMoreProducts) 0 else 8
            }

            val product1Flags = flag1 and 0xa08L
            if (product1Flags != 0L) {
                // Slot 3 holds list index 1, which goes to specialPriceLayout. When it is missing,
                // the layout and the wishlist icon are hidden.
                product1 = if (productList != null) getFromList(productList, 1) else null
                updateRegistration(3, product1)
                val product1Missing = product1 == null
                if (product1Flags != 0L) {
                    flag1 = flag1 or (if (product1Missing) 8796093022208L else 4398046511104L)
                }
                product1Visibility = if (product1Missing) 8 else 0
            }

            val product4Flags = flag1 and 0xa10L
            if (product4Flags != 0L) {
                // Slot 4 holds list index 4, which goes to itemGridSecond, and its visibility also
                // drives priceDivider.
                product4 = if (productList != null) getFromList(productList, 4) else null
                updateRegistration(4, product4)
                val product4Missing = product4 == null
                if (product4Flags != 0L) {
                    flag1 = flag1 or (if (product4Missing) 134217728L else 67108864L)
                }
                product4Visibility = if (product4Missing) 8 else 0
            }

            val product3Flags = flag1 and 0xa20L
            if (product3Flags != 0L) {
                // Slot 5 holds list index 3, which goes to itemGridFirst, and its visibility also
                // drives discountDivider and infoContainer.
                product3 = if (productList != null) getFromList(productList, 3) else null
                updateRegistration(5, product3)
                val product3Missing = product3 == null
                if (product3Flags != 0L) {
                    flag1 = flag1 or (if (product3Missing) 562949953421312L else 281474976710656L)
                }
                product3Visibility = if (product3Missing) 8 else 0
            }

            if ((flag1 and 0xa40L) != 0L) {
                // Slot 6 holds list index 0, which goes to priceLayout. No visibility is derived
                // for this one.
                product0 = if (productList != null) getFromList(productList, 0) else null
                updateRegistration(6, product0)
            }
        }

        // 0xc00 matches a full rebind or a new HidePriceConfig. A null config counts as not
        // ignoring the customer, so showConfigPrice becomes true.
        val configFlags = flag1 and 0xc00L
        var showConfigPrice = false
        if (configFlags != 0L) {
            showConfigPrice = !(config?.ignoreCustomer ?: false)
            if (configFlags != 0L) {
                flag1 = flag1 or (if (showConfigPrice) 0x80000000000000L else 0x40000000000000L)
            }
        }

        var priceNotHidden = false
        // The 0x8000 bit is set only on a full rebind when the customer is not ignored, so
        // otherwise priceNotHidden stays false.
        if ((flag1 and 0x8000L) != 0L) {
            priceNotHidden = !AppSharedPref.getHidePriceData(root.context).hidePrice
        }

        val discountFlags = flag1 and 0xa01L
        var discountVisibility = 0
        if (discountFlags != 0L) {
            // A discount shows only when the product has a special price and is also available.
            // For example, available false and hasSpecialPrice true hides the discount text.
            if (!available) {
                hasSpecialPrice = false
            }
            if (discountFlags != 0L) {
                flag1 = flag1 or (if (hasSpecialPrice) 137438953472L else 68719476736L)
            }
            discountVisibility = if (hasSpecialPrice) 0 else 8
        }

        var hasMinMaxRange = false
        // Asks for the range only when hasMaxPrice set the bit above, so the product's range
        // method is not called otherwise.
        if ((flag1 and 0x800000000000L) != 0L && product2 != null) {
            hasMinMaxRange = product2.hasMinMaxRange()
        }

        var configPriceNotHidden = false
        // This bit is set only when showConfigPrice is true. A null config or a hidePrice of false
        // keeps the price container visible.
        if ((flag1 and 0x80000000000000L) != 0L) {
            configPriceNotHidden = !(config?.hidePrice ?: false)
        }

        val loginFlags = flag1 and 0x800L
        var hidePriceButtonVisibility = 0
        var addToCartVisibility = 0
        if (loginFlags != 0L) {
            // Worked example: ignoreCustomer false, hidePrice false and a logged-in user give
            // loggedIn true, which hides the hide-price button and shows add to cart. If
            // ignoreCustomer is true, or the user is logged out, the result is the reverse.
            if (!showPriceToCustomer) {
                priceNotHidden = false
            }
            if (loginFlags != 0L) {
                flag1 = flag1 or (if (priceNotHidden) 8388608L else 4194304L)
            }
            // The login state is checked only when prices are not hidden. If they are hidden, the
            // user is treated as logged out.
            val loggedIn = if (priceNotHidden) AppSharedPref.isLoggedIn(root.context) else false
            if ((flag1 and 0x800L) != 0L) {
                flag1 = if (loggedIn) {
                    flag1 or 0x800000000L or 576460752303423488L
                } else {
                    flag1 or 0x400000000L or 288230376151711744L
                }
            }
            hidePriceButtonVisibility = if (loggedIn) 8 else 0
            addToCartVisibility = if (loggedIn) 0 else 8
        }

        val rangeFlags = flag1 and 0xa01L
        var maxPriceVisibility = 0
        if (rangeFlags != 0L) {
            // The max price and the range separator show only when both hasMaxPrice and
            // hasMinMaxRange are true.
            if (!hasMaxPrice) {
                hasMinMaxRange = false
            }
            if (rangeFlags != 0L) {
                flag1 = flag1 or (if (hasMinMaxRange) 9007199254740992L else 4503599627370496L)
            }
            maxPriceVisibility = if (hasMinMaxRange) 0 else 8
        }

        val priceContainerFlags = flag1 and 0xc00L
        var priceContainerVisibility = 0
        if (priceContainerFlags != 0L) {
            // The price container is visible only when the config neither ignores the customer nor
            // hides the price.
            if (!showConfigPrice) {
                configPriceNotHidden = false
            }
            if (priceContainerFlags != 0L) {
                flag1 = flag1 or (if (configPriceNotHidden) 549755813888L else 274877906944L)
            }
            priceContainerVisibility = if (configPriceNotHidden) 0 else 8
        }

        // Listeners, sizes, the hide-price label, the wishlist setting and the fixed states of the
        // included layouts are applied only on a full rebind. Their inputs are read only in that
        // case.
        if ((flag1 and 0x800L) != 0L) {
            addToCartButton.setOnClickListener(mCallback6)
            addToCartButton.visibility = addToCartVisibility
            hidePrice.setOnClickListener(mCallback5)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hidePrice, hidePriceButtonText)
            hidePrice.visibility = hidePriceButtonVisibility
            // itemGridFirst and itemGridSecond get states 3 and 4, and priceLayout and
            // specialPriceLayout get 0 and 1 below, so each included tile knows its position.
            itemGridFirst.setState(3)
            itemGridSecond.setState(4)
            viewAllButton.setOnClickListener(mCallback1)
            mainProductLayout.setOnClickListener(mCallback2)
            priceLayout.setState(0)
            specialPriceLayout.setState(1)
            productImage.setOnClickListener(mCallback3)
            BindingAdapterUtils.setLayoutWidth(productImage, imageWidth)
            wishlistAnimation.setOnClickListener(mCallback4)
            wishlistAnimation.visibility = if (AppSharedPref.isWishlistEnabled(root.context)) 0 else 8
            BindingAdapterUtils.lottieTint(wishlistAnimation, 0)
        }
        // Applies every main-tile value computed from slot 0 in one block, so the texts and
        // visibilities stay consistent with each other.
        if ((flag1 and 0xa01L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addToCartButton, addToCartText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stockStatusText, availability)
            stockStatusText.visibility = stockStatusVisibility
            mainProductDivider.visibility = product2Visibility
            mainProductLayout.visibility = product2Visibility
            newLabel.visibility = newLabelVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountText, discountLabel)
            discountText.visibility = discountVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(groupedPriceText, groupedPrice)
            groupedPriceText.visibility = groupedPriceVisibility
            // The dominant color is passed with the thumbnail URL to the image loader.
            BindingAdapterUtils.setImageUrl(productImage, thumbNail, dominantColor)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(productName, name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(maxPriceText, formattedMaxPrice)
            maxPriceText.visibility = maxPriceVisibility
            priceRangeSeparator.visibility = maxPriceVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(minPriceText, formattedMinPrice)
            minPriceText.visibility = minPriceVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, formattedFinalPrice)
            priceText.visibility = priceVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(oldPriceText, formattedPrice)
            oldPriceText.visibility = oldPriceVisibility
        }
        if ((flag1 and 0xa00L) != 0L) {
            BindingAdapterUtils.setTiledBackgroundImageUrl(backgroundImage, image)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, label)
            BindingAdapterUtils.setBackgroundColor(carouselLayout, color)
            viewAllButton.visibility = viewAllVisibility
        }
        // A tile is shown or hidden together with its divider. A null product is still passed, so
        // the tile clears its own views.
        if ((flag1 and 0xa20L) != 0L) {
            discountDivider.visibility = product3Visibility
            infoContainer.visibility = product3Visibility
            itemGridFirst.setProductTile(product3)
        }
        // The hide-price config is shared with all four included tiles so they hide prices by the
        // same rules as the main tile.
        if ((flag1 and 0xc00L) != 0L) {
            itemGridFirst.setHidePriceConfig(config)
            itemGridSecond.setHidePriceConfig(config)
            priceContainer.visibility = priceContainerVisibility
            priceLayout.setHidePriceConfig(config)
            specialPriceLayout.setHidePriceConfig(config)
        }
        if ((flag1 and 0x880L) != 0L) {
            itemGridFirst.setHandler(vm)
            itemGridSecond.setHandler(vm)
            priceLayout.setHandler(vm)
            specialPriceLayout.setHandler(vm)
        }
        if ((flag1 and 0xa10L) != 0L) {
            itemGridSecond.root.visibility = product4Visibility
            itemGridSecond.setProductTile(product4)
            priceDivider.visibility = product4Visibility
        }
        if ((flag1 and 0xa08L) != 0L) {
            wishlistIcon.visibility = product1Visibility
            specialPriceLayout.root.visibility = product1Visibility
            specialPriceLayout.setProductTile(product1)
        }
        if ((flag1 and 0xa40L) != 0L) {
            priceLayout.setProductTile(product0)
        }
        // Runs any pending bindings in the included tiles after their values were set above, so
        // they update in the same pass as the main layout.
        executeBindingsOn(priceLayout)
        executeBindingsOn(specialPriceLayout)
        executeBindingsOn(itemGridFirst)
        executeBindingsOn(itemGridSecond)
    }

    companion object {
        /**
         * Describes 31 bound views. Views 4 and 0x18 each contain two included product grid
         * layouts, and the array positions given for these are where mapBindings stores their
         * bindings.
         */
        private val mIncludes = ViewDataBinding.IncludedLayouts(31).also {
            it.setIncludes(
                4,
                arrayOf(
                    "item_product_grid_view", "item_product_grid_view"
                ),
                intArrayOf(26, 27),
                intArrayOf(
                    R.layout.item_product_grid_view, R.layout.item_product_grid_view
                ),
            )
            it.setIncludes(
                0x18,
                arrayOf("item_product_grid_view", "item_product_grid_view"),
                intArrayOf(28, 29),
                intArrayOf(
                    R.layout.item_product_grid_view, R.layout.item_product_grid_view
                ),
            )
        }
        /**
         * carousel_heading has no binding tag, so it is found by its id and stored at position 30.
         */
        private val mViewsWithIds = SparseIntArray().also {
            it.put(R.id.carousel_heading, 30)
        }
    }

    /**
     * mapBindings walks the view tree once and returns the 31 views and included bindings by
     * position. The private constructor then takes them from that array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 31, mIncludes, mViewsWithIds
        )
    )

    /**
     * The 7 passed to the superclass is the number of observable slots, which matches indices 0 to
     * 6 in onFieldChange. Each view is taken from the array and cast to the type its layout must
     * have.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, parts: Array<Any?>) : super(
        bindingComponent, root, 7, parts[0x15] as AppCompatTextView?, parts[0x0a] as AppCompatTextView?, parts[1] as ImageView?, parts[0x1e] as LinearLayout?, parts[2] as TextView?, parts[0] as ConstraintLayout?, parts[0x16] as AppCompatTextView?, parts[0x0b] as LinearLayoutCompat?, parts[9] as AppCompatTextView?, parts[0x1a] as ProductTileBinding5?, parts[0x1b] as ProductTileBinding5?, parts[0x11] as TextView?, parts[8] as ZoomImageView?, parts[0x14] as AppCompatTextView?, parts[0x10] as TextView?, parts[0x0f] as TextView?, parts[0x0e] as TextView?, parts[0x0c] as TextView?, parts[0x0d] as TextView?, parts[0x12] as LottieAnimationView?
    ) {
        // Clearing the tags that mapBindings used to find these views frees them for other code,
        // after the views are kept as fields.
        addToCartButton.setTag(null)
        stockStatusText.setTag(null)
        backgroundImage.setTag(null)
        titleText.setTag(null)
        carouselLayout.setTag(null)
        hidePrice = parts[0x13] as Button
        hidePrice.setTag(null)
        discountDivider = parts[0x17] as View
        discountDivider.setTag(null)
        infoContainer = parts[0x18] as LinearLayout
        infoContainer.setTag(null)
        itemGridFirst = parts[0x1c] as ProductTileBinding5
        // Marks the included binding as contained in this one, so it is linked to this binding's
        // lifecycle.
        setContainedBinding(itemGridFirst)
        itemGridSecond = parts[0x1d] as ProductTileBinding5
        setContainedBinding(itemGridSecond)
        priceDivider = parts[0x19] as View
        priceDivider.setTag(null)
        viewAllButton = parts[3] as MaterialButton
        viewAllButton.setTag(null)
        wishlistDivider = parts[4] as LinearLayout
        wishlistDivider.setTag(null)
        wishlistIcon = parts[5] as View
        wishlistIcon.setTag(null)
        mainProductDivider = parts[6] as View
        mainProductDivider.setTag(null)
        mainProductLayout = parts[7] as RelativeLayout
        mainProductLayout.setTag(null)
        newLabel.setTag(null)
        priceContainer.setTag(null)
        discountText.setTag(null)
        setContainedBinding(priceLayout)
        setContainedBinding(specialPriceLayout)
        groupedPriceText.setTag(null)
        productImage.setTag(null)
        productName.setTag(null)
        maxPriceText.setTag(null)
        priceRangeSeparator.setTag(null)
        minPriceText.setTag(null)
        priceText.setTag(null)
        oldPriceText.setTag(null)
        wishlistAnimation.setTag(null)
        // Storing this object on the root under the dataBinding id lets the view be mapped back to
        // its binding later.
        root.setTag(R.id.dataBinding, this)

        // Callback ids match the cases in onItemClick: 1 is View All, 2 the main layout, 3 the
        // product image, 4 the wishlist animation, 5 hidePrice and 6 add to cart.
        mCallback3 = ItemClickListener(this, 3)
        mCallback4 = ItemClickListener(this, 4)
        mCallback5 = ItemClickListener(this, 5)
        mCallback1 = ItemClickListener(this, 1)
        mCallback6 = ItemClickListener(this, 6)
        mCallback2 = ItemClickListener(this, 2)
        // Forces a first full binding pass, because every mask includes the 0x800 bit.
        invalidateAll()
    }

    /**
     * Also reports true while any of the four included tiles still has work, even if this
     * binding's own mask is clear.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { _dirtyFlags != 0L } ||
            priceLayout.hasPendingBindings() ||
            specialPriceLayout.hasPendingBindings() ||
            itemGridFirst.hasPendingBindings() ||
            itemGridSecond.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of adding to it. 2048 is enough because every mask in
            // executeBindings includes the 0x800 bit.
            _dirtyFlags = 2048L
        }
        // The included tiles are invalidated as well, so a full refresh here also refreshes their
        // contents before requestRebind schedules the pass.
        priceLayout.invalidateAll()
        specialPriceLayout.invalidateAll()
        itemGridFirst.invalidateAll()
        itemGridSecond.invalidateAll()
        requestRebind()
    }

    /**
     * The index is the slot given to updateRegistration, and the slot's bit is 1 shifted by that
     * index. Only a change reported with field id 0 sets the bit and returns true. Any other field
     * id, or any unknown slot, returns false and changes nothing.
     */
    override fun onFieldChange(index: Int, any: Any?, something: Int): Boolean = when (index) {
        0 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            true
        } else false

        1 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            true
        } else false

        2 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            true
        } else false

        3 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            true
        } else false

        4 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
            }
            true
        } else false

        5 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
            true
        } else false

        6 -> if (something == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x40L
            }
            true
        } else false
        else -> false
    }
}
