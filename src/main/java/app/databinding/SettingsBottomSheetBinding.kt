/*
 * Declares the settings sheet's views as constructor properties and routes three numbered
 * variables to abstract setters that subclasses implement.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import app.ui.handlers.SettingsHandler
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel

/**
 * Base binding of the settings sheet (fragment_settings_bottom_sheet): the three notification
 * switches that the "all notifications" switch gates, the sheet's root, and the bound model, last
 * updated text and handler.
 */
abstract class SettingsBottomSheetBinding(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val abandonedCartSwitch: SwitchCompat,
    @JvmField val offersNotificationSwitch: SwitchCompat,
    @JvmField val ordersNotificationSwitch: SwitchCompat,
    @JvmField val bottomSheetRoot: LinearLayoutCompat
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var settingsModel: SettingsBottomSheetModel? = null

    @JvmField
    var lastUpdatedValue: String? = null

    @JvmField
    var settingsHandler: SettingsHandler? = null

    abstract fun setModel(`object`: SettingsBottomSheetModel?)

    abstract fun setLastUpdated(`value`: String?)

    abstract fun setFragment(`value`: SettingsHandler?)

    /**
     * For example, id 60 with a String calls setLastUpdated and returns true. An id outside 11, 17
     * and 60 returns false, and a value of the wrong type fails its cast and throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> setModel(variable as SettingsBottomSheetModel?)
            60 -> setLastUpdated(variable as String?)
            17 -> setFragment(variable as SettingsHandler?)
            else -> return false
        }
        return true
    }
}
