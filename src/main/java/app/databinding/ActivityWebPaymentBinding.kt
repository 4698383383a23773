/*
 * Holds the web payment layout's web view and ties itself to the root view. It has no layout
 * variables, so every binding hook does nothing and it never reports pending work.
 */
package app.databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** The web payment screen (activity_web_payment): the shop's payment page. */
class ActivityWebPaymentBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * mapBindings fills two slots from the layout's tagged views. The private constructor reads
     * the web view from slot 1.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 2, null, null))

    @JvmField
    val webView = bindings[1] as WebView

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
