package app.ui.handlers

import app.ui.listeners.NotificationBottomSheetFragment
import com.lorvilia.mobikul.helpers.NotificationHelper
import com.lorvilia.mobikul.models.extra.NotificationList

/**
 * Handler of the notification rows: a tapped notification opens what its type names and the
 * sheet closes.
 */
class EmptyPlaceholder(val fragment: NotificationBottomSheetFragment) {

    fun onNotificationClick(notification: NotificationList) {
        val context = fragment.requireContext()
        NotificationHelper.getNotificationIntent(context, notification)?.let { context.startActivity(it) }
        fragment.dismiss()
    }
}
