package common.support

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.lorvilia.mobikul.models.checkout.AttributesData

object BindingViewHelper {

    /** True when the view is shown in the given language (e.g. "ar" for the right-to-left arrows). */
    @JvmStatic
    fun isLanguage(view: View, language: String): Boolean =
        view.resources.configuration.locales[0].language == language

    /** Sets a text field's hint from a string resource (read with the second view's resources). */
    @JvmStatic
    fun setLabel(layout: TextInputLayout, stringRes: Int, resourcesOf: View) {
        layout.hint = resourcesOf.resources.getString(stringRes)
    }

    /** Shows a required field's label with the mark after it (e.g. "Gift note*"). */
    @JvmStatic
    fun appendRequiredMark(attribute: AttributesData, mark: String, label: TextView) {
        label.text = attribute.frontendLabel + mark
    }
}
