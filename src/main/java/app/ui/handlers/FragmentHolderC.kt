/*
 * Keeps a ProductCommentFragment in a property that callers may reassign.
 */
package app.ui.handlers

import app.ui.listeners.ProductCommentFragment

class FragmentHolderC(var fragment: ProductCommentFragment)
