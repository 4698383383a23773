package app.ui.handlers

/**
 * Brings the attachments, just expanded or opened from the link at the top, into view.
 */
class ExpandAttachmentsRunnable(private val holder: LoginDialogHolder) : Runnable {

    override fun run() {
        val binding = holder.activity.binding
        binding.scrollView.smoothScrollTo(0, binding.attachmentsHeading.top)
    }
}
