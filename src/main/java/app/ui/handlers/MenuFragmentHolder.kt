/*
 * Only holds the menu fragment, as a read-only reference.
 */
package app.ui.handlers

import app.ui.listeners.MenuFragment

class MenuFragmentHolder(val fragment: MenuFragment) {

}
