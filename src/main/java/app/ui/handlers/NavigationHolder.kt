/*
 * Holds the MenuFragment from which NavigationRunnable starts its target screens.
 */
package app.ui.handlers

import app.ui.listeners.MenuFragment

class NavigationHolder(val fragment: MenuFragment)
