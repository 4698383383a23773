/*
 * Each criterion string is shown as it is, in list order. Rows are inflated through data binding,
 * and only the criterion text is set on them, so the adapter keeps no state besides the list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCriteriaDataBinding
import com.kgpedidos.android.R

/** The criteria of an advanced search (CatalogProductsResponseModel.criteriaData), one row each. */
class CriteriaDataAdapter(private val criteria: List<String>) : RecyclerView.Adapter<CriteriaDataAdapter.CriteriaViewHolder>() {

    override fun getItemCount(): Int = criteria.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaViewHolder =
        CriteriaViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_criteria_data, parent, false))

    override fun onBindViewHolder(holder: CriteriaViewHolder, position: Int) {
        holder.binding.setCriteria(criteria[position])
        // Binding right away keeps a recycled row from briefly showing an earlier criterion.
        holder.binding.executePendingBindings()
    }

    class CriteriaViewHolder(val binding: ItemCriteriaDataBinding) : RecyclerView.ViewHolder(binding.root)
}
