/*
 * Wires the two buttons to loginNavigator: a tap on signInButton calls showPrimaryDialog and a tap
 * on signUpButton calls showSecondaryDialog. The listeners are set once in init and read
 * loginNavigator only when tapped. Setting or replacing the navigator later therefore changes
 * where taps go without any rebind, and a tap before it is set does nothing.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handlers.LoginNavigator
import com.kgpedidos.android.R

/**
 * The login and sign-up screen (activity_login_and_sign_up): a welcome text with a sign-in button
 * (the login sheet) and a create-account button (the sign-up sheet), both through loginNavigator.
 */
class LoginAndSignUpBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    @JvmField val signInButton: Button = bindings[1] as Button
    @JvmField val signUpButton: Button = bindings[2] as Button

    /**
     * Setting it requests a rebind, though executeBindings draws nothing; the listeners read this
     * property directly.
     */
    var loginNavigator: LoginNavigator? = null
        set(value) {
            field = value
            requestRebind()
        }

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    init {
        root.tag = null
        signInButton.tag = null
        signUpButton.tag = null
        root.setTag(R.id.dataBinding, this)
        signInButton.setOnClickListener { loginNavigator?.showPrimaryDialog() }
        signUpButton.setOnClickListener { loginNavigator?.showSecondaryDialog() }
    }

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 17 is this layout's only variable; any other id returns false.
        if (variableId == 17) {
            loginNavigator = variable as LoginNavigator?
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
    }
}
