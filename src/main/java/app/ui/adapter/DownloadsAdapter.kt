/*
 * Lists downloadable products, one item_my_downloadable_products row per DownloadsList entry. Each
 * bind puts the entry and a click handler built on the owning activity into the holder's binding,
 * then flushes it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMyDownloadableProductsBinding
import app.ui.handlers.DownloadClickHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.models.user.DownloadsList

/**
 * Downloads list adapter
 */
class DownloadsAdapter(private val activity: MyDownloadableProductsActivity, private val items: ArrayList<DownloadsList>) : RecyclerView.Adapter<DownloadsAdapter.DownloadsViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsViewHolder =
            DownloadsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_downloadable_products, parent, false))

    override fun onBindViewHolder(holder: DownloadsViewHolder,position: Int) {
        val download = items[position]
        holder.binding?.download = download
        // The handler is rebuilt on every bind, one per row, each holding the same activity.
        holder.binding?.clickHandler = DownloadClickHandler(activity)
        holder.binding?.executePendingBindings()
    }

    /**
     * DownloadsViewHolder for downloads list
     *
     * @param itemView : item view
     */
    class DownloadsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder and reused for each entry it shows. bind returns null when the
         * layout has no data binding, and the safe calls above then leave the row unfilled.
         */
        val binding = DataBindingUtil.bind<ItemMyDownloadableProductsBinding>(itemView)
    }
}
