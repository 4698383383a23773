package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefundDetailsBindingBase
import app.ui.adapter.OrderItemsAdapter
import app.ui.adapter.OrderTotalsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.user.RefundDetailsData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A refund's items and totals, loaded from the server. Arguments: refundIncrementId (shown),
 * incrementId (the order's number) and creditMemoId.
 */
class RefundDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: RefundDetailsBindingBase

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_details_bottom_sheet, container, false)
        mContentViewBinding.setIncrementId(requireArguments().getString("refundIncrementId"))
        mContentViewBinding.itemsList.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.totalsList.layoutManager = LinearLayoutManager(context)
        loadRefund()
        return mContentViewBinding.root
    }

    private fun loadRefund() {
        mContentViewBinding.setLoading(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getRefundDetails(AppSharedPref.getStoreId(requireContext()), AppSharedPref.getCustomerToken(requireContext()),
                requireArguments().getString("incrementId") ?: "", requireArguments().getString("creditMemoId") ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<RefundDetailsData>(requireContext(), true) {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: RefundDetailsData) {
                    mContentViewBinding.setLoading(false)
                    if (t.success) {
                        mContentViewBinding.setModel(t)
                        mContentViewBinding.itemsList.adapter = OrderItemsAdapter(t.items)
                        mContentViewBinding.totalsList.adapter = OrderTotalsAdapter(t.totals)
                    } else {
                        ToastHelper.showToast(requireContext(), t.message)
                        dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    ToastHelper.showToast(requireContext(), NetworkHelper.getErrorMessage(context, e))
                    dismiss()
                }
            })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
