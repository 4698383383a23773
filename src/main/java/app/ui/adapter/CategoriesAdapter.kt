package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding2
import app.databinding.ItemSubCategoriesBinding
import app.ui.handlers.ContextHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.CategoriesData

/**
 * The rows of the categories page: the chosen category's heading (view type 12, whose arrow
 * expands and collapses the rows under it) and its sub-categories (13), each opening its
 * sub-category page or its catalog.
 */
class CategoriesAdapter(private val context: Context, private val mListData: ArrayList<CategoriesData>) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADING = 12
        const val VIEW_TYPE_SUB_CATEGORY = 13
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The heading row's binding, which the expand listener reads and turns. */
    @JvmField
    var mBinding: ItemSubCategoriesBinding? = null

    override fun getItemCount(): Int = mListData.size

    override fun getItemViewType(position: Int): Int = mListData[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADING) {
            ViewHolder(DataBindingUtil.inflate<ItemSubCategoriesBinding>(inflater, R.layout.item_sub_categories, parent, false))
        } else {
            ViewHolder(DataBindingUtil.inflate<CategoryItemBinding2>(inflater, R.layout.item_sub_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoriesData = mListData[position]
        when (val binding = holder.binding) {
            is ItemSubCategoriesBinding -> {
                mBinding = binding
                binding.setCategory(categoriesData.category)
                binding.root.setOnClickListener(CategoryExpandClickListener(this, mListData, categoriesData) { changed: Any? ->
                    notifyItemChanged(changed as Int)
                })
            }
            is CategoryItemBinding2 -> {
                binding.setCategory(categoriesData.category)
                binding.setCategoryHandler(ContextHolder(context))
                val expanded = categoriesData.category?.isExpanded == true
                binding.root.visibility = if (expanded) View.VISIBLE else View.GONE
                binding.root.layoutParams = binding.root.layoutParams.also {
                    it.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
        }
        holder.binding.executePendingBindings()
    }
}
