package app.ui.handlers

/**
 * Brings the more-information section, just expanded, into view.
 */
class ExpandMoreInfoRunnable(private val holder: LoginDialogHolder) : Runnable {

    override fun run() {
        val binding = holder.activity.binding
        binding.scrollView.smoothScrollTo(0, binding.moreInfoHeading.top)
    }
}
