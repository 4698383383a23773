/*
 * Binds a drawer preferences row: the model's title and value go into two text views. Setters
 * store into the base's fields, set bit 0x1 or 0x2 under the object's lock, notify id 11 or 17 and
 * request a rebind. executeBindings takes and clears the bits, and writes both texts when the data
 * or a full rebind is dirty.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.handlers.FragmentHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.PreferencesRvModel

/**
 * A preferences row of the drawer (item_nav_drawer_preferences): the preference's title and its
 * current choice. Dirty bits: 0x1 data, 0x2 handler, 0x4 full rebind.
 */
class ItemNavDrawerPreferencesBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    PreferencesBinding(component, root, 0) {

    /**
     * The -1 initializer runs before init, whose invalidateAll then sets it to 4.
     */
    private var mDirtyFlags: Long = -1
    private val titleText: AppCompatTextView = bindings[1] as AppCompatTextView
    private val valueText: AppCompatTextView = bindings[2] as AppCompatTextView

    /**
     * Three slots: 0 is the root view, 1 the title, 2 the value.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as View).setTag(null)
        titleText.setTag(null)
        valueText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Unknown ids return false without touching state; a value of the wrong type for 11 or 17
     * throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> setPreferencesData(variable as PreferencesRvModel?)
            17 -> setPreferencesHandler(variable as FragmentHolder?)
            else -> return false
        }
        return true
    }

    override fun setPreferencesData(PreferencesData: PreferencesRvModel?) {
        mPreferencesData = PreferencesData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setPreferencesHandler(PreferencesHandler: FragmentHolder?) {
        mPreferencesHandler = PreferencesHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 5 is data (1) plus full rebind (4). Example: setPreferencesHandler alone leaves flags 2,
        // and 2 and 5 is 0, so neither text is rewritten. A null model passes null to both setText
        // calls.
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(titleText, mPreferencesData?.title)
            TextViewBindingAdapter.setText(valueText, mPreferencesData?.value)
        }
    }
}
