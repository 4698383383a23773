/*
 * Every column head is bound to its product and to the single ProductTileHandler passed in, so all
 * columns share one handler instance. The product list is read by position only and is not changed
 * here.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCompareProductViewBinding
import app.ui.handlers.ProductTileHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.ProductTileData

/** The compared products side by side, one column head (item_compare_product_view) each. */
class CompareProductsAdapter(private val handler: ProductTileHandler, private val products: List<ProductTileData>) :
    RecyclerView.Adapter<CompareProductsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_compare_product_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding?.setData(products[position])
        holder.binding?.setHandler(handler)
        holder.binding?.executePendingBindings()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder. Because the binding is nullable, each setter in onBindViewHolder
         * is skipped when it is null.
         */
        val binding = DataBindingUtil.bind<ItemCompareProductViewBinding>(itemView)
    }
}
