/*
 * Builds the review and payment step from its arguments and one getReviewsAndPayments request,
 * which callApi can repeat; a coupon change reruns it. Each reply replaces the model, the three
 * lists and the payment radio buttons, and keeps the chosen payment method only if the new reply
 * still offers it. The step's own fields come from attribute data saved in AppSharedPref. They are
 * laid into three areas by place and write their values into attributeMap by attribute code.
 * Results from the address list, the address editor, the web payment page and the image picker
 * come back through a fragment result listener and onActivityResult, and CheckoutPresenter, made
 * in onViewCreated, is shared by the binding, the file fields and those results.
 */
package app.ui.listeners

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionFooterBindingBase
import app.databinding.CheckoutReviewBinding2
import app.databinding.DateFieldBinding
import app.databinding.EditFieldBindingBase
import app.databinding.MultiselectInputBinding
import app.databinding.PriceDetailsBinding
import app.databinding.SpinnerBinding
import app.ui.adapter.AdditionalInfoAdapter2
import app.ui.adapter.MultiSelectAdapter
import app.ui.adapter.OrderReviewAdapter
import app.ui.handlers.CheckoutPresenter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.catalog.PriceDetailsItem
import com.lorvilia.mobikul.models.checkout.AttributesData
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel
import com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel
import com.lorvilia.mobikul.models.user.AddressDetailsData
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Checkout's review & payment step (fragment_payment_info): the order under review with its
 * totals, the shipping address and method, the billing address ("same as shipping" or another),
 * the payment methods, the discount code and the step's own fields; CheckoutPresenter places the
 * order. Arguments (CheckoutActivity.selectShippingMethod): "shippingMethod" (its code),
 * "checkoutAddressInfo" and "shippingMethodAdditionalData".
 */
class PaymentInfoFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The shop's payment page (WebPaymentActivity) for an order paid on the web. */
        const val WEB_PAYMENT_REQUEST_CODE = 1010
    }

    lateinit var mContentViewBinding: CheckoutReviewBinding2

    /**
     * Set in onViewCreated; the file fields and onActivityResult use it, so neither may run before
     * the view exists.
     */
    lateinit var checkoutPresenter: CheckoutPresenter

    /** The values of the step's own fields, by attribute code. */
    var attributeMap: HashMap<String, String>? = HashMap()

    /** The checkout form the step's fields are saved to. */
    var checkoutFormCode: String? = "amasty_checkout"

    /**
     * Set when a file field's button is tapped; nothing here resets it.
     */
    var isFileAttribute = false

    var isRichEditorUpload = false

    var couponApplied = false

    /**
     * Throws if read before onCreateView, since the binding is lateinit.
     */
    fun getBinding(): CheckoutReviewBinding2 = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_info, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view, before the binding and the file fields need it.
        checkoutPresenter = CheckoutPresenter(this)
        mContentViewBinding.setCheckoutHandler(checkoutPresenter)
        // A missing argument gives an empty address model rather than null.
        mContentViewBinding.setAddressInfo(requireArguments().getParcelable("checkoutAddressInfo") ?: CheckoutAddressInfoResponseModel())
        mContentViewBinding.productsReviewRv().layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.recyclerViewTwo.layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.recyclerViewOne.layoutManager = LinearLayoutManager(requireContext())
        // Each payment button's tag holds its method code; when no button is found for the id, the
        // selection becomes empty.
        mContentViewBinding.paymentGroup.setOnCheckedChangeListener { group, checkedId ->
            mContentViewBinding.reviewsAndPayments?.selectedPaymentMethod = group.findViewById<View>(checkedId)?.tag as? String ?: ""
        }
        // The billing address picked in the address list (CheckoutPresenter.openAddressFragment).
        parentFragmentManager.setFragmentResultListener("checkoutAddressList", viewLifecycleOwner) { _, result ->
            val addressInfo = mContentViewBinding.addressInfo ?: return@setFragmentResultListener
            // The picked address is matched by id within the listed addresses, so the list's own
            // object is selected; with no match, the picked one is used as it is.
            result.getParcelable<BillingShippingAddress>("selectedAddress")?.let { picked ->
                addressInfo.selectedAddressData = addressInfo.addressData?.firstOrNull { it.id == picked.id } ?: picked
                // Setting the model again makes the binding redraw the address part.
                mContentViewBinding.setAddressInfo(addressInfo)
            }
        }
        // The terms box starts unchecked, so the terms count as not accepted until it is checked.
        AppSharedPref.setCondition(requireContext(), false)
        // The fields are built from saved data straight away, before the review request is sent.
        loadAttributes()
        callApi()
    }

    /**
     * Gives recyclerViewThree a name that says what it holds.
     */
    private fun CheckoutReviewBinding2.productsReviewRv(): RecyclerView = recyclerViewThree

    /** Loads the order under review and the payment methods. */
    fun callApi() {
        // The cast fails unless the host is CheckoutActivity; its loader shows while the request
        // runs.
        val activity = context as CheckoutActivity
        activity.loader.isLoading = true
        // A missing shippingMethod argument sends an empty code.
        ApiClient.getClient()!!.create(ApiDetails::class.java).getReviewsAndPayments(AppSharedPref.getStoreId(activity),
            AppSharedPref.getCustomerToken(activity), AppSharedPref.getQuoteId(activity), AppSharedPref.getCurrencyCode(activity),
            requireArguments().getString("shippingMethod") ?: "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ReviewsAndPaymentsResponseModel>(activity, true) {
                override fun onNext(t: ReviewsAndPaymentsResponseModel) {
                    super.onNext(t)
                    activity.loader.isLoading = false
                    // The reply can arrive after the fragment has left its activity. getString and
                    // the adapters need it attached, so handling stops here, after the loader is
                    // turned off.
                    if (!isAdded) return
                    if (t.success) {
                        showReviewsAndPayments(t)
                    } else {
                        // The server's message is shown with a single OK button, whose handling is
                        // ReviewDialogListener's.
                        AlertDialogHelper.showNewCustomDialog(activity, getString(R.string.error), t.message, false,
                            getString(R.string.ok), ReviewDialogListener(t, this@PaymentInfoFragment))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    activity.loader.isLoading = false
                    if (!isAdded) return
                    // Same path as a refused reply, but with the network error text and two
                    // buttons.
                    AlertDialogHelper.showNewCustomDialog(activity, getString(R.string.error), NetworkHelper.getErrorMessage(activity, e), false,
                        getString(R.string.try_again), PaymentRetryListener(this@PaymentInfoFragment),
                        getString(R.string.dismiss), DismissOnlyListenerAlt.INSTANCE)
                }
            })
    }

    /** After a coupon is applied or removed: totals and coupon box afresh. */
    fun reloadCheckout() {
        // The whole review is reloaded; the chosen payment method survives if the new reply still
        // lists it.
        callApi()
    }

    /** The step can't be shown (e.g. the cart is empty now): back to the shipping step. */
    fun onReviewFailed() {
        val activity = context as CheckoutActivity
        // popBackStackImmediate returns false when there is no earlier step to go back to, and
        // then the checkout activity closes.
        if (!activity.supportFragmentManager.popBackStackImmediate()) {
            activity.finish()
        }
    }

    private fun showReviewsAndPayments(model: ReviewsAndPaymentsResponseModel) {
        val selected = mContentViewBinding.reviewsAndPayments?.selectedPaymentMethod ?: ""
        // A method kept from an earlier reply survives only if the new list has the same code:
        // with "cod" chosen and a new list without "cod", no method is chosen.
        model.selectedPaymentMethod = if (model.paymentMethods.any { it.code == selected }) selected else ""
        mContentViewBinding.setReviewsAndPayments(model)
        // Items, totals and the extra info attributes each get a new adapter; null extra info
        // shows as empty.
        mContentViewBinding.productsReviewRv().adapter = OrderReviewAdapter(requireContext(), model.orderReviewData.items)
        mContentViewBinding.recyclerViewTwo.adapter = PriceDetailsAdapter(model.orderReviewData.totals)
        mContentViewBinding.recyclerViewOne.adapter = AdditionalInfoAdapter2(requireContext(), model.addInfoAttributesList ?: ArrayList())
        // Buttons from an earlier reply are removed, so a reload doesn't add duplicates.
        mContentViewBinding.paymentGroup.removeAllViews()
        for (method in model.paymentMethods) {
            val radioButton = RadioButton(requireContext())
            // A generated id, unique in the view tree, lets the group report which button is
            // checked.
            radioButton.id = View.generateViewId()
            radioButton.text = method.title
            // The tag carries the code that the group's listener reads back.
            radioButton.tag = method.code
            // Only the button whose code equals the kept method starts checked; with no method
            // kept, none is.
            radioButton.isChecked = method.code == model.selectedPaymentMethod
            mContentViewBinding.paymentGroup.addView(radioButton)
            if (method.icon.isNotEmpty()) {
                // The icon is fetched by ImageLoadCallable off the main thread and handed, with
                // its button, to PaymentMethodIconAcceptListener; a failure is only printed.
                Observable.fromCallable(ImageLoadCallable(this, method.icon))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PaymentMethodIconAcceptListener(this, radioButton), { it.printStackTrace() })
            }
        }
    }

    /** The step's own fields: those placed above or below the payment methods, or in the order summary. */
    private fun loadAttributes() {
        // Without saved attribute data, the step has no fields of its own.
        val attributes = AppSharedPref.getGetAttributeResponseData(requireContext()) ?: return
        for (area in attributes.attributesList ?: ArrayList()) {
            // Areas are placed by their exact placeArea text; any other place is skipped.
            val layout = when (area.placeArea) {
                "Above Payment Method" -> mContentViewBinding.layoutFour
                "Below Payment Method" -> mContentViewBinding.layoutThree
                "Order Summary" -> mContentViewBinding.layoutTwo
                else -> continue
            }
            // Clearing first means a repeated call doesn't duplicate fields. If two areas name the
            // same place, the later one's fields replace the earlier one's.
            layout.removeAllViews()
            for (attribute in area.attributes ?: ArrayList()) {
                addAttributeField(layout, attribute)
            }
        }
    }

    private fun addAttributeField(layout: LinearLayoutCompat, attribute: AttributesData) {
        // An attribute with no code is skipped, since values are stored under that code.
        val code = attribute.attributeCode ?: return
        // The form code follows the last attribute that names one; otherwise it keeps its initial
        // value.
        if (!attribute.checkoutFormCode.isNullOrEmpty()) {
            checkoutFormCode = attribute.checkoutFormCode
        }
        // A required field's label gets " *" appended, so "Note" becomes "Note *".
        val label = attribute.frontendLabel + if (attribute.isRequired) " *" else ""
        // Any other input type adds no field.
        when (attribute.inputType) {
            "checkboxes", "multiselect" -> {
                val field = DataBindingUtil.inflate<MultiselectInputBinding>(layoutInflater, R.layout.layout_multiselect, layout, false)
                field.titleText.text = label
                field.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                field.recyclerView.adapter = MultiSelectAdapter(requireActivity(), attribute.options, code)
                // Each field's root is tagged with the attribute code.
                field.root.tag = code
                layout.addView(field.root)
            }
            "select", "boolean" -> {
                val field = DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, layout, false)
                field.titleText.text = label
                val options = attribute.options
                // Spinner rows show the option labels, with null shown as empty. Positions line up
                // with options, so a position picks its option.
                field.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options.map { it.label ?: "" })
                // A spinner with options reports its first selection once laid out, so the first
                // option's value is stored even if the user never touches it.
                field.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        storeFieldValue(code, options[position].value ?: "")
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                field.root.tag = code
                layout.addView(field.root)
            }
            "text", "textarea" -> {
                val field = DataBindingUtil.inflate<EditFieldBindingBase>(layoutInflater, R.layout.text_input_without_editor, layout, false)
                field.label.text = label
                field.input.setText(attribute.defaultValue)
                // The default is stored at once, so an untouched field still has a value; a null
                // default stores "".
                storeFieldValue(code, attribute.defaultValue ?: "")
                // The watcher is added after setText, so setting the default doesn't trigger it.
                field.input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Every edit overwrites the stored value with the whole text.
                        storeFieldValue(code, s.toString())
                    }
                })
                field.root.tag = code
                layout.addView(field.root)
            }
            "file", "image" -> {
                val field = DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, layout, false)
                field.titleText.text = label
                // The allowed file types are shown in the field.
                field.priceText.text = attribute.allowedFileTypes
                field.button.setOnClickListener {
                    // The picked and cropped photo is kept under the field's code (CheckoutPresenter.handleActivityResult).
                    checkoutPresenter.fileTag = code
                    isFileAttribute = true
                    // The picker is started from the activity, not from this fragment.
                    CropImage.startPickImageActivity(requireActivity())
                }
                field.root.tag = code
                layout.addView(field.root)
            }
            "date" -> {
                val field = DataBindingUtil.inflate<DateFieldBinding>(layoutInflater, R.layout.layout_date_selction, layout, false)
                field.titleText.text = label
                field.dateText.setOnClickListener {
                    // The picker opens on today's date.
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(requireContext(), { _, year, month, day ->
                        calendar.set(year, month, day)
                        // A missing or empty dateFormat falls back to "MM/dd/yy", where month
                        // index 2 prints as "03". Locale.US keeps the digits independent of the
                        // device language.
                        val date = SimpleDateFormat(attribute.dateFormat.takeUnless { it.isNullOrEmpty() } ?: "MM/dd/yy", Locale.US).format(calendar.time)
                        field.dateText.text = date
                        // The formatted text, not a timestamp, is what gets stored.
                        storeFieldValue(code, date)
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                }
                field.root.tag = code
                layout.addView(field.root)
            }
        }
    }

    fun storeFieldValue(code: String, value: String) {
        // The same code overwrites its earlier value, so the map holds the latest value for each
        // field.
        attributeMap!![code] = value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On OK the order-placed screen opens. In every case the checkout activity then
            // finishes, so a cancelled web payment also leaves checkout.
            WEB_PAYMENT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkoutPresenter.openOrderPlacedScreen()
                }
                requireActivity().finish()
            }
            AddEditAddressActivity.requestCode -> if (resultCode == Activity.RESULT_OK) {
                // A billing address entered here: it becomes the "new" address and the one picked.
                val addressInfo = mContentViewBinding.addressInfo ?: return
                // Without address data in the result, nothing changes.
                val address = data?.getParcelableExtra<AddressDetailsData>("addressData") ?: return
                addressInfo.newAddressData = address
                addressInfo.hasNewAddress = true
                // An existing "new" row is reused, so repeated entries don't add more rows;
                // otherwise one is made with id "new" and appended.
                val newRow = addressInfo.addressData?.firstOrNull { it.id == "new" }
                    ?: BillingShippingAddress().also { it.id = "new"; addressInfo.addressData?.add(it) }
                // The row shows the formatted address.
                newRow.value = address.formattedAddress
                addressInfo.selectedAddressData = newRow
                mContentViewBinding.setAddressInfo(addressInfo)
            }
            // These request codes go to the presenter with the result data, whatever the result
            // code.
            200, 203 -> checkoutPresenter.handleActivityResult(requestCode, data)
        }
    }

    /** The order's totals (item_price_details rows). */
    private class PriceDetailsAdapter(private val rows: List<PriceDetailsItem>) : RecyclerView.Adapter<PriceDetailsAdapter.ViewHolder>() {

        /**
         * Keeps the row's binding, so binding a row needs no view lookups.
         */
        class ViewHolder(val binding: PriceDetailsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_price_details, parent, false))

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.binding.setPriceDetails(rows[position])
            // executePendingBindings applies the new values now rather than on the next frame, so
            // a recycled row doesn't briefly show the previous row's total.
            viewHolder.binding.executePendingBindings()
        }
    }
}
