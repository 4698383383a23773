package app.ui.handlers

import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.chat.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the chat activity; its send action writes the typed message to the chat's node.
 */
class DeliveryChatHolder(val activity: DeliveryChatActivity) {

    /** Writes the typed message, from the customer, under a new key; the list shows it when the database tells. */
    fun sendMessage() {
        val text = activity.mBinding.searchField.text.toString().trim()
        if (text.isEmpty()) {
            return
        }
        val now = Date()
        val reference = activity.mDatabaseReference.push()
        reference.setValue(ChatMessage(reference.key, text, "customer-" + AppSharedPref.getCustomerId(activity),
            SimpleDateFormat("EEEE", Locale.getDefault()).format(now),
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now)))
        activity.mBinding.searchField.setText("")
    }
}
