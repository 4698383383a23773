package app.ui.handlers

import app.search.MaterialSearchView

/**
 * Holds a search view.
 */
class SearchViewHolder2(val mMaterialSearchView: MaterialSearchView)
