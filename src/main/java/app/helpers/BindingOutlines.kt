package app.helpers

import com.google.android.material.textfield.TextInputLayout

/** Binding helpers of the outlined form fields. */
object BindingOutlines {

    /** Sets the hint (hintResId) of the field layout. */
    @JvmStatic
    fun setHintText(view: TextInputLayout, hintResId: Int, layout: TextInputLayout) {
        layout.hint = view.context.getString(hintResId)
    }
}
