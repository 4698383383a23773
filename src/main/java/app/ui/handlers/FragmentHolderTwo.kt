/*
 * Keeps a read-only SupportFragment reference; the class adds no behavior.
 */
package app.ui.handlers

import app.ui.listeners.SupportFragment

class FragmentHolderTwo(val fragment: SupportFragment)
