package com.lorvilia.mobikul.models.user

import android.content.Context
import android.util.Patterns
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.WishListSharingActivity

/**
 * The share form: the addresses to send the wish list to (comma separated) and a message.
 */
class WishListShareFormModel {

    var emails: String = ""

    var message: String = ""

    /**
     * Shows the fault of each field on the form and tells whether both are right: at least one
     * address, every address valid, and a message.
     */
    fun isFormValidated(context: Context): Boolean {
        val binding = (context as WishListSharingActivity).mContentViewBinding
        val addresses = emails.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        binding.inputLayout.error = when {
            addresses.isEmpty() -> context.getString(R.string.email) + " " + context.getString(R.string.is_required)
            addresses.any { !Patterns.EMAIL_ADDRESS.matcher(it).matches() } ->
                context.getString(R.string.enter_a_valid) + " " + context.getString(R.string.email)
            else -> null
        }
        binding.nameInputLayout.error = if (message.isBlank())
            context.getString(R.string.wish_list_share_message) + " " + context.getString(R.string.is_required) else null
        return binding.inputLayout.error == null && binding.nameInputLayout.error == null
    }
}
