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
import app.databinding.OptionItemBinding
import app.ui.listeners.CheckoutFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OptionsModel

/**
 * One radio button per option; the choice is stored under name (the field's code).
 */
class RadioImageAdapter(private val context: Context, private val options: ArrayList<OptionsModel>, val name: String) : RecyclerView.Adapter<RadioImageAdapter.RadioImageViewHolder>() {
    @JvmField
    var selectedButton: RadioButton? = null
    /**
     * A single listener instance, given this adapter, is shared by all rows.
     */
    private val listener: CompoundButton.OnCheckedChangeListener = SingleChoiceListener(this)

    override fun getItemCount(): Int = options.size

    /** Stores the chosen option's value under the field's code in the checkout's shipping step. */
    fun choose(value: String?) {
        ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.container) as? CheckoutFragment)?.putAttributeValue(name, value ?: "")
    }

    override fun onBindViewHolder(holder: RadioImageViewHolder, position: Int) {
        holder.binding!!.setOption(options[position])
        holder.binding.executePendingBindings()
        // The same listener object is reattached on each bind, including on recycled holders.
        holder.binding.radioButton.setOnCheckedChangeListener(listener)

        // After binding, a button that is already checked becomes selectedButton, so it points at
        // the checked row's button.
        if (holder.binding.radioButton.isChecked)
            selectedButton = holder.binding.radioButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioImageViewHolder {
        return RadioImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio_image, parent, false))
    }

    /**
     * View Holder for radio image
     * @param itemView view of the item
     */
    class RadioImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<OptionItemBinding>(itemView)
    }
}
