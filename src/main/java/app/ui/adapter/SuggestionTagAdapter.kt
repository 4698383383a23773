/*
 * Each suggested word binds its SuggestionTagData and a SearchViewHolder2 wrapping the one
 * MaterialSearchView, so taps on any tag act on that same search view. The tags are read by
 * position only, in list order.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionTagBindingBase
import app.search.MaterialSearchView
import app.ui.handlers.SearchViewHolder2
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.extra.SuggestionTagData

/** The search view's suggested words (item_search_suggestion_tags); a tap puts the word in the query. */
class SuggestionTagAdapter(private val searchView: MaterialSearchView, private val tags: List<SuggestionTagData>) :
    RecyclerView.Adapter<SuggestionTagAdapter.TagViewHolder>() {

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_suggestion_tags, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.binding.setSuggestion(tags[position])
        // A new SearchViewHolder2 is made on every bind, but all of them wrap the same search
        // view.
        holder.binding.setHandler(SearchViewHolder2(searchView))
        holder.binding.executePendingBindings()
    }

    class TagViewHolder(val binding: SuggestionTagBindingBase) : RecyclerView.ViewHolder(binding.root)
}
