package app.ui.handlers

import android.content.Context

/** The handler each search term row is bound with; a row's tap opens that term's search results. */
class SearchTermViewModel(val context: Context)
