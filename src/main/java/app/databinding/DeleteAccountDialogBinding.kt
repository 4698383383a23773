/*
 * Binds the delete-account dialog: a prompt that names the saved customer email, a password field
 * kept in two-way sync with LoginFormModel.password, two clickable text actions and a loading
 * spinner. Setters store values, set dirty bits under a lock and request a rebind. executeBindings
 * reads and clears those bits and updates only the views they cover. Typed text flows back into
 * the form model through an inverse binding listener. Both actions come to onItemClick, id 1 to
 * verify the password and id 2 to dismiss, and both do nothing while the fragment's binding
 * reports loading.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.handlers.DeleteAccountPresenter
import app.ui.items.ItemClickListener
import app.ui.items.ItemClickListener.ItemClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.LoginFormModel

class DeleteAccountDialogBinding : DeleteAccountBindingBase, ItemClickCallback {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * password_til has an id but no bound values, so mapBindings puts it at index 6 for the
         * base class to hold as a TextInputLayout.
         */
        init {
            sViewsWithIds.put(R.id.password_til, 6)
        }
    }

    // dirty bits: 0x1 formModel, 0x2 loading, 0x4 presenter, 0x8 full rebind
    private var mDirtyFlags: Long = -1
    private val mboundView0: RelativeLayout
    private val mboundView1: TextView
    private val mboundView3: TextInputEditText
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView7: ProgressBar

    /**
     * The item-click id is 2, the dismiss branch of onItemClick.
     */
    private val verifyFragmentVerifyPasswordAndroidViewViewOnClickListener: View.OnClickListener
    /**
     * The item-click id is 1, the verify branch of onItemClick.
     */
    private val verifyPasswordClickListener: View.OnClickListener

    /**
     * Reverse half of the two-way binding: after each edit it copies the field's text into
     * formModel.password. With no form model set, the edit is not stored.
     */
    val passwordAndroidWidgetEditTextandroidTextAttrChanged = androidx.databinding.InverseBindingListener {
        val passwordDeleteaccountVerifyPassword = TextViewBindingAdapter.getTextString(mboundView3)

        val formModel = formModel;
        if (formModel != null) {
            formModel.password = passwordDeleteaccountVerifyPassword
        }

    }

    /**
     * Maps 7 views into indices 0 to 6, with password_til placed by sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds)) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
            , bindings[6] as TextInputLayout) {
        this.mDirtyFlags = -1
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView3 = bindings[2] as TextInputEditText
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[3] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[4] as TextView
        this.mboundView5.setTag(null)
        this.mboundView7 = bindings[5] as ProgressBar
        this.mboundView7.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        this.verifyFragmentVerifyPasswordAndroidViewViewOnClickListener = ItemClickListener(this@DeleteAccountDialogBinding, 2)
        this.verifyPasswordClickListener = ItemClickListener(this@DeleteAccountDialogBinding, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x8 alone is enough, since every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        obj as LoginFormModel?
        // field id 0 means every property of the form model changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids are 11 for the form model, 17 for the presenter and 31 for the loading flag. Any
        // other id returns false.
        if (11 == variableId) {
            setFormModel(variable as LoginFormModel?)
        } else if (17 == variableId) {
            setFragment(variable as DeleteAccountPresenter?)
        } else if (31 == variableId) {
            setLoading(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setFormModel(formModel: LoginFormModel?) {
        // Registers the form model in slot 0 so that a wholesale change reaches onFieldChange and
        // sets 0x1.
        updateRegistration(0, formModel)
        this.formModel = formModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Stores the value in the presenter field. Bit 0x4 is not tested in executeBindings, because
     * the presenter is read only at click time.
     */
    override fun setFragment(fragment: DeleteAccountPresenter?) {
        this.presenter = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }


    override fun executeBindings() {
        var dirtyFlags: Long
        var loadingVisibility: Int
        val formModel = formModel
        var passwordDeleteaccountVerifyPassword: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Mask 0xa is a loading change (0x2) or a full rebind (0x8). safeUnbox turns a null
        // loading into false, so the spinner is GONE until loading is true.
        if (dirtyFlags and 0xaL != 0L) {
            dirtyFlags = dirtyFlags or (if (safeUnbox(this.loading)) 0x20L else 0x10L)
            loadingVisibility = if  (safeUnbox(this.loading)) View.VISIBLE else View.GONE
        } else {
            loadingVisibility = 0
        }
        // Mask 0x9 is a form-model change (0x1) or a full rebind (0x8).
        if (dirtyFlags and 0x9L != 0L) {
            if (formModel != null) {
                // read form.password
                 passwordDeleteaccountVerifyPassword = formModel.password
            }
        }
        if (dirtyFlags and 0x8L != 0L) {
            // The prompt takes the customer email saved in AppSharedPref and is built only on a
            // full rebind.
            TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.resources.getString(R.string.please_enter_password_for_your_account_x, AppSharedPref.getCustomerEmail(root.context)))
            // Sets only the after-change callback. The before and on-change callbacks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null,
                    null,
                    null,
                    passwordAndroidWidgetEditTextandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(this.verifyPasswordClickListener);

            BindingAdapterUtils.setAppThem(this.mboundView4,8)
            this.mboundView5.setOnClickListener(this.verifyFragmentVerifyPasswordAndroidViewViewOnClickListener);
            BindingAdapterUtils.setAppThem(this.mboundView5, 8);
        }
        if (dirtyFlags and 0x9L != 0L) {
            // The data-binding setText leaves the field alone when the text is unchanged, so text
            // written back by the watcher does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, passwordDeleteaccountVerifyPassword);
        }
        if (dirtyFlags and 0xaL != 0L) {
            this.mboundView7.setVisibility(loadingVisibility);
        }
    }

    /**
     * Checks run in order: a blank password shows a "required" error, a trimmed length under 8
     * shows an "enter a valid" error, and anything else clears the error and verifies. For
     * example, "  " is blank, " 1234567 " trims to 7 and fails, and "secret123" (9) is passed to
     * verifyPassword. Each error also shakes the field and focuses it.
     */
    override fun onItemClick(type: Int, view: View?) {
        when (type) {
            1 -> {
                val passwordDeleteaccountVerifyPassword = presenter;
                if (passwordDeleteaccountVerifyPassword != null) {
                    val form = formModel!!
                    if (!passwordDeleteaccountVerifyPassword.mDeleteAccountDialogFragment.mContentViewBinding.loading!!) {
                        if(form.password.isBlank()){
                            presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.error = presenter!!.mDeleteAccountDialogFragment.getString(R.string.password) + " " + presenter!!.mDeleteAccountDialogFragment.getString(R.string.is_required)
                            Utils.showShakeError(presenter!!.mDeleteAccountDialogFragment.requireContext(), presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil)
                            presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.requestFocus()
                        }else{
                            if(form.password!!.trim().length< 8){
                                presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.error = presenter!!.mDeleteAccountDialogFragment.getString(R.string.enter_a_valid) + " " + presenter!!.mDeleteAccountDialogFragment.getString(R.string.password)
                                Utils.showShakeError(presenter!!.mDeleteAccountDialogFragment.requireContext(), presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil)
                                presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.requestFocus()
                            }else{
                                // Turns the error state off before verifying so an earlier message
                                // does not stay visible during the request.
                                presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.isErrorEnabled = false
                                presenter!!.mDeleteAccountDialogFragment.mContentViewBinding.passwordTil.error = null
                                presenter!!.verifyPassword(form)
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment = presenter
                // The dialog is dismissed only when the fragment's binding is not loading, so a
                // running verification cannot be closed from here.
                fragment?.let { if (!it.mDeleteAccountDialogFragment.mContentViewBinding.loading!!) it.mDeleteAccountDialogFragment.dismiss() }
            }
        }
    }
}
