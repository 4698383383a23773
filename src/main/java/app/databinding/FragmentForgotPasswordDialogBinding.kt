/*
 * Drives the forgot-password dialog's loading state; the email field is passed to the base class
 * and the other views are kept here. One boolean stands in for dirty bits, so any change reruns
 * the whole of executeBindings. setShowLoader is the only setter that schedules a rebind. The
 * email from the data object is written into the field at once, and the handler is only stored.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.SignInForgetPasswordData
import app.ui.handlers.ForgotPasswordHolder

/**
 * The forgot-password dialog (fragment_forgot_password_dialog): the email field, its layout, the
 * send and cancel buttons and the loader. While loading, the loader shows and send is disabled.
 */
class FragmentForgotPasswordDialogBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ForgetPasswordBinding(component, root, 0, bindings[2] as EditText) {

    /**
     * Slots: 0 root, 1 email layout, 2 email field, 3 send, 4 cancel, 5 loader. All are found
     * through their binding tags, since no ids are mapped.
     */
    @JvmField val emailLayout: TextInputLayout = bindings[1] as TextInputLayout
    @JvmField val sendButton: Button = bindings[3] as Button
    @JvmField val cancelButton: Button = bindings[4] as Button
    @JvmField val loader: ProgressBar = bindings[5] as ProgressBar

    private var mDirty = true

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, null, null))

    /**
     * The property initialisers above run before this block, so it must stay below them. The tags
     * it clears are the ones the views were found by.
     */
    init {
        root.tag = null
        emailLayout.tag = null
        emailField.tag = null
        sendButton.tag = null
        cancelButton.tag = null
        loader.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setShowLoader(showLoader: Boolean?) {
        mShowLoader = showLoader
        mDirty = true
        requestRebind()
    }

    override fun setForgetPasswordData(ForgetPasswordData: SignInForgetPasswordData?) {
        mForgetPasswordData = ForgetPasswordData
        // A null data object passes a null email, which leaves the field empty.
        emailField.setText(ForgetPasswordData?.email)
    }

    override fun setForgetPasswordHandler(ForgetPasswordHandler: ForgotPasswordHolder?) {
        mForgetPasswordHandler = ForgetPasswordHandler
    }

    override fun invalidateAll() {
        mDirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = mDirty

    /**
     * Every id is declined, so values reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        mDirty = false
        // A null flag unboxes to false: the loader is hidden and send is enabled.
        val loading = safeUnbox(mShowLoader)
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        sendButton.isEnabled = !loading
    }
}
