/*
 * Holds a LanguageBottomSheetFragment in a property callers may reassign.
 */
package app.ui.handlers

import app.ui.listeners.LanguageBottomSheetFragment

class FragmentHolder3(var fragment: LanguageBottomSheetFragment)
