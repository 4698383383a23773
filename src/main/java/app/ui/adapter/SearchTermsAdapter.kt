/*
 * Each popular term row binds its TermList and the single SearchTermViewModel passed in. Every row
 * therefore shares one view model, which receives each row's taps together with that row's data.
 * The list is read by position only.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchTermBindingBase
import app.ui.handlers.SearchTermViewModel
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.extra.TermList

/** The popular search terms (item_search_term), each in its own size; a tap opens its search results. */
class SearchTermsAdapter(private val viewModel: SearchTermViewModel, private val terms: List<TermList>) :
    RecyclerView.Adapter<SearchTermsAdapter.TermViewHolder>() {

    override fun getItemCount(): Int = terms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder =
        TermViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_term, parent, false))

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        holder.binding.setTermList(terms[position])
        // The same view model instance goes to every row; only the TermList differs.
        holder.binding.setViewModel(viewModel)
        holder.binding.executePendingBindings()
    }

    class TermViewHolder(val binding: SearchTermBindingBase) : RecyclerView.ViewHolder(binding.root)
}
