/*
 * Binds each store row with its StoreData and a selected flag, which is true only for the row at
 * selectedPosition. The tap listener gets this adapter, the store and the holder. selectedPosition
 * is a public field, so code outside this adapter can move the check mark.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNavDrawerStoresBinding
import app.ui.listeners.LanguageBottomSheetFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.StoreData

/**
 * The language sheet's rows, one per store of the website; the selected one carries a check mark
 * and a tap switches to the row's store (StoreSwitchListener).
 */
class ItemAdapter(val fragment: LanguageBottomSheetFragment, private val stores: List<StoreData>, @JvmField var selectedPosition: Int) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: ItemNavDrawerStoresBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_nav_drawer_stores, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val store = stores[position]
        holder.binding.setStoreData(store)
        /**
         * selectedPosition is read when a row is bound, so changing it shows only in rows bound
         * again afterwards, for example after a notify call.
         */
        holder.binding.setSelected(position == selectedPosition)
        holder.binding.executePendingBindings()
        /**
         * The listener is set after the bindings run. A recycled row gets a new listener for its
         * new store.
         */
        holder.itemView.setOnClickListener(StoreSwitchListener(this, store, holder))
    }

    override fun getItemCount(): Int = stores.size
}
