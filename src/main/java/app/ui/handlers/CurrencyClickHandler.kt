package app.ui.handlers

import app.ui.listeners.CurrencyBottomSheetFragment

/**
 * The currency sheet's click target: its fragment, which the sheet's close icon dismisses.
 */
class CurrencyClickHandler(val fragment: CurrencyBottomSheetFragment)
