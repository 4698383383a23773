package app.ui.handlers

/**
 * One step of a held quantity stepper: one up or one down (never below 1), shown on the page,
 * then the next step after the holder's repeatDelay.
 */
class QuantityRepeatRunnable(private val holder: LoginDialogHolder) : Runnable {

    override fun run() {
        if (holder.isIncrement) {
            holder.quantity++
        } else if (holder.quantity > 1) {
            holder.quantity--
        }
        holder.activity.binding.mProductDetails?.qty = holder.quantity.toString()
        holder.repeatHandler.postDelayed(this, holder.repeatDelay.toLong())
    }
}
