/*
 * Turns the length of the typed password into a hint on the sign-up sheet. Fewer than 8 characters
 * shows a grey dot and secondary text color, and 8 or more shows a green dot and the star color.
 * The other two callbacks do nothing.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.kgpedidos.android.R

class PasswordStrengthWatcher(private val fragment: SignUpBottomSheetFragment) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // This runs on every change, so "abc1234" (7 characters) stays grey, one more character
        // turns it green, and deleting back below 8 turns it grey again.
        if (charSequence.toString().length < 8) {
            fragment.binding.logoImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_dot_grey))
            fragment.binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_secondary))
        } else {
            fragment.binding.logoImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_dot_green))
            fragment.binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.five_star_color))
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}

}
