/*
 * Shows one radio button per option in a vertical list for the checkout field named by name. All
 * rows share one OptionSelectionListener built on this adapter. choose writes a value under name
 * into the CheckoutFragment found in R.id.container. selectedButton remembers a checked button
 * seen while binding.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionsItemBinding
import app.ui.listeners.CheckoutFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OptionsModel

class RadioVerticalAdapter(private val context: Context, val options: ArrayList<OptionsModel>, val name: String) : RecyclerView.Adapter<RadioVerticalAdapter.RadioVerticalViewHolder>() {
    /**
     * Companion fields are shared by every instance, so two such lists on screen overwrite each
     * other's values.
     */
    companion object {
        @JvmField
        var selectedPosition: Int = 0
        @JvmField
        var selectedValue: String = ""
    }

    @JvmField
    var selectedButton: RadioButton? = null
    private val listener: CompoundButton.OnCheckedChangeListener = OptionSelectionListener(this)

    override fun getItemCount(): Int = options.size

    /** Stores the chosen option's value under the field's code in the checkout's shipping step. */
    fun choose(value: String?) {
        ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.container) as? CheckoutFragment)?.putAttributeValue(name, value ?: "")
    }

    override fun onBindViewHolder(holder: RadioVerticalViewHolder, position: Int) {
        holder.binding!!.setOption(options[position])
        holder.binding.executePendingBindings()
        // Records the row bound most recently, which need not be the checked row; after scrolling
        // these name whichever row was laid out last.
        selectedPosition = position
        selectedValue = options[position].value ?: ""

        holder.binding.radioButton.setOnCheckedChangeListener(listener)

        // Only a button that is checked after the bindings run is kept, so binding an unchecked
        // row leaves the earlier selection in place.
        if (holder.binding.radioButton.isChecked)
            selectedButton = holder.binding.radioButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioVerticalViewHolder =
            RadioVerticalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio_vertical, parent, false))

    /**
     * View Holder for radio buttons
     * @param itemView view of the item
     */
    class RadioVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<OptionsItemBinding>(itemView)
    }
}
