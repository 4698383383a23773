/*
 * Lists product ratings for the review details screen, binding each ProductRatingData into an
 * item_rating_data row. Rows only display data; the adapter attaches no handlers and inflates with
 * the activity as context.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductRatingBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ReviewDetailsActivity
import com.lorvilia.mobikul.models.user.ProductRatingData

/**
 * Reviews list adapter
 */
class ReviewsAdapter(private val activity: ReviewDetailsActivity, private val items: ArrayList<ProductRatingData>) : RecyclerView.Adapter<ReviewsAdapter.ReviewsViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder =
            ReviewsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_rating_data, parent, false))

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        val rating = items[position]
        holder.binding?.rating = rating
        // Applies the rating to the views at once, so a recycled row does not wait for the next
        // frame to show it.
        holder.binding?.executePendingBindings()
    }

    /**
     * ReviewsViewHolder for reviews list
     *
     * @param itemView : item view
     */
    class ReviewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Made once per holder. bind returns null for a layout without data binding, and the safe
         * calls above then skip filling the row.
         */
        val binding = DataBindingUtil.bind<ProductRatingBinding>(itemView)
    }
}
