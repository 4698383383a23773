package app.ui.handlers

import com.lorvilia.mobikul.activities.ContactUsActivity

/** The contact form's view state: the screen whose fields the submit reads and checks. */
class ContactUsViewState(@JvmField val activity: ContactUsActivity)
