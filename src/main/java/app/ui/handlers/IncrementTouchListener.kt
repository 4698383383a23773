package app.ui.handlers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Set on the increment stepper while it is held: lifting the finger stops the repeated steps and
 * gives the stepper back its plain touch handling.
 */
class IncrementTouchListener(private val holder: LoginDialogHolder) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            holder.repeatHandler.removeCallbacks(holder.repeatRunnable)
            view.setOnTouchListener(null)
        }
        return false
    }
}
