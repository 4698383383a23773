/*
 * Binds each chat message to a delivery_chat_message row and decides, row by row, whether it is
 * the customer's own by comparing its sender with the stored customer id.
 */
package com.lorvilia.mobikul.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatMessageBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.chat.ChatMessage
import java.util.ArrayList

/**
 * The messages of a chat (delivery_chat_message rows): the customer's own on the right, the other
 * side's on the left with an avatar.
 */
class ChatAdapter(private val context: Context, private val messages: ArrayList<ChatMessage>) : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.delivery_chat_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        // Own messages are those whose sender is exactly "customer-" plus the stored id; for
        // example, id 42 matches "customer-42", and every other sender is shown as the other side.
        val mine = message.sender == "customer-" + AppSharedPref.getCustomerId(context)
        (holder.binding.root as LinearLayout).gravity = if (mine) Gravity.END else Gravity.START
        holder.binding.avatarImage.visibility = if (mine) View.GONE else View.VISIBLE
        holder.binding.messageContainer.setBackgroundColor(ContextCompat.getColor(context, if (mine) R.color.chat_mine else R.color.chat_theirs))
        holder.binding.setChatMessage(message)
        // Binds at once so the row has its text before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ChatMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
