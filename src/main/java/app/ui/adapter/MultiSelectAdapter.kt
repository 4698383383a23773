package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionCheckBinding
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OptionsModel

class MultiSelectAdapter(@JvmField val context: Context, private val options: ArrayList<OptionsModel>, @JvmField val label: String) : RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder>() {
    companion object {
        /**
         * Lives in the companion, so every MultiSelectAdapter instance shares it; it collects the
         * values of checked options.
         */
        @JvmField
        var selectedValues: ArrayList<String> = ArrayList()
    }

    init {
        // A new adapter starts the shared list empty; binds keep what was collected.
        selectedValues.clear()
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        holder.binding!!.setOption(options[position])
        holder.binding.executePendingBindings()

        // Reads adapterPosition when the box changes rather than capturing position, so the value
        // follows the holder's current row.
        // At checkout the box is a checkout field (the terms): FilterCheckListener keeps the terms flag.
        if (context is CheckoutActivity) {
            holder.binding.checkBox.setOnCheckedChangeListener(FilterCheckListener(this, holder))
            return
        }
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedValues.add(options[holder.adapterPosition].value!!)
            }
            else{
                // remove drops only the first matching value.
                selectedValues.remove(options[holder.adapterPosition].value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        return MultiSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiselect, parent, false))
    }

    /**
     * View Holder for multi select
     * @param itemView view of the item
     */
    class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val binding = DataBindingUtil.bind<OptionCheckBinding>(itemView)
    }
}
