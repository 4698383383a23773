package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdditionalInfoBindingBase
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.AdditionalInformationData

/**
 * Shows one row per additional-information entry, rendering its value as HTML in a web view.
 */
class AdditionalInfoAdapter(private val context: Context, private val items: ArrayList<AdditionalInformationData>) :
        RecyclerView.Adapter<AdditionalInfoAdapter.AdditionalInfoViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AdditionalInfoViewHolder, position: Int) {
        val item = items[position]
        holder.binding?.information = item
        holder.binding?.executePendingBindings()

        // A null value loads empty markup, so the web view is cleared for entries without a value.
        (item.value ?: "").let {
            // The value is handed to the web view as UTF-8 HTML markup, with empty base and
            // history URLs.
            holder.binding?.webView?.loadDataWithBaseURL("", it, "text/html; charset=utf-8", "UTF-8", "");
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AdditionalInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_additional_info, parent, false))

    /**
     * View Holder for additional information list
     * @param itemView view of the item
     */
    class AdditionalInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Null when the layout carries no data binding, which is why every use goes through ?.
        val binding = DataBindingUtil.bind<AdditionalInfoBindingBase>(itemView)
    }
}
