/*
 * Each round tile binds its FeaturedCategory and a CatalogNavigator2 built from the HomeActivity
 * passed in. The categories are read by position only, so the list order is the on-screen order.
 * The adapter itself holds no selection or other state.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeaturedCategoryBinding
import app.ui.handlers.CatalogNavigator2
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.models.homepage.FeaturedCategory

/**
 * Round featured category tiles in a row (item_featured_category); a tap opens the category's
 * catalog.
 */
class FeaturedCategoryAdapter(private val activity: HomeActivity, private val categories: List<FeaturedCategory>) :
    RecyclerView.Adapter<FeaturedCategoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: FeaturedCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_featured_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setCategory(categories[position])
        // A new CatalogNavigator2 is made on every bind, so no two rows, and no rebind of the same
        // row, share a navigator.
        holder.binding.setFeaturedViewModel(CatalogNavigator2(activity))
        holder.binding.executePendingBindings()
    }
}
