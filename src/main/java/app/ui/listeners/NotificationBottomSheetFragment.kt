/*
 * Loads the notification list for the saved store and customer when the view is created, and shows
 * a loading state until the reply. It then either binds the list to a DrawerListAdapter, or hides
 * the list and puts an EmptyFragment in its place. Subscriptions go into one CompositeDisposable
 * that is cleared with the view. A failed load offers a retry, which runs callApi again, or a
 * dismiss that closes both the dialog and the sheet.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentNotificationBottomSheetBinding
import app.databinding.NotificationBindingBase
import app.ui.adapter.DrawerListAdapter
import app.ui.handlers.EmptyPlaceholder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.extra.NotificationList
import com.lorvilia.mobikul.models.extra.NotificationResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The store's notifications in a bottom sheet; a tapped one opens what its type names
 * (EmptyPlaceholder). No notifications: the empty state.
 */
class NotificationBottomSheetFragment : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: FragmentNotificationBottomSheetBinding

    /**
     * Holds the request subscriptions so that onDestroyView can cancel any reply still pending.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a re-created view loads afresh.
        callApi()
    }

    fun callApi() {
        // Turned off in both onNext and onError, so one of them has to end every call.
        mContentViewBinding.setLoading(true)
        val context = requireContext()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getNotificationsList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<NotificationResponseModel>(context, true) {
                override fun onSubscribe(d: Disposable) {
                    // Registered before any reply arrives, so clearing the composite stops this
                    // request.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: NotificationResponseModel) {
                    super.onNext(t)
                    mContentViewBinding.setLoading(false)
                    // A null list counts as empty and shows the empty state.
                    showNotifications(t.notificationList ?: ArrayList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    // Try again closes the dialog and starts a new request; dismiss closes the
                    // dialog and the sheet as well.
                    AlertDialogHelper.showNewCustomDialog(context, getString(R.string.error), NetworkHelper.getErrorMessage(context, e), false,
                        getString(R.string.try_again), { dialog, _ -> dialog.dismiss(); callApi() },
                        getString(R.string.dismiss), { dialog, _ -> dialog.dismiss(); dismiss() })
                }
            })
    }

    private fun showNotifications(notifications: List<NotificationList>) {
        if (notifications.isEmpty()) {
            mContentViewBinding.notificationRv.visibility = View.GONE
            // commitAllowingStateLoss lets the transaction through even if the reply lands after
            // the state was saved, where a plain commit would throw.
            childFragmentManager.beginTransaction().replace(R.id.notification_empty_layout,
                EmptyFragment.newInstance(getString(R.string.no_notifications), getString(R.string.no_notifications_subtitle)))
                .commitAllowingStateLoss()
        } else {
            mContentViewBinding.notificationRv.adapter = DrawerListAdapter(notifications, R.layout.item_notification_list) { binding, notification ->
                (binding as NotificationBindingBase).setNotification(notification)
                binding.setHandler(EmptyPlaceholder(this))
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the composite usable, so a later view
        // of the same fragment can still add to it. dispose would make every later add be disposed
        // at once.
        mCompositeDisposable.clear()
        super.onDestroyView()
    }
}
