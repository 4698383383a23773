package app.ui.handlers

import androidx.fragment.app.Fragment

/**
 * The handler of an invoice row: the row opens the invoice's details over the fragment that lists
 * the invoices (whose arguments carry the order's incrementId).
 */
class InvoiceDetailsFragment(@JvmField val fragment: Fragment)
