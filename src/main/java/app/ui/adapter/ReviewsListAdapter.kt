/*
 * Lists reviews in a RecyclerView, with each row bound to one ReviewsListItem and to a
 * ReviewsListHandler built on the adapter's context. Rows are inflated from the reviews list item
 * layout and bound once in the holder. Each bind sets the review and a fresh handler for that
 * position, then flushes the binding.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.ReviewsListItem

import app.databinding.ReviewItemBinding
import app.ui.handlers.ReviewsListHandler

import java.util.ArrayList

class ReviewsListAdapter(private val mContext: Context, private val mListData: ArrayList<ReviewsListItem>) : RecyclerView.Adapter<ReviewsListAdapter.ReviewsListViewHolder>() {
    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: ReviewsListViewHolder, position: Int) {
        val data = mListData[position]
        holder.binding?.setReview(data)
        // A handler is created per bind rather than shared, and it is given only the context.
        holder.binding?.setHandler(ReviewsListHandler(mContext))
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsListViewHolder = ReviewsListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_reviews_list, parent, false))

    class ReviewsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ReviewItemBinding>(itemView)
    }

}
