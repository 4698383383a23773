package app.ui.handlers

/**
 * Brings the description, just expanded, into view.
 */
class ExpandDescriptionRunnable(private val holder: LoginDialogHolder) : Runnable {

    override fun run() {
        val binding = holder.activity.binding
        binding.scrollView.smoothScrollTo(0, binding.descriptionHeading.top)
    }
}
