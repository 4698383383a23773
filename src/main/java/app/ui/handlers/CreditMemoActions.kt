package app.ui.handlers

import androidx.fragment.app.Fragment

/**
 * The handler of a refund row: the row opens the refund's details over the fragment that lists the
 * refunds (whose arguments carry the order's incrementId).
 */
class CreditMemoActions(@JvmField val fragment: Fragment)
