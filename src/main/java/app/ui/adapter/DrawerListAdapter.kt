/*
 * A generic base for lists with a single layout. Subclasses pass the items, a layout id and a bind
 * lambda; this class inflates that layout for every row and calls the lambda with the row's
 * binding and item. The lambda must cast the binding to the class the layout generates.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows of one data-bound layout; bind fills a row's binding from its item.
 */
open class DrawerListAdapter<T>(
    private val items: List<T>,
    private val layoutId: Int,
    private val bind: (ViewDataBinding, T) -> Unit
) : RecyclerView.Adapter<DrawerListAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        /**
         * The lambda runs before executePendingBindings, so everything it sets is applied before
         * the row is drawn.
         */
        bind(holder.binding, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
