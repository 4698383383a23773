/*
 * Gives subclasses one load call: it shows loading, runs the request on the io scheduler and
 * handles the reply on the main thread. A reply whose success flag is set goes to the show
 * callback; otherwise its message is toasted and the sheet closes. Errors do the same with the
 * network error text, and pending subscriptions are cleared with the view.
 */
package app.ui.listeners

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A bottom sheet that loads one document of an order (an invoice, a refund) from the server and
 * shows it; a refused or failed load is told in a toast and closes the sheet.
 */
abstract class OrderDocumentBottomSheet<T : BaseModel> : BottomSheetDialogFragment() {

    private val disposables = CompositeDisposable()

    /**
     * setLoading(false) runs on every outcome, before show or dismiss.
     */
    protected fun load(call: Observable<T>, setLoading: (Boolean) -> Unit, show: (T) -> Unit) {
        setLoading(true)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<T>(requireContext(), true) {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: T) {
                    setLoading(false)
                    if (t.success) {
                        show(t)
                    } else {
                        ToastHelper.showToast(requireContext(), t.message)
                        // A refused load closes the sheet.
                        dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    setLoading(false)
                    ToastHelper.showToast(requireContext(), NetworkHelper.getErrorMessage(context, e))
                    dismiss()
                }
            })
    }

    override fun onDestroyView() {
        // Clearing rather than disposing lets a re-created view subscribe again through the same
        // composite.
        disposables.clear()
        super.onDestroyView()
    }
}
