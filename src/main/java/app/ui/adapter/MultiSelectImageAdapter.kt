/*
 * Lists selectable options with images, one item_multiselect_image row per OptionsModel, filled
 * only through its data binding. The adapter sets no listener and keeps no record of which options
 * are chosen.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionCheckBoxBindingBase
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OptionsModel

class MultiSelectImageAdapter(private val context: Context, private val options: ArrayList<OptionsModel>, name: String) : RecyclerView.Adapter<MultiSelectImageAdapter.MultiSelectImageViewHolder>() {
    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: MultiSelectImageViewHolder, position: Int) {
        // The !! throws if the layout has no data binding, since bind then returns null.
        holder.binding!!.setOption(options[position])
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectImageViewHolder {
        return MultiSelectImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multiselect_image, parent, false))
    }

    /**
     * View Holder for multi select image
     * @param itemView view of the item
     */
    class MultiSelectImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once when the holder is created and reused for each option the row shows.
         */
        val binding = DataBindingUtil.bind<OptionCheckBoxBindingBase>(itemView)
    }
}
