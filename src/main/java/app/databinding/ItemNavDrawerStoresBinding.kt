/*
 * Binds a store row: the store's name goes into one text view, and the check image's visibility
 * follows the selected flag. Each setter stores its value, sets its bit under the object's lock,
 * notifies its id and requests a rebind. executeBindings takes and clears the bits and updates
 * only the parts whose inputs are dirty.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.StoreData

/**
 * A store (language) row of the language sheet (item_nav_drawer_stores): the store's name and a
 * check mark on the selected one. Dirty bits: 0x1 storeData, 0x2 selected, 0x4 full rebind.
 */
class ItemNavDrawerStoresBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * The -1 initializer runs before init, whose invalidateAll then sets it to 4.
     */
    private var mDirtyFlags: Long = -1
    private val nameText: AppCompatTextView = bindings[1] as AppCompatTextView
    private val checkImage: AppCompatImageView = bindings[2] as AppCompatImageView
    private var storeData: StoreData? = null
    private var selected = false

    /**
     * Three slots: 0 is the root, 1 the name, 2 the check image.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as View).setTag(null)
        nameText.setTag(null)
        checkImage.setTag(null)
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
     * Ids 11 and 17 map to the two setters; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> setStoreData(variable as StoreData?)
            17 -> setSelected(variable as Boolean)
            else -> return false
        }
        return true
    }

    fun setStoreData(storeData: StoreData?) {
        this.storeData = storeData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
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
        // 5 is storeData (1) plus full rebind (4), and 6 is selected (2) plus full rebind.
        // Example: setSelected(true) alone leaves flags 2. Since 2 and 5 is 0 the name stays, and
        // since 2 and 6 is 2 the check becomes VISIBLE.
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(nameText, storeData?.name)
        }
        if (dirtyFlags and 6L != 0L) {
            // GONE rather than INVISIBLE, so an unselected row gives up the check's space.
            checkImage.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
