package app.ui.handlers

import app.search.MaterialSearchView

/**
 * Holds a MaterialSearchView reference that can be reassigned later.
 */
class SearchViewHolder(var searchView: MaterialSearchView)
