/*
 * Shows product reviews in a RecyclerView, with one data-bound row per review. onCreateViewHolder
 * inflates the review row layout and binds it in the holder. onBindViewHolder assigns the review
 * at the given position to the binding and flushes it at once. The list passed in is read directly
 * by position and is not changed here.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.ProductReviewData

import app.databinding.ItemProductReviewBinding

import java.util.ArrayList

class ProductReviewAdapter(private val mContext: Context, private val mListData: ArrayList<ProductReviewData>) : RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder>() {

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: ProductReviewViewHolder, position: Int) {
        val data = mListData[position]
        holder.binding?.productReview = data
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductReviewViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_product_review, viewGroup, false)
        return ProductReviewViewHolder(v)
    }

    class ProductReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemProductReviewBinding>(itemView)
    }
}
