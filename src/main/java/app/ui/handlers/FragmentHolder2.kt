/*
 * Keeps a read-only MenuFragment reference; the class adds no behavior.
 */
package app.ui.handlers

import app.ui.listeners.MenuFragment

class FragmentHolder2(val fragment: MenuFragment)
