/*
 * Each entry in mListData picks its own row kind through its viewType. onCreateViewHolder turns
 * that type into a layout, and onBindViewHolder then branches on the generated binding class, not
 * on the view type. The heading row's click listener receives the whole list and the heading's
 * entry, and reports positions back through a callback that calls notifyItemChanged. Rebinding a
 * sub-category row reads its category's isExpanded and shows or collapses the row. The products
 * row nests a horizontal CatalogProductsAdapter over the products list this adapter was given.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoriesSectionBinding
import app.databinding.CategoryItemBinding2
import app.databinding.ItemCategoryTitleBinding
import app.databinding.ItemSubCategoriesBinding
import app.ui.handlers.CatalogNavigator
import app.ui.handlers.ContextHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.CategoriesData
import com.lorvilia.mobikul.models.product.ProductTileData

/**
 * The rows of the categories page: the chosen category's heading (view type 12, whose arrow
 * expands and collapses the rows under it), its sub-categories (13), each opening its
 * sub-category page or its catalog, the title of a category without sub-categories (14,
 * item_category_title) and the category's products (15, item_sub_category_products) with
 * "view all" opening its catalog.
 */
class CategoriesAdapter(
    private val context: Context,
    private val mListData: ArrayList<CategoriesData>,
    private val products: ArrayList<ProductTileData> = ArrayList()
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    /**
     * These values are compared with CategoriesData.viewType. VIEW_TYPE_SUB_CATEGORY is never
     * named in onCreateViewHolder's when and reaches it through the else branch.
     */
    companion object {
        const val VIEW_TYPE_HEADING = 12
        const val VIEW_TYPE_SUB_CATEGORY = 13
        const val VIEW_TYPE_TITLE = 14
        const val VIEW_TYPE_PRODUCTS = 15
    }

    /**
     * The holder keeps the generic binding so that one holder type serves all four layouts;
     * onBindViewHolder tells them apart by type checks.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The heading row's binding, which the expand listener reads and turns. */
    @JvmField
    var mBinding: ItemSubCategoriesBinding? = null

    override fun getItemCount(): Int = mListData.size

    override fun getItemViewType(position: Int): Int = mListData[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 12, 14 or 15, including 13 and unknown values, inflates
        // item_sub_category.
        val layout = when (viewType) {
            VIEW_TYPE_HEADING -> R.layout.item_sub_categories
            VIEW_TYPE_TITLE -> R.layout.item_category_title
            VIEW_TYPE_PRODUCTS -> R.layout.item_sub_category_products
            else -> R.layout.item_sub_category
        }
        return ViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoriesData = mListData[position]
        when (val binding = holder.binding) {
            is ItemSubCategoriesBinding -> {
                // Holds the heading bound most recently; if there are several headings, only the
                // last one bound stays here.
                mBinding = binding
                binding.setCategory(categoriesData.category)
                // The listener reports a changed position as Any?. It must be an Int, or the cast
                // throws ClassCastException.
                binding.root.setOnClickListener(CategoryExpandClickListener(this, mListData, categoriesData) { changed: Any? ->
                    notifyItemChanged(changed as Int)
                })
            }
            is CategoryItemBinding2 -> {
                binding.setCategory(categoriesData.category)
                binding.setCategoryHandler(ContextHolder(context))
                // A null category counts as collapsed.
                val expanded = categoriesData.category?.isExpanded == true
                binding.root.visibility = if (expanded) View.VISIBLE else View.GONE
                // Assigning layoutParams back, instead of only changing the height on the existing
                // object, asks the view for a new layout, so a height of 0 takes effect. Together
                // with GONE, a collapsed row takes no space.
                binding.root.layoutParams = binding.root.layoutParams.also {
                    it.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
            is ItemCategoryTitleBinding -> {
                binding.setCategory(categoriesData.category)
                binding.setViewModel(CatalogNavigator(context))
            }
            is CategoriesSectionBinding -> {
                binding.setCategories(categoriesData)
                binding.setCategoriesViewModel(CatalogNavigator(context))
                binding.categoriesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A non-zero carousel width makes CatalogProductsAdapter use grid cells whatever
                // view type is saved. The width is two fifths of the screen width: 1080 gives 1080
                // * 2 / 5 = 432. The context must be a BaseActivity, or the cast throws. A new
                // adapter is made on every bind.
                binding.categoriesList.adapter = CatalogProductsAdapter(context as BaseActivity, products, Utils.getScreenWidth() * 2 / 5)
            }
        }
        // Applies the bindings now so that a recycled row shows its new entry at once, not one
        // frame later.
        holder.binding.executePendingBindings()
    }
}
