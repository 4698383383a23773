package app.ui.handlers

import app.ui.listeners.MenuFragment

/**
 * Only wraps the MenuFragment reference and has no behaviour.
 */
class SearchFragmentHolder(val fragment: MenuFragment) {

}
