package app.ui.handlers

import com.lorvilia.mobikul.activities.DeliveryChatActivity

/**
 * Holds the chat activity so a handler can reach it later.
 */
class DeliveryChatHolder(val activity: DeliveryChatActivity)
