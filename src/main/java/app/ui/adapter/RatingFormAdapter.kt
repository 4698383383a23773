/*
 * Each rating criterion from mListData gets one row, and the row is bound to its RatingFormData.
 * Whatever the star bar writes back is kept by the binding and that data object; the adapter
 * itself keeps no state.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductCreateReviewRatingBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.RatingFormData

/** The review form's criteria, one star bar each (item_product_create_review_rating). */
class RatingFormAdapter(private val mContext: Context, private val mListData: ArrayList<RatingFormData>) :
    RecyclerView.Adapter<RatingFormAdapter.RatingFormViewHolder>() {

    override fun getItemCount(): Int = mListData.size

    /**
     * Inflates with mContext rather than parent.context, so the rows take the theme of the context
     * given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingFormViewHolder =
        RatingFormViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_product_create_review_rating, parent, false))

    override fun onBindViewHolder(holder: RatingFormViewHolder, position: Int) {
        holder.binding.setData(mListData[position])
        holder.binding.executePendingBindings()
    }

    class RatingFormViewHolder(val binding: ItemProductCreateReviewRatingBinding) : RecyclerView.ViewHolder(binding.root)
}
