/*
 * Each grid card binds its FeaturedCategory and a FeaturedCategoryHandler made from the
 * HomeActivity passed in. The categories are read by position only, so their order is the grid's
 * order. The adapter keeps no state besides the activity and the list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeaturedCategoryBaseBinding
import app.ui.handlers.FeaturedCategoryHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.models.homepage.FeaturedCategory

/**
 * Featured category cards in a grid (item_featured_category_grid); a tap opens the category's
 * catalog.
 */
class FeaturedCategoryGridAdapter(private val activity: HomeActivity, private val categories: List<FeaturedCategory>) :
    RecyclerView.Adapter<FeaturedCategoryGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: FeaturedCategoryBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_featured_category_grid, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setCategory(categories[position])
        // A fresh FeaturedCategoryHandler is created for every bind, so recycled cards never reuse
        // a handler built for another category.
        holder.binding.setHandler(FeaturedCategoryHandler(activity))
        holder.binding.executePendingBindings()
    }
}
