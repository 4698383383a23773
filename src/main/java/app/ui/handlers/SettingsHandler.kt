package app.ui.handlers

import app.ui.listeners.SettingsBottomSheetFragment

/**
 * The settings sheet's click target: its fragment, which the binding dismisses and reads the
 * model from.
 */
class SettingsHandler(val fragment: SettingsBottomSheetFragment)
