package app.ui.listeners

import android.view.View
import android.view.ViewTreeObserver

import com.lorvilia.mobikul.helpers.Utils

class KeyboardHeightListener(val fragment: SignUpBottomSheetFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Screen height not covered by the activity's root view (space taken by the soft keyboard)
        val heightDifference = Utils.getScreenHeight() - fragment.requireActivity().findViewById<View>(android.R.id.content)!!.height
        // Gaps under 200 are treated as no keyboard open and the spacer collapses to 0. Larger
        // gaps size it to the keyboard's height.
        val spacerHeight = if (heightDifference < 200) 0 else heightDifference
        // Layout params are assigned back because the setter requests a new layout, and only on a
        // change: that layout calls this listener again.
        if (fragment.binding.divider.layoutParams.height != spacerHeight) {
            fragment.binding.divider.layoutParams = fragment.binding.divider.layoutParams.apply { height = spacerHeight }
        }
    }

}
