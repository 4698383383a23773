package lib.support

/** Text helpers of the bindings. */
object BindingTextHelper {

    /** The text after the prefix, e.g. "#" and an invoice number; a missing text gives the prefix alone. */
    @JvmStatic
    fun prefixWith(prefix: String, text: String?): String = prefix + (text ?: "")
}
