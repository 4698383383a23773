package app.ui.handlers

import app.ui.listeners.InvoiceBottomSheetFragment

/** The invoice details sheet's view model: the sheet it belongs to. */
class InvoiceViewModel(val fragment: InvoiceBottomSheetFragment)
