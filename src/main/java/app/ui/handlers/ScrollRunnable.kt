package app.ui.handlers

/** Scrolls the payment step so the discount-code box just opened shows whole. */
class ScrollRunnable(private val presenter: CheckoutPresenter) : Runnable {
    override fun run() {
        val binding = presenter.mFragmentContext.getBinding()
        binding.scrollContainer.smoothScrollTo(0, binding.layoutOne.bottom)
    }
}
