/*
 * Each attribute row nests a horizontal RecyclerView whose ValuesAdapter lists that attribute's
 * values, so one attribute's values scroll sideways in a single row. Both levels bind through
 * DataBindingUtil.bind on the inflated view, and the binding this keeps is nullable.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttributeListBinding
import app.databinding.HtmlTextBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.catalog.CompareAttribute

/**
 * The compared attributes (item_compare_products_attribute): each attribute's name above its
 * values, one (HTML) value per product under the product's column.
 */
class CompareAttributesAdapter(private val attributes: List<CompareAttribute>) :
    RecyclerView.Adapter<CompareAttributesAdapter.ViewHolder>() {

    override fun getItemCount(): Int = attributes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_compare_products_attribute, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row whose holder holds no binding is left exactly as it was inflated.
        val binding = holder.binding ?: return
        binding.attributeName.text = attributes[position].attributeName
        // The layout manager and the values adapter are replaced on every bind, so a recycled row
        // never keeps the previous attribute's values.
        binding.attributeRv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.attributeRv.adapter = ValuesAdapter(attributes[position].value)
        binding.executePendingBindings()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once, when the holder is created; the binding is nullable, so onBindViewHolder
         * checks it before use.
         */
        val binding = DataBindingUtil.bind<AttributeListBinding>(itemView)
    }

    /** An attribute's values (item_compare_products_attribute_value). */
    class ValuesAdapter(private val values: List<String>) : RecyclerView.Adapter<ValuesAdapter.ViewHolder>() {

        override fun getItemCount(): Int = values.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_compare_products_attribute_value, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each value is given to the binding as HTML text, one cell per entry of the
            // attribute's value list.
            holder.binding?.setHtmlText(values[position])
            holder.binding?.executePendingBindings()
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = DataBindingUtil.bind<HtmlTextBinding>(itemView)
        }
    }
}
