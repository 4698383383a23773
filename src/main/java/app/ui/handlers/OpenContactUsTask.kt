/*
 * Starts ContactUsActivity from the drawer fragment's context when the row's runnable runs.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.ContactUsActivity

/**
 * Drawer row: opens the contact-us form.
 */
class OpenContactUsTask(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        // Throws if the fragment is no longer attached.
        val context = owner.fragment.requireContext()
        context.startActivity(Intent(context, ContactUsActivity::class.java))
    }
}
