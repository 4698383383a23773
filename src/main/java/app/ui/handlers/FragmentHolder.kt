/*
 * Wraps a MenuFragment so callers reach it through mFragmentContext.
 */
package app.ui.handlers

import app.ui.listeners.MenuFragment

class FragmentHolder(val mFragmentContext: MenuFragment)
