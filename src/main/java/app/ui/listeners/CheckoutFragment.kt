/*
 * Runs the shipping step of a checkout inside CheckoutActivity: it fetches the customer's
 * addresses, picks one as the billing address, fetches shipping methods for it and, once methods
 * are shown, fetches the checkout's extra fields and builds a form for them. Control runs
 * loadAddressInfo → AddressInfoSubscriber → selectBillingAddress → loadShippingMethods →
 * ShippingMethodsSubscriber → displayShippingMethods → loadAttributes (only while
 * attributeResponse is null) → AttributesSubscriber → renderAttributes. The three nested
 * subscribers turn the activity's loading flag off, and on failure they show a dialog offering
 * try-again or dismiss. Each field writes its current value into attributeValues through
 * putAttributeValue. onActivityResult feeds in results from the address editor and from file
 * pickers.
 */
package app.ui.listeners

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.MultiSelectAdapter
import app.ui.adapter.MultiSelectImageAdapter
import app.ui.adapter.RadioImageAdapter
import app.ui.adapter.RadioVerticalAdapter
import app.ui.handlers.CheckoutAddressFlow
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver
import common.support.BindingViewHelper
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import app.databinding.ActionFooterBindingBase
import app.databinding.CheckoutShippingBinding
import app.databinding.DateFieldBinding
import app.databinding.EditFieldBindingBase
import app.databinding.FormFieldBase
import app.databinding.MultiselectInputBinding
import app.databinding.RecyclerListBinding2
import app.databinding.ShippingMethodBindingBase
import app.databinding.SpinnerBinding
import app.databinding.RichTextFieldBinding
import app.databinding.TextRecyclerBinding
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.checkout.AttributesData
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel
import com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel
import com.lorvilia.mobikul.models.checkout.Method
import com.lorvilia.mobikul.models.checkout.ShippingMethod
import com.lorvilia.mobikul.models.checkout.ShippingMethodsModel
import com.lorvilia.mobikul.models.user.AddressDetailsData
import com.lorvilia.mobikul.models.user.OptionsModel
import com.lorvilia.mobikul.network.ApiDetails
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * The fragment must be hosted by CheckoutActivity, because its methods and the nested subscribers
 * cast context to that type. In Kotlin that cast throws when the host is another type, or when the
 * fragment is detached and context is null.
 */
class CheckoutFragment : BaseFragment() {

    /**
     * Created in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * Besides the views, it carries the step's shared state: addressInfo (the addresses, the
     * chosen address and the chosen shipping method), shippingMethods, shippingCode and
     * checkoutViewModel. Several methods here read these with !!, so they expect them to be set
     * already.
     */
    lateinit var mContentViewBinding: CheckoutShippingBinding
    /**
     * Latest successful attributes response. While it is null, every display of shipping methods
     * asks for the attributes again. onViewCreated resets it so that a new view gets its fields
     * built.
     */
    var attributeResponse: GetAttributeResponseModel? = null
    /**
     * Written by renderAttributes, with the same fixed value for every attribute it renders.
     */
    var moduleName: String? = null

    /**
     * Turns on the activity's loading state and asks the server for the address info of the
     * current store, customer token and quote. Through subscribeOn the request runs on the IO
     * scheduler, and observeOn delivers the response on the main thread to AddressInfoSubscriber,
     * which turns loading off again. Called when the view is created, and when the address editor
     * returns without an address for a user who is not a guest.
     */
    fun loadAddressInfo() {
        (context as CheckoutActivity).mContentViewBinding.setLoading(true)
        // The local name shadows the fragment's context property, so the AppSharedPref calls below
        // receive the activity.
        val context = context as CheckoutActivity
        // The !! throws if ApiClient has no client yet; the same holds in the two other load
        // methods.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getCheckoutAddressInfo(
                AppSharedPref.getStoreId(context),
                AppSharedPref.getCustomerToken(context),
                AppSharedPref.getQuoteId(context)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddressInfoSubscriber(this, this.context))
    }

    /**
     * Fetches the checkout's extra field definitions for the store only, with no customer token or
     * quote, so guests and customers send the same request. Within this class its only caller is
     * displayShippingMethods, and the result goes to AttributesSubscriber.
     */
    fun loadAttributes() {
        (context as CheckoutActivity).mContentViewBinding.setLoading(true)
        val context = context as CheckoutActivity
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getCheckoutGetAttribute(
                AppSharedPref.getStoreId(context)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AttributesSubscriber(this, this.context))
    }

    /**
     * Asks for the shipping methods of the address JSON that addressInfo builds, together with the
     * store, token, quote and currency. It also tells the server whether the buyer is a signed-in
     * customer or a guest. addressInfo must already be set by AddressInfoSubscriber, otherwise the
     * !! throws. Every call comes through selectBillingAddress, so each change of address
     * refetches the methods.
     */
    fun loadShippingMethods() {
        (context as CheckoutActivity).mContentViewBinding.setLoading(true)
        val context = context as CheckoutActivity

        val address = mContentViewBinding.addressInfo!!.getNewAddressJson()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getShippingMethods(
                AppSharedPref.getStoreId(context),
                AppSharedPref.getCustomerToken(context),
                AppSharedPref.getQuoteId(context),
                AppSharedPref.getCurrencyCode(context),
                if (AppSharedPref.isLoggedIn(context)) "customer" else "guest",
                address
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ShippingMethodsSubscriber(this, this.context))
    }

    /** The dismiss button of the step's error dialogs (DismissFListenerAlt): the checkout ends. */
    fun onAlertClosed() {
        // activity is null once the fragment is detached, and then nothing happens.
        activity?.finish()
    }

    /**
     * Receives the address info response. It keeps the fragment so it can reach its binding and
     * methods. The context passed in must be the CheckoutActivity, because the constructor casts
     * it for ApiObserver.
     */
    class AddressInfoSubscriber(
        private val checkoutFragment: CheckoutFragment, context: Context?
    ) : ApiObserver<CheckoutAddressInfoResponseModel>(context as CheckoutActivity, true) {

        override fun onNext(checkoutAddressInfoResponseModel: CheckoutAddressInfoResponseModel) {
            // The base class handles the response first; only then is the activity's loading state
            // turned off and the result applied.
            super.onNext(checkoutAddressInfoResponseModel)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)

            if (checkoutAddressInfoResponseModel.success) {

                // The response becomes addressInfo, and every later step reads and changes that
                // same object.
                checkoutFragment.mContentViewBinding.setAddressInfo(checkoutAddressInfoResponseModel)

                // The address the user entered earlier is read back from shared preferences and
                // marked as both the default billing and the default shipping address.
                checkoutFragment.mContentViewBinding.addressInfo!!.newAddressData = AppSharedPref.getCustomerCachedNewAddress(checkoutFragment.requireContext())
                checkoutFragment.mContentViewBinding.addressInfo!!.newAddressData?.isDefaultBilling = true
                checkoutFragment.mContentViewBinding.addressInfo!!.newAddressData?.isDefaultShipping = true
                // A cached address counts only when it has a first name. It is then offered as an
                // extra entry with id "new" at the end of the list: two saved addresses plus a
                // cached one give three entries, the last being "new". If addressData is null the
                // safe call adds nothing, while hasNewAddress is still set.
                if (checkoutFragment.mContentViewBinding.addressInfo!!.newAddressData?.firstname.isNullOrEmpty().not()) {

                    checkoutFragment.mContentViewBinding.addressInfo!!.hasNewAddress = true
                    val billingShippingAddress = BillingShippingAddress()
                    billingShippingAddress.id = "new"
                    billingShippingAddress.value = checkoutFragment.mContentViewBinding.addressInfo!!.newAddressData?.formattedAddress
                    checkoutFragment.mContentViewBinding.addressInfo!!.addressData?.add(billingShippingAddress)
                }
                // The first entry is always chosen, which starts the shipping-methods request.
                // With saved addresses that is the first saved one; with only the cached address
                // it is the "new" entry. An empty or null list starts no request, so neither
                // shipping methods nor extra fields appear.
                if (checkoutFragment.mContentViewBinding.addressInfo!!.addressData.isNullOrEmpty().not()) {
                    checkoutFragment.mContentViewBinding.addressInfo!!.addressData?.get(0)?.let { checkoutFragment.selectBillingAddress(billingAddress = it) }
                }
                // Replaces the ScrollToggleListener set in onViewCreated, since a view keeps only
                // one scroll-change listener. showShippingMethods becomes true once the scroll
                // passes the top of the summary container. With the container's top at 800 px, a
                // scrollY of 900 gives true and 700 gives false.
                checkoutFragment.mContentViewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                    checkoutFragment.mContentViewBinding.showShippingMethods = checkoutFragment.mContentViewBinding.summaryContainer.top < checkoutFragment.mContentViewBinding.scrollView.scrollY
                }
            } else {
                val context = checkoutFragment.context as CheckoutActivity
                // Try again signs a customer who no longer exists out and goes home, and otherwise
                // repeats the same request. Dismiss ends the checkout activity.
                AlertDialogHelper.showNewCustomDialog(context, checkoutFragment.getString(R.string.error), checkoutAddressInfoResponseModel.message, false, checkoutFragment.getString(R.string.try_again), CheckoutErrorDismissListener(checkoutAddressInfoResponseModel, checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissFListenerAlt(checkoutFragment))
            }
        }

        /**
         * Transport or parsing failures end up here instead of in onNext. The message comes from
         * NetworkHelper, and try-again goes to DismissAndRefreshListener2 rather than to the
         * listener used for a failed response.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)
            AlertDialogHelper.showNewCustomDialog(checkoutFragment.context as CheckoutActivity, checkoutFragment.getString(R.string.error), NetworkHelper.getErrorMessage(checkoutFragment.context as CheckoutActivity, e), false, checkoutFragment.getString(R.string.try_again), DismissAndRefreshListener2(checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissFListenerAlt(checkoutFragment))
        }
    }

    /**
     * Receives the shipping methods for the chosen address and draws them.
     */
    class ShippingMethodsSubscriber(
        private val checkoutFragment: CheckoutFragment,
        context: Context?
    ) : ApiObserver<ShippingMethodsModel>(context as CheckoutActivity, true) {

        override fun onNext(shippingMethodsModel: ShippingMethodsModel) {
            super.onNext(shippingMethodsModel)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)
            if (shippingMethodsModel.success) {
                // The methods must be stored on the binding before displayShippingMethods runs,
                // because it reads them from there with !!.
                checkoutFragment.mContentViewBinding.setShippingMethods(shippingMethodsModel)
                checkoutFragment.displayShippingMethods()
            } else {
                val context = checkoutFragment.context as CheckoutActivity
                // For a failed response, try-again goes to ShippingMethodClearListener and dismiss
                // goes to DismissFListenerAlt.
                AlertDialogHelper.showNewCustomDialog(context, checkoutFragment.getString(R.string.error), shippingMethodsModel.message, false, checkoutFragment.getString(R.string.try_again), ShippingMethodClearListener(checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissFListenerAlt(checkoutFragment))
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)
            // A transport failure uses ConfirmDismissListener for try-again instead.
            AlertDialogHelper.showNewCustomDialog(checkoutFragment.context as CheckoutActivity, checkoutFragment.getString(R.string.error), NetworkHelper.getErrorMessage(checkoutFragment.context as CheckoutActivity, e), false, checkoutFragment.getString(R.string.try_again), ConfirmDismissListener(checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissFListenerAlt(checkoutFragment))
        }
    }

    /**
     * Receives the extra field definitions and builds their views in the two areas of the step.
     */
    class AttributesSubscriber(
        private val checkoutFragment: CheckoutFragment,
        context: Context?
    ) : ApiObserver<GetAttributeResponseModel>(context as CheckoutActivity, true) {

        override fun onNext(getAttributeResponseModel: GetAttributeResponseModel) {
            super.onNext(getAttributeResponseModel)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)
            if (getAttributeResponseModel.success) {
                // Storing the response here is what stops displayShippingMethods from requesting
                // the fields again on the next address change.
                checkoutFragment.attributeResponse = getAttributeResponseModel
                // The shipping step's field areas show once the checkout's fields are known.
                AppSharedPref.setGetAttributeResponseData(checkoutFragment.requireContext(), getAttributeResponseModel)
                // invalidateAll marks every expression of the binding dirty and schedules a
                // rebind, so bound views are refreshed from the binding's current variables.
                checkoutFragment.mContentViewBinding.invalidateAll()
                if (getAttributeResponseModel.attributesList.isNullOrEmpty().not()) {
                    if (checkoutFragment.attributeResponse?.attributesList?.size!! > 0) {
                        // Each group names its area in English or Spanish. Shipping-address groups
                        // are built into addressLayout and shipping-method groups into
                        // summaryContainer; any other area is skipped. renderAttributes clears its
                        // container first, so if two groups name the same area, only the fields of
                        // the later group remain.
                        for (attributeData in checkoutFragment.attributeResponse?.attributesList!!) {
                            when (attributeData.placeArea) {
                                "Shipping Address", "Dirección de envío" -> checkoutFragment.renderAttributes(attributeData.attributes, checkoutFragment.mContentViewBinding.addressLayout)
                                "Shipping Methods", "Métodos de envío" -> checkoutFragment.renderAttributes(attributeData.attributes, checkoutFragment.mContentViewBinding.summaryContainer)
                            }
                        }
                    }
                }
            } else {
                val context = checkoutFragment.context as CheckoutActivity
                // For a failed response, try-again goes to CancelDialogListener and dismiss goes
                // to DismissOnlyListener.INSTANCE. This differs from the other dialogs of this
                // step, whose dismiss goes to DismissFListenerAlt.
                AlertDialogHelper.showNewCustomDialog(context, checkoutFragment.getString(R.string.error), getAttributeResponseModel.message, false, checkoutFragment.getString(R.string.try_again), CancelDialogListener(checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissOnlyListener.INSTANCE)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).mContentViewBinding.setLoading(false)
            // A transport failure also retries through CancelDialogListener, but dismissing here
            // goes to DismissFListenerAlt.
            AlertDialogHelper.showNewCustomDialog(checkoutFragment.context as CheckoutActivity, checkoutFragment.getString(R.string.error), NetworkHelper.getErrorMessage(checkoutFragment.context as CheckoutActivity, e), false, checkoutFragment.getString(R.string.try_again), CancelDialogListener(checkoutFragment), checkoutFragment.getString(R.string.dismiss), DismissFListenerAlt(checkoutFragment))
        }
    }

    /**
     * Rows of the current shipping methods that can be chosen; displayShippingMethods rebuilds
     * this list each time. Rows carrying an error are left out, so a tap on another row never
     * re-enables them.
     */
    private val shippingMethodViews = ArrayList<View>()

    /**
     * A tapped row's tag is its method code. The code is written to shippingCode and to
     * addressInfo.selectedShippingMethod on each pass over the selectable rows, and every
     * selectable row is unselected and enabled again. The tapped row is then selected, checked and
     * disabled. A disabled view does not fire click listeners, so tapping the chosen row again
     * does nothing until another row is picked.
     */
    private val shippingMethodClickListener = View.OnClickListener { view ->
        for (shippingMethodView in shippingMethodViews) {
            mContentViewBinding.shippingCode = view.tag.toString()
            mContentViewBinding.addressInfo!!.selectedShippingMethod = view.tag.toString()
            shippingMethodView.isSelected = false
            shippingMethodView.findViewById<View>(R.id.container)!!.isEnabled = true
            shippingMethodView.isEnabled = true
            shippingMethodView.findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isChecked = false
            shippingMethodView.findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isEnabled = true
        }
        view.isSelected = true
        view.findViewById<View>(R.id.container)!!.isEnabled = false
        view.isEnabled = false
        view.findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isEnabled = false
        view.findViewById<AppCompatRadioButton>(R.id.radio_button)!!.isChecked = true
    }

    /**
     * Rebuilds the shipping list from binding.shippingMethods: for each carrier group it adds a
     * title text, then one inflated row per method, with an error line under any row that carries
     * one. Clearing the group and shippingMethodViews first keeps rows from an earlier response
     * off the screen and out of the tap handling.
     */
    private fun displayShippingMethods() {
        mContentViewBinding.shippingMethodRg.removeAllViews()
        shippingMethodViews.clear()
        var isMethodSelected = false
        for (shippingMethod: ShippingMethod in mContentViewBinding.shippingMethods!!.shippingMethods) {
            val view = TextView(context)
            view.text = shippingMethod.title
            // Padding and margins are plain pixel values, not scaled for screen density.
            view.setPadding(0, 20, 0, 0)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_400))
            view.typeface = TypefaceUtils.load(requireActivity().assets, "fonts/Montserrat-SemiBold.ttf")
            view.textSize = 14f
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(15, 40, 0, 0)
            view.layoutParams = params
            mContentViewBinding.shippingMethodRg.addView(view)
            for (i in shippingMethod.method.indices) {
                val binding: ShippingMethodBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_checkout_shipping_method, mContentViewBinding.shippingMethodRg, false)
                // Each element of method is cast to Method; an element of another type makes the
                // cast throw.
                binding.setMethod(shippingMethod.method[i] as Method?)
                // Both the row and its radio button carry the method code. The row's tag drives
                // the click listener, and the radio's tag is matched against the saved selection
                // below.
                binding.root.tag = (shippingMethod.method[i] as Method).code
                binding.radioButton.tag = (shippingMethod.method[i] as Method).code
                binding.root.setOnClickListener(shippingMethodClickListener)

                // A method with an error is not among the rows a tap enables again.
                if ((shippingMethod.method[i] as Method).error.isEmpty()) {
                    shippingMethodViews.add(binding.root)
                }
                mContentViewBinding.shippingMethodRg.addView(binding.root)

                // A method with a non-empty error stays visible, but its container and radio
                // button are disabled and the error text follows it in red at 12sp.
                if ((shippingMethod.method[i] as Method).error.isNotEmpty()) {
                    binding.container.isEnabled = false
                    binding.radioButton.isEnabled = false
                    val errorView = TextView(context)
                    errorView.text = (shippingMethod.method[i] as Method).error
                    errorView.textSize = 12f
                    errorView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_light))
                    mContentViewBinding.shippingMethodRg.addView(errorView)
                }
                // A previously chosen method that is still offered is checked again. Only the
                // radio button is checked; the row is not selected or disabled the way a tap would
                // do it. With a saved code A and rows A and B, row A's radio is checked and
                // isMethodSelected becomes true.
                if (mContentViewBinding.addressInfo!!.selectedShippingMethod.isNullOrEmpty().not() && binding.radioButton.tag == mContentViewBinding.addressInfo!!.selectedShippingMethod) {
                    binding.radioButton.isChecked = true
                    isMethodSelected = true
                }
            }
        }
        // When no row matches, for example after an address change drops the chosen method, the
        // saved selection is cleared to an empty string.
        if (!isMethodSelected) {
            mContentViewBinding.addressInfo!!.selectedShippingMethod = ""
        }
        // Attributes are fetched only until a response has been stored, so redisplaying shipping
        // methods keeps the fields already built and their values.
        if (attributeResponse == null) {
            loadAttributes()
        }
    }

    /**
     * Makes the given entry the chosen address and hands addressInfo to the binding again, so
     * bound views reflect the choice. It then refetches shipping methods for that address. Callers
     * are AddressInfoSubscriber, onActivityResult and the address-list result listener.
     */
    fun selectBillingAddress(billingAddress: BillingShippingAddress) {
        mContentViewBinding.addressInfo!!.selectedAddressData = billingAddress
        mContentViewBinding.setAddressInfo(mContentViewBinding.addressInfo!!)
        loadShippingMethods()
    }

    /**
     * Replaces the contents of one container with a view per attribute, chosen by inputType, and
     * writes an initial value for each attribute into attributeValues. Each view's root is tagged
     * with the attribute code (the multiselect kind uses its label instead), which lets code find
     * the field with findViewWithTag. A null or empty list leaves the container empty, and an
     * inputType not listed gets no view and no value. Entries in attributeValues are never removed
     * here, so values from earlier renders stay in the map.
     */
    private fun renderAttributes(attributes: ArrayList<AttributesData>?, layoutCustomerAttribute: LinearLayoutCompat) {
        layoutCustomerAttribute.removeAllViews()
        if (attributes != null && attributes.isNotEmpty()) {
            for (attributesData in attributes) {
                moduleName = "amasty_checkout"
                when (attributesData.inputType) {

                    "file" -> {

                        // Views are inflated without a parent and added at once, so the fields
                        // appear in list order.
                        val fileAttributeView = DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, null, false)
                        layoutCustomerAttribute.addView(fileAttributeView.root)

                        fileAttributeView.priceText.visibility = View.VISIBLE
                        // Required fields get their label built by BindingViewHelper with a "*"
                        // mark; others show the plain label. The same split recurs in the other
                        // kinds.
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", fileAttributeView.titleText)
                        } else {
                            fileAttributeView.titleText.text = attributesData.frontendLabel
                        }
                        fileAttributeView.root.tag = attributesData.attributeCode
                        // Only a non-null default is shown and stored. Without one, the field has
                        // no entry in attributeValues until a file is chosen.
                        attributesData.defaultValue?.let { defaultValue ->
                            fileAttributeView.subtitleText.text = defaultValue ?: ""
                            putAttributeValue(attributesData.attributeCode!!, attributesData.defaultValue!!)
                        }

                        // The price text is reused to show the allowed file types, or nothing when
                        // none are given.
                        fileAttributeView.priceText.text = (attributesData.allowedFileTypes ?: "")
                        // The listener receives the binding through a Ref.ObjectRef holder rather
                        // than directly.
                        fileAttributeView.button.setOnClickListener(FilePickerClickListener(this, Ref.ObjectRef<ActionFooterBindingBase>().apply { element = fileAttributeView }))
                    }

                    "image" -> {

                        // Built like the file kind, except that the button opens
                        // ImagePickClickListener.
                        val fileAttributeView = DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, null, false)
                        layoutCustomerAttribute.addView(fileAttributeView.root)

                        fileAttributeView.priceText.visibility = View.VISIBLE
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", fileAttributeView.titleText)
                        } else {
                            fileAttributeView.titleText.text = attributesData.frontendLabel
                        }
                        fileAttributeView.root.tag = attributesData.attributeCode
                        fileAttributeView.priceText.visibility = View.VISIBLE
                        attributesData.defaultValue?.let { defaultValue ->
                            fileAttributeView.subtitleText.text = defaultValue ?: ""
                            putAttributeValue(attributesData.attributeCode!!, attributesData.defaultValue!!)
                        }
                        fileAttributeView.priceText.text = (attributesData.allowedFileTypes ?: "")

                        fileAttributeView.button.setOnClickListener(ImagePickClickListener(this, Ref.ObjectRef<ActionFooterBindingBase>().apply { element = fileAttributeView }))
                    }

                    "boolean" -> {
                        // A yes/no field shown as a dropdown of three entries: the placeholder at
                        // DEFAULT_INDEX, then yes at position 1 and no at position 2.
                        val dropDownLayout = DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, null, false)
                        layoutCustomerAttribute.addView(dropDownLayout.root)

                        val spinnerData = ArrayList<String>()
                        spinnerData.add(getString(R.string._please_select_))
                        spinnerData.add(getString(R.string.yes))
                        spinnerData.add(getString(R.string.no))
                        dropDownLayout.spinner.adapter = ArrayAdapter(context as CheckoutActivity, android.R.layout.simple_spinner_dropdown_item, spinnerData)
                        dropDownLayout.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                                // Position DEFAULT_INDEX is the "please select" placeholder and
                                // stores nothing; yes stores "1" and no "0".
                                if (position != DEFAULT_INDEX) {
                                    putAttributeValue(attributesData.attributeCode!!, if (position == 1) "1" else "0")
                                } else {
                                    putAttributeValue(attributesData.attributeCode!!, "")
                                }
                            }

                            // With nothing selected, the field's value is emptied.
                            override fun onNothingSelected(parentView: AdapterView<*>) {
                                putAttributeValue(attributesData.attributeCode!!, "")
                            }
                        }
                        dropDownLayout.root.tag = attributesData.attributeCode
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", dropDownLayout.titleText)
                        } else {
                            dropDownLayout.titleText.text = attributesData.frontendLabel
                        }
                        // The stored value starts empty; the attribute's default is not applied to
                        // this kind.
                        putAttributeValue(attributesData.attributeCode!!, "")
                    }

                    "date", "datetime" -> {

                        // The date dialog opens on the current date, taken when the field is
                        // built.
                        val calendar = Calendar.getInstance()
                        val dateSelectionLayout = DataBindingUtil.inflate<DateFieldBinding>(layoutInflater, R.layout.layout_date_selction, null, false)
                        layoutCustomerAttribute.addView(dateSelectionLayout.root)
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", dateSelectionLayout.titleText)
                        } else {
                            dateSelectionLayout.titleText.text = attributesData.frontendLabel
                        }
                        dateSelectionLayout.root.tag = attributesData.attributeCode
                        // The default is only displayed. The stored value starts empty until
                        // AttributeDateSetListener receives a date.
                        dateSelectionLayout.dateText.text = attributesData.defaultValue
                        putAttributeValue(attributesData.attributeCode!!, "")
                        val dateSetListener = AttributeDateSetListener(calendar, attributesData, Ref.ObjectRef<DateFieldBinding>().apply { element = dateSelectionLayout }, this)

                        // One dialog is created per field when the field is rendered, and it is
                        // reused on every click of the date text.
                        val dialog = DatePickerDialog(context as CheckoutActivity, R.style.AlertDialogTheme, dateSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH))
                        dateSelectionLayout.dateText.setOnClickListener(OpenDatePickerButtonListener(Ref.ObjectRef<DatePickerDialog>().apply { element = dialog }))
                    }

                    "note" -> {

                        // Note fields are built exactly like the text fields below.
                        val parentLayout = DataBindingUtil.inflate<FormFieldBase>(layoutInflater, R.layout.layout_text, null, false)
                        layoutCustomerAttribute.addView(parentLayout.root)

                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", parentLayout.label)
                        } else {
                            parentLayout.label.text = attributesData.frontendLabel
                        }
                        parentLayout.root.tag = attributesData.attributeCode
                        // validateRules is required for this kind; a null value makes the !!
                        // throw.
                        applyInputValidation(parentLayout.tvValue, attributesData.validateRules!!.input_validation)
                        parentLayout.tvValue.setText(attributesData.defaultValue)
                        // The watcher is added after setText, so the default text does not reach
                        // it and the initial value is stored directly. That initial value is
                        // stored untrimmed, while later edits are stored trimmed. A default of "
                        // ab " is stored as " ab " until the user types.
                        putAttributeValue(attributesData.attributeCode!!, parentLayout.tvValue.text.toString())
                        parentLayout.tvValue?.addTextChangedListener(AttributeTextWatcher(attributesData.attributeCode!!))
                    }

                    "text" -> {

                        val parentLayout = DataBindingUtil.inflate<FormFieldBase>(layoutInflater, R.layout.layout_text, null, false)
                        layoutCustomerAttribute.addView(parentLayout.root)

                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", parentLayout.label)
                        } else {
                            parentLayout.label.text = attributesData.frontendLabel
                        }
                        parentLayout.root.tag = attributesData.attributeCode
                        applyInputValidation(parentLayout.tvValue, attributesData.validateRules!!.input_validation)
                        parentLayout.tvValue.setText(attributesData.defaultValue)
                        putAttributeValue(attributesData.attributeCode!!, parentLayout.tvValue.text.toString())
                        parentLayout.tvValue?.addTextChangedListener(AttributeTextWatcher(attributesData.attributeCode!!))
                    }

                    "checkboxes", "multiselect" -> {

                        // A checkbox list. Options with a null or blank label are skipped, and the
                        // comma-separated default marks the matching options as selected. A
                        // default of "3,5" against option values 3, 4 and 5 selects the first and
                        // the last. When options exist the default must be non-null, because the
                        // !! throws otherwise.
                        val checkBoxLayout = DataBindingUtil.inflate<MultiselectInputBinding>(layoutInflater, R.layout.layout_multiselect, null, false)
                        layoutCustomerAttribute.addView(checkBoxLayout.root)

                        checkBoxLayout.recyclerView.layoutManager = LinearLayoutManager(context as CheckoutActivity, RecyclerView.VERTICAL, false)
                        val checkBoxData = ArrayList<OptionsModel>()
                        if (attributesData.options.size > 0) {
                            for (i in attributesData.options.indices) {
                                if (attributesData.options[i]?.label != null && attributesData.options[i]?.label!!.isNotBlank()) {
                                    checkBoxData.add(attributesData.options[i])
                                }
                            }
                            putAttributeValue(attributesData.attributeCode!!, attributesData.defaultValue!!)
                            val listdefaultValueKisms: List<String> = attributesData.defaultValue!!.split(",")
                            if (listdefaultValueKisms.isNotEmpty()) {
                                for (i in checkBoxData.indices) {
                                    for (j in listdefaultValueKisms.indices) {
                                        if (checkBoxData[i].value == listdefaultValueKisms[j]) {
                                            checkBoxData[i].select = true
                                        }
                                    }
                                }
                            }
                        }
                        // MultiSelectAdapter.selectedValues is shared by every multiselect
                        // adapter, and it is emptied before each such field is built.
                        MultiSelectAdapter.selectedValues.clear()
                        checkBoxLayout.recyclerView.adapter = attributesData.attributeCode?.let {
                            MultiSelectAdapter(context as CheckoutActivity, checkBoxData, it)
                        }
                        // Each field keeps its own default until a box of it is ticked or cleared
                        // (FilterCheckListener), not the selection list that all of them share.
                        putAttributeValue(attributesData.attributeCode!!, attributesData.defaultValue ?: "")
                        if (attributesData.isRequired) {
                            checkBoxLayout.titleText.text = attributesData.frontendLabel
                        } else {
                            checkBoxLayout.titleText.text = attributesData.frontendLabel
                        }
                        // This kind is tagged with its label rather than its attribute code.
                        checkBoxLayout.root.tag = attributesData.frontendLabel!!
                    }

                    "select" -> {

                        // A dropdown of the option labels behind a placeholder; every label must
                        // be non-null.
                        val dropDownLayout = DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, null, false)
                        layoutCustomerAttribute.addView(dropDownLayout.root)

                        val spinnerData = ArrayList<String>()
                        // The "please select" entry at DEFAULT_INDEX comes before the options.
                        spinnerData.add(getString(R.string._please_select_))
                        attributesData.options?.let {
                            for (optionsModel in it) {
                                spinnerData.add(optionsModel.label!!)
                            }
                        }
                        dropDownLayout.spinner.adapter = ArrayAdapter(context as CheckoutActivity, android.R.layout.simple_spinner_dropdown_item, spinnerData)
                        dropDownLayout.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                                // Position p after the placeholder maps to options[p - 1]. With
                                // options labeled A (value 10) and B (value 20), choosing position
                                // 2 stores "20".
                                if (position != DEFAULT_INDEX) {
                                    putAttributeValue(attributesData.attributeCode!!, attributesData.options!![position - 1].value!!)
                                } else {
                                    putAttributeValue(attributesData.attributeCode!!, "")
                                }
                            }

                            // Losing the selection keeps the last stored value.
                            override fun onNothingSelected(parentView: AdapterView<*>) {
                            }
                        }
                        dropDownLayout.root.tag = attributesData.attributeCode
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", dropDownLayout.titleText)
                        } else {
                            dropDownLayout.titleText.text = attributesData.frontendLabel
                        }
                        putAttributeValue(attributesData.attributeCode!!, "")
                    }

                    "radios" -> {
                        // A single choice shown as a vertical list drawn by RadioVerticalAdapter
                        // from the attribute's options; the options must be non-null.
                        val checkBoxLayout = DataBindingUtil.inflate<RecyclerListBinding2>(layoutInflater, R.layout.layout_radio_btn_image, null, false)
                        layoutCustomerAttribute.addView(checkBoxLayout.root)
                        checkBoxLayout.recyclerView.layoutManager = LinearLayoutManager(context as CheckoutActivity, RecyclerView.VERTICAL, false)
                        checkBoxLayout.recyclerView.adapter = attributesData.attributeCode?.let {
                            RadioVerticalAdapter(context as CheckoutActivity, attributesData.options!!, it)
                        }
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", checkBoxLayout.title)
                        } else {
                            checkBoxLayout.title.text = attributesData.frontendLabel
                        }
                        checkBoxLayout.root.tag = attributesData.attributeCode
                        // No value until a row of this field is tapped (RadioVerticalAdapter.choose).
                        putAttributeValue(attributesData.attributeCode!!, "")
                    }

                    "multiselectimg" -> {
                        // A multiple choice over images, in a horizontal list drawn by
                        // MultiSelectImageAdapter; its value starts empty.
                        val checkBoxLayout = DataBindingUtil.inflate<TextRecyclerBinding>(layoutInflater, R.layout.layout_multiselect_image, null, false)
                        layoutCustomerAttribute.addView(checkBoxLayout.root)
                        checkBoxLayout.recyclerView.layoutManager = LinearLayoutManager(context as CheckoutActivity, RecyclerView.HORIZONTAL, false)
                        checkBoxLayout.recyclerView.adapter = attributesData.attributeCode?.let {
                            MultiSelectImageAdapter(context as CheckoutActivity, attributesData.options!!, it)
                        }
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", checkBoxLayout.titleText)
                        } else {
                            checkBoxLayout.titleText.text = attributesData.frontendLabel
                        }
                        checkBoxLayout.root.tag = attributesData.attributeCode
                        putAttributeValue(attributesData.attributeCode!!, "")
                    }

                    "selectimg" -> {
                        // A single choice over images, in a horizontal list drawn by
                        // RadioImageAdapter; its value starts empty.
                        val checkBoxLayout = DataBindingUtil.inflate<RecyclerListBinding2>(layoutInflater, R.layout.layout_radio_btn_image, null, false)
                        layoutCustomerAttribute.addView(checkBoxLayout.root)
                        checkBoxLayout.recyclerView.layoutManager = LinearLayoutManager(context as CheckoutActivity, RecyclerView.HORIZONTAL, false)
                        checkBoxLayout.recyclerView.adapter = attributesData.attributeCode?.let {
                            RadioImageAdapter(context as CheckoutActivity, attributesData.options!!, it)
                        }
                        if (attributesData.isRequired) {
                            BindingViewHelper.appendRequiredMark(attributesData, "*", checkBoxLayout.title)
                        } else {
                            checkBoxLayout.title.text = attributesData.frontendLabel
                        }
                        checkBoxLayout.root.tag = attributesData.attributeCode
                        putAttributeValue(attributesData.attributeCode!!, "")
                    }
                    "textarea" -> {
                        // a rich text editor is shown only when the validation rules ask for it
                        if (attributesData.validateRules?.input_validation?.contains("wysiwyg_enabled") == true) {
                            // The rich editor is tagged with the attribute code. The same code
                            // goes to its text listener and to its image-insert listener, so
                            // changes can be stored under it. Each toolbar button gets its own
                            // listener holding the editor. The stored value starts as the editor's
                            // current HTML, or empty when that is null.
                            val layoutParent = DataBindingUtil.inflate<RichTextFieldBinding>(layoutInflater, R.layout.text_input_with_editor, null, false)
                            layoutCustomerAttribute.addView(layoutParent.root)
                            if (attributesData.isRequired) {
                                layoutParent.labelText.text = attributesData.frontendLabel
                            } else {
                                layoutParent.labelText.text = attributesData.frontendLabel
                            }
                            layoutParent.root.tag = attributesData.attributeCode!!
                            val viewId = attributesData.attributeCode!!
                            val richEditor = layoutParent.child
                            richEditor.richEditor.tag = viewId
                            // Height 220 and font size 14 are passed straight to the editor.
                            richEditor.richEditor.setEditorHeight(220)
                            richEditor.richEditor.setEditorFontSize(14)
                            richEditor.richEditor.setEditorFontColor(Color.DKGRAY)
                            richEditor.richEditor.setPadding(10, 10, 10, 10)
                            richEditor.richEditor.setPlaceholder(getString(R.string.insert_text_here))
                            richEditor.richEditor.setOnTextChangeListener(EditorTextListener(this, viewId))
                            richEditor.undoButton.setOnClickListener(UndoClickListener(richEditor))
                            richEditor.redoButton.setOnClickListener(RedoListener(richEditor))
                            richEditor.boldButton.setOnClickListener(BoldListener(richEditor))
                            richEditor.italicButton.setOnClickListener(RichEditorItalicListener(richEditor))
                            richEditor.subscriptButton.setOnClickListener(SubscriptListener(richEditor))
                            richEditor.superscriptButton.setOnClickListener(RichEditorSuperscriptListener(richEditor))
                            richEditor.strikeThroughButton.setOnClickListener(RichEditorStrikeThroughListener(richEditor))
                            richEditor.underlineButton.setOnClickListener(UnderlineClickListener(richEditor))
                            richEditor.heading1Button.setOnClickListener(HeadingLevel1ListenerAlt(richEditor))
                            richEditor.heading2Button.setOnClickListener(RichEditorHeading2AltListener(richEditor))
                            richEditor.heading3Button.setOnClickListener(RichEditorHeading3Listener(richEditor))
                            richEditor.heading4Button.setOnClickListener(HeadingLevel4Listener(richEditor))
                            richEditor.heading5Button.setOnClickListener(HeadingFiveClickListener(richEditor))
                            richEditor.heading6Button.setOnClickListener(HeadingSixToolbarListener(richEditor))
                            richEditor.indentButton.setOnClickListener(IndentListenerAlt(richEditor))
                            richEditor.outdentButton.setOnClickListener(OutdentListener(richEditor))
                            richEditor.justifyLeftButton.setOnClickListener(JustifyLeftListener(richEditor))
                            richEditor.justifyRightButton.setOnClickListener(JustifyRightListener2(richEditor))
                            richEditor.justifyCenterButton.setOnClickListener(JustifyCenterClickListener(richEditor))
                            richEditor.bulletsButton.setOnClickListener(BulletsClickListener2(richEditor))
                            richEditor.numbersButton.setOnClickListener(NumbersListener(richEditor))
                            richEditor.imagePickButton.setOnClickListener(InsertImageClickListener(richEditor, this, viewId))
                            putAttributeValue(attributesData.attributeCode!!, richEditor.richEditor.html ?: "")
                        } else {
                            // A plain multi-line text field, used for a textarea whose rules do
                            // not ask for the editor.
                            val layoutParent = DataBindingUtil.inflate<EditFieldBindingBase>(layoutInflater, R.layout.text_input_without_editor, null, false)
                            layoutCustomerAttribute.addView(layoutParent.root)

                            if (attributesData.isRequired) {
                                BindingViewHelper.appendRequiredMark(attributesData, "*", layoutParent.label)
                            } else {
                                layoutParent.label.text = attributesData.frontendLabel
                            }
                            layoutParent.root.tag = attributesData.attributeCode

                            // A length limit is applied only when a non-empty validation rule
                            // exists. A max_text_length of 250 then caps input at 250 characters.
                            // Assigning filters replaces any filters the field already had.
                            if (attributesData.validateRules != null) {
                                if (attributesData.validateRules?.input_validation.isNullOrEmpty().not()) {
                                    applyInputValidation(layoutParent.input, attributesData.validateRules!!.input_validation)
                                    attributesData.validateRules?.let { validateRules ->
                                        val max_text_length = validateRules.max_text_length
                                        layoutParent.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_text_length))
                                    }
                                }
                            }
                            // Equal minimum and maximum line counts keep the field five lines
                            // tall.
                            layoutParent.input.maxLines = 5
                            layoutParent.input.minLines = 5
                            // Same order as the text fields: the default first, then the initial
                            // value stored untrimmed, then the watcher for trimmed edits.
                            layoutParent.input.setText(attributesData.defaultValue)
                            putAttributeValue(attributesData.attributeCode!!, layoutParent.input.text.toString())
                            layoutParent.input.addTextChangedListener(AttributeTextWatcher(attributesData.attributeCode!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the trimmed text of a field under its attribute code after every edit. As an inner
     * class it writes into this fragment's attributeValues. The code must be non-null whenever the
     * text changes.
     */
    inner class AttributeTextWatcher(var attributeCode: String?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            putAttributeValue(attributeCode!!, editable.toString().trim())
        }
    }

    /**
     * Sets a field's keyboard type from its rule name, and for the two letter-only kinds also the
     * accepted characters. "validate-url", null and any unknown rule leave the field as it is. The
     * alphanumeric kind accepts ASCII letters, digits and the dot; the alpha kind accepts ASCII
     * letters and spaces.
     */
    private fun applyInputValidation(editText: EditText, input_validation: String?) {
        when (input_validation) {
            "validate-url" -> {
            }
            "validate-email" -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            "validate-number" -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "validate-digits" -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "validate-alphanum" -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.")
            }
            "validate-alpha" -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.keyListener = DigitsKeyListener.getInstance(" abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ  ")
            }
        }
    }

    /**
     * The current value of each rendered field, keyed by attribute code. A later put for the same
     * code overwrites the earlier one, and every value this class writes is a String.
     */
    val attributeValues = HashMap<String?, Any?>()
    fun putAttributeValue(key: String, value: Any) {
        attributeValues[key] = value
    }

    /**
     * When either picking flag is true, onActivityResult hands every result other than the address
     * editor's to checkoutViewModel.handleCropResult, including a result with request code 201.
     */
    var isDocumentPicking = false
    var isImagePicking = false
    /** Whether the image being picked goes into a rich editor (uploaded at once). */
    var isRichEditorUpload = false
    /**
     * Cancelled results and results without data are ignored entirely. The when checks its cases
     * in order: the address editor's request code, then the two picking flags, then request code
     * 201; the first match wins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return
        }
        when {
            // The address editor returned an address. The optional submit JSON is kept, and the
            // address is stored and cached in shared preferences, where AddressInfoSubscriber
            // reads it on the next load.
            requestCode == AddEditAddressActivity.requestCode -> if (intent.hasExtra("addressData")) {
                if (intent.hasExtra("addressShippingSubmitData")) {
                    mContentViewBinding.addressInfo!!.additionalJsonData = intent.getStringExtra("addressShippingSubmitData")!!
                }
                mContentViewBinding.addressInfo!!.newAddressData = intent.getParcelableExtra<AddressDetailsData>("addressData")!!
                mContentViewBinding.addressInfo!!.newAddressData?.let { AppSharedPref.setCustomerCachedNewAddress(requireContext(), it) }
                // If the list already ends with the "new" entry, only its text is updated;
                // otherwise a "new" entry is appended. With [saved1, saved2], the first return
                // gives [saved1, saved2, new], and a second return rewrites the third entry in
                // place.
                if (mContentViewBinding.addressInfo!!.addressData.isNullOrEmpty().not() && mContentViewBinding.addressInfo!!.addressData?.get((mContentViewBinding.addressInfo!!.addressData?.size ?: 0) - 1)?.id == "new") {
                    mContentViewBinding.addressInfo!!.addressData?.get(mContentViewBinding.addressInfo!!.addressData!!.size - 1)?.value = mContentViewBinding.addressInfo!!.newAddressData?.formattedAddress
                } else {
                    val billingShippingAddress = BillingShippingAddress()
                    billingShippingAddress.id = "new"
                    billingShippingAddress.value = mContentViewBinding.addressInfo!!.newAddressData?.formattedAddress
                    mContentViewBinding.addressInfo!!.addressData?.add(billingShippingAddress)
                    mContentViewBinding.addressInfo!!.hasNewAddress = true
                }
                // The last entry, which is the new address, is then chosen, and that refetches
                // shipping methods.
                if (mContentViewBinding.addressInfo!!.addressData != null) {
                    mContentViewBinding.addressInfo!!.addressData?.get(mContentViewBinding.addressInfo!!.addressData!!.size - 1)?.let { selectBillingAddress(billingAddress = it) }
                }
            } else {
                // Without an address, a result marked as a guest user ends the checkout; any other
                // result reloads the address info.
                if (intent.hasExtra("isGuestUser")) {
                    (activity as CheckoutActivity).finish()
                } else {
                    loadAddressInfo()
                }
            }

            // Both picking flags pass the request code and the returned data to the view model's
            // handleCropResult.
            isDocumentPicking -> {
                mContentViewBinding.checkoutViewModel!!.handleCropResult(requestCode, intent)
            }

            isImagePicking -> {
                mContentViewBinding.checkoutViewModel!!.handleCropResult(requestCode, intent)
            }

            // a file chosen for a file or image attribute
            requestCode == 201 -> {
                val returnUri = intent.data
                val contentResolver = (activity as CheckoutActivity).contentResolver
                // Any failure while reading the chosen file, including a null uri, leaves the
                // attribute unchanged and shows an error.
                try {
                    // The name comes from the DISPLAY_NAME column, and use closes the cursor. An
                    // empty cursor does nothing. If the column is missing, getString throws and
                    // the catch below shows the error toast.
                    contentResolver.query(returnUri!!, null, null, null, null).use { returnCursor ->
                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        val fileName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        // MimeTypeMap.getFileExtensionFromUrl returns an empty string for names
                        // containing characters such as spaces, so the text after the last dot is
                        // used instead: "my scan.jpg" gives "jpg". A name without a dot yields the
                        // whole name, which matches no allowed type.
                        var extension: String? = MimeTypeMap.getFileExtensionFromUrl(fileName.toString())
                        if (extension.isNullOrEmpty()) {
                            extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
                        }
                        if (extension != null) {
                            // Matching is case-sensitive: "PDF" is not in the list, so it leads to
                            // the toast instead of being attached.
                            when (extension) {
                                "doc", "jpg", "pdf", "png", "zip", "docx", "jpeg" -> {
                                    attachFile(returnUri, fileName)
                                }
                                else -> {
                                    context?.let { ToastHelper.showToast(it, " " + getString(R.string.is_required)) }
                                }
                            }
                        }
                    }
                    }
                } catch (e: Exception) {
                    context?.let { ToastHelper.showToast(it, getString(R.string.error)) }
                }
            }
        }
    }

    /**
     * Attribute code of the file field that a pick belongs to. It must be set before the picker
     * result arrives, because attachFile uses it to name the entry and to find the field's view.
     */
    var pendingAttributeCode = ""
    /**
     * Picked files, at most one per attribute code, because attachFile removes any earlier entry
     * with the same code first.
     */
    private val selectedFiles = ArrayList<FileUri>()

    /**
     * The file is recorded before its name is shown. The field's view is searched for only inside
     * addressLayout. If no view with that tag, or no tv_filepath child, is found, the exception is
     * swallowed and the file stays recorded without a visible name.
     */
    private fun attachFile(uri: Uri?, fileName: String?) {
        try {
            // The field's earlier file, if any, is replaced.
            selectedFiles.removeAll { it.name == pendingAttributeCode }
            val fileUriAlt = FileUri()
            fileUriAlt.name = pendingAttributeCode
            fileUriAlt.uri = uri
            fileUriAlt.fileName = fileName ?: ""
            selectedFiles.add(fileUriAlt)
            mContentViewBinding.addressLayout.findViewWithTag<LinearLayoutCompat>(pendingAttributeCode).findViewById<AppCompatTextView>(R.id.tv_filepath)!!.text = fileName
        } catch (ignored: Exception) {
        }
    }

    /**
     * Inflates the step's layout and keeps the binding. This must run before any other method here
     * touches mContentViewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_info, container, false)
        return mContentViewBinding.root
    }

    /**
     * Sets up the action bar and header, the view model, the listeners and the address-list
     * result, then starts the chain with loadAddressInfo. The result listener is tied to the
     * view's lifecycle, so it is removed when the view is destroyed. A picked address is matched
     * by id in the current list, and an id that is not found is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as CheckoutActivity).supportActionBar?.title = getString(R.string.shipping)
        (context as CheckoutActivity).initSupportActionBar()

        (context as CheckoutActivity).mContentViewBinding.headerView.setBackgroundColor(ContextCompat.getColor(context as CheckoutActivity, R.color.divider_color))
        // CheckoutAddressFlow receives the fragment, and the layout and onActivityResult reach it
        // through the binding.
        mContentViewBinding.checkoutViewModel = CheckoutAddressFlow(this)
        // A new view has no fields drawn yet.
        attributeResponse = null
        // The bottom bar steps aside while the step scrolls down.
        mContentViewBinding.scrollView.setOnScrollChangeListener(ScrollToggleListener(this))
        // The address picked in the address list (CheckoutAddressFlow.showAddressList).
        parentFragmentManager.setFragmentResultListener("checkoutAddressList", viewLifecycleOwner) { _, result ->
            result.getParcelable<BillingShippingAddress>("selectedAddress")?.let { picked ->
                mContentViewBinding.addressInfo!!.addressData?.firstOrNull { it.id == picked.id }?.let { selectBillingAddress(it) }
            }
        }
        // A guest with no cached address (one without a first name) is sent to add one at once.
        // loadAddressInfo still runs below either way.
        if (!AppSharedPref.isLoggedIn(requireContext())) {
            if (AppSharedPref.getCustomerCachedNewAddress(requireContext()).firstname.isNullOrEmpty()) {
                mContentViewBinding.checkoutViewModel?.openAddAddress()
            }
        }
        loadAddressInfo()
    }

    companion object {
        /**
         * Position of the "please select" placeholder in both dropdown kinds.
         */
        const val DEFAULT_INDEX = 0
    }
}
