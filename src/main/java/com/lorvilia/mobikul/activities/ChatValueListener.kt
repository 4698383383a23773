package com.lorvilia.mobikul.activities

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.lorvilia.mobikul.models.chat.ChatMessage

/**
 * Keeps the chat's list in step with its node in the realtime database: a new message is added at
 * the end and scrolled to, a changed one replaced, a removed one taken out.
 */
class ChatValueListener(val activity: DeliveryChatActivity) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val message = snapshot.getValue(ChatMessage::class.java) ?: return
        activity.messages.add(message)
        activity.mBinding.recyclerView.adapter?.notifyItemInserted(activity.messages.size - 1)
        activity.mBinding.recyclerView.scrollToPosition(activity.messages.size - 1)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val message = snapshot.getValue(ChatMessage::class.java) ?: return
        val index = activity.messages.indexOfFirst { it.id == snapshot.key }
        if (index >= 0) {
            activity.messages[index] = message
            activity.mBinding.recyclerView.adapter?.notifyItemChanged(index)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val index = activity.messages.indexOfFirst { it.id == snapshot.key }
        if (index >= 0) {
            activity.messages.removeAt(index)
            activity.mBinding.recyclerView.adapter?.notifyItemRemoved(index)
        }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
