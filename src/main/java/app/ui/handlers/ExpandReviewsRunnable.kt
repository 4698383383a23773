package app.ui.handlers

/**
 * Brings the reviews, just expanded or opened from the rating at the top, into view.
 */
class ExpandReviewsRunnable(private val holder: LoginDialogHolder) : Runnable {

    override fun run() {
        val binding = holder.activity.binding
        binding.scrollView.smoothScrollTo(0, binding.reviewsHeading.top)
    }
}
