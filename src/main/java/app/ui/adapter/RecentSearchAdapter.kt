/*
 * Each recent term is shown in the order of the list passed in. Every row gets a SearchViewHolder
 * wrapping the one MaterialSearchView, so a row's tap works on that search view with the row's
 * term.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecentSearchesBinding
import app.search.MaterialSearchView
import app.ui.handlers.SearchViewHolder
import com.kgpedidos.android.R

/** The recent searches (item_recent_searches), latest first; a tap searches that term again. */
class RecentSearchAdapter(private val searchView: MaterialSearchView, private val terms: List<String>) :
    RecyclerView.Adapter<RecentSearchAdapter.RecentViewHolder>() {

    override fun getItemCount(): Int = terms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder =
        RecentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_recent_searches, parent, false))

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val term = terms[position]
        holder.binding.setTextValue(term)
        // A new SearchViewHolder is made on every bind, but each one wraps the same search view.
        holder.binding.setTextHandler(SearchViewHolder(searchView))
        holder.binding.executePendingBindings()
    }

    class RecentViewHolder(val binding: ItemRecentSearchesBinding) : RecyclerView.ViewHolder(binding.root)
}
