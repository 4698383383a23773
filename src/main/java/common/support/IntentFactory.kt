package common.support

import android.view.View
import com.google.android.material.textfield.TextInputLayout

object IntentFactory {

    /** True when the view is shown in the given language (e.g. "ar" for the right-to-left arrows). */
    @JvmStatic
    fun isLanguage(view: View, language: String): Boolean =
        view.resources.configuration.locales[0].language == language

    /** Sets a text field's hint from a string resource (read with the second view's resources). */
    @JvmStatic
    fun setLabel(layout: TextInputLayout, stringRes: Int, resourcesOf: View) {
        layout.hint = resourcesOf.resources.getString(stringRes)
    }
}
