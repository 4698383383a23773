package common.support

import android.view.View

object IntentFactory {

    /** True when the view is shown in the given language (e.g. "ar" for the right-to-left arrows). */
    @JvmStatic
    fun isLanguage(view: View, language: String): Boolean =
        view.resources.configuration.locales[0].language == language
}
