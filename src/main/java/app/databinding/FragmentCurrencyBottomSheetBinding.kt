/*
 * Binds the currency sheet on top of RecyclerListBinding, which supplies the list, the root
 * container and the handler field. A full rebind attaches one reusable click listener to the close
 * icon. The handler is read only when the icon is clicked, so setting it just marks bit 0x1 and
 * notifies observers.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.CurrencyClickHandler
import app.ui.items.ItemClickListener
import com.kgpedidos.android.R

/**
 * The currency sheet (fragment_currency_bottom_sheet): a close icon and the list of currencies.
 * Dirty bits: 0x1 handler, 0x2 full rebind.
 */
class FragmentCurrencyBottomSheetBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    RecyclerListBinding(component, root, 0, bindings[2] as RecyclerView, bindings[0] as LinearLayoutCompat),
    ItemClickListener.ItemClickCallback {

    /**
     * Holds all bits until the init block's invalidateAll narrows it to 2.
     */
    private var mDirtyFlags: Long = -1
    private val closeImage: AppCompatImageView = bindings[1] as AppCompatImageView
    private val closeListener = ItemClickListener(this, 1)

    /**
     * Three slots, all found through binding tags because no id table is passed: 0 is the root
     * container, 1 the close icon and 2 the list.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    /**
     * This block must stay below the property initializers. Kotlin runs them in declaration order,
     * so closeImage and mDirtyFlags are assigned before this block uses them.
     */
    init {
        container.setTag(null)
        closeImage.setTag(null)
        recyclerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 17) return false
        setHandler(variable as CurrencyClickHandler?)
        return true
    }

    override fun setHandler(handler: CurrencyClickHandler?) {
        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Lets observers of this binding react to the new handler under id 17, the same id that
        // setVariable accepts.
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
        if (dirtyFlags and 2L != 0L) {
            closeImage.setOnClickListener(closeListener)
        }
    }

    /** The close icon dismisses the sheet once a handler is bound. */
    override fun onItemClick(p: Int, view: View) {
        handler?.fragment?.dismiss()
    }
}
