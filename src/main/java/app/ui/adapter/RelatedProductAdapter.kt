/*
 * Shows related products as tiles in a RecyclerView and decides for each row whether the price or
 * a hide-price button appears. Each bind sets the tile's position, its product and a
 * ProductTileHandler holding the context and the whole list. It then chooses the visibility of the
 * price views from the product's hide-price config, the stored hide-price data and the login
 * state.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.product.ProductHidePriceConfig
import com.lorvilia.mobikul.models.product.ProductTileData

import app.databinding.ItemRelatedProductBinding
import app.ui.handlers.ProductTileHandler

import java.util.ArrayList

class RelatedProductAdapter(private val mContext: Context, private val mListData: ArrayList<ProductTileData>, private val productHidePriceConfig: ProductHidePriceConfig) : RecyclerView.Adapter<RelatedProductAdapter.RelatedProductViewHolder>() {

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
        val data = mListData[position]
        holder.binding?.setPosition(position)
        holder.binding?.setProduct(data)
        // Each bind builds a new handler that holds the context and the full list, not just this
        // tile.
        holder.binding?.setEventHandler(ProductTileHandler(mContext, mListData))

        // Guests see the action button instead of the price when the default config hides prices
        if (!productHidePriceConfig.ignoreProduct
                && productHidePriceConfig.displayPriceMode.equals("Default Config", true)
                && !AppSharedPref.getHidePriceData(mContext).ignoreCustomer
                && AppSharedPref.getHidePriceData(mContext).hidePrice
                && !AppSharedPref.isLoggedIn(mContext)) {
            // Example: ignoreProduct false, mode "default config" (matched ignoring case), stored
            // data with ignoreCustomer false and hidePrice true, and no login all lead to this
            // branch. After logging in, the last test fails and the price shows again.
            holder.binding?.finalPriceView?.visibility = View.GONE
            holder.binding?.priceLayout?.visibility = View.GONE
            holder.binding?.hidePriceButton?.visibility = View.VISIBLE
        } else if (!productHidePriceConfig.ignoreProduct
                && productHidePriceConfig.displayPriceMode.equals("Show", true)
                && productHidePriceConfig.displayPriceMode.equals("Hide", true)
                && productHidePriceConfig.currentPriceModeUseByCustomerGroup) {
            holder.binding?.finalPriceView?.visibility = View.VISIBLE
            holder.binding?.priceLayout?.visibility = View.VISIBLE
            holder.binding?.hidePriceButton?.visibility = View.GONE
        } else {
            // The price views are set visible and the button gone here, so a recycled row whose
            // price was hidden before shows its price again.
            holder.binding?.finalPriceView?.visibility = View.VISIBLE
            holder.binding?.priceLayout?.visibility = View.VISIBLE
            holder.binding?.hidePriceButton?.visibility = View.GONE
        }
        holder.binding?.executePendingBindings()

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RelatedProductViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_related_product, viewGroup, false)
        return RelatedProductViewHolder(itemView)
    }

    class RelatedProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemRelatedProductBinding>(itemView)
    }
}
