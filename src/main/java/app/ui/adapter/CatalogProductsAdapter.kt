package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ProductTileHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.product.ProductTileData

/**
 * The product tiles of a catalog list, as rows (view type 1, item_catalog_product_list) or grid
 * cells (2, item_catalog_product_grid) as the saved view type says; a tile opens its product. A
 * carousel (a sub-category page's products) shows grid cells of a set width in a row.
 */
class CatalogProductsAdapter(private val activity: BaseActivity, private val products: ArrayList<ProductTileData>,
                             private val carouselItemWidth: Int = 0) :
    RecyclerView.Adapter<CatalogProductsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val handler = ProductTileHandler(activity, products)

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int =
        if (carouselItemWidth == 0 && AppSharedPref.getViewType(activity) == 1) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
            if (viewType == 1) R.layout.item_catalog_product_list else R.layout.item_catalog_product_grid, parent, false)
        if (carouselItemWidth > 0) {
            binding.root.layoutParams.width = carouselItemWidth
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(11, products[position])
        holder.binding.setVariable(12, AppSharedPref.getHidePriceData(activity))
        holder.binding.setVariable(17, handler)
        holder.binding.setVariable(36, position)
        holder.binding.executePendingBindings()
    }
}
