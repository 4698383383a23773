/*
 * Shows search suggestion products in a RecyclerView, with one data-bound row per suggestion. Each
 * bind reads the hide-price config from the HomeActivity's home page data, so the context passed
 * in must be a HomeActivity or the cast fails at bind time. It also sets a ContextHolder2 built on
 * that context as the row's actions and flushes the binding.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.models.extra.SuggestionProductData

import app.databinding.SuggestionBinding
import app.ui.handlers.ContextHolder2

import java.util.ArrayList

class SuggestionProductAdapter(private val mContext: Context, private var mListData: ArrayList<SuggestionProductData>) : RecyclerView.Adapter<SuggestionProductAdapter.SuggestionViewHolder>() {
    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val data = mListData[position]

        holder.binding?.setSuggestionProduct(data)
        // The config is read again on every bind, so each row picks up the activity's value
        // current at that moment.
        holder.binding?.setHidePriceConfig(
                (mContext as HomeActivity).homePageData.hidePriceConfig)
        holder.binding?.setActions(ContextHolder2(mContext))
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuggestionViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_search_suggestion_products, viewGroup, false)
        return SuggestionViewHolder(
            itemView
        )
    }

    class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<SuggestionBinding>(itemView)
    }
}
