/*
 * Holds a ProductFragment in a read-only property, with no behavior.
 */
package app.ui.handlers

import app.ui.listeners.ProductFragment

class ProfileFragmentHolder(val fragment: ProductFragment)
