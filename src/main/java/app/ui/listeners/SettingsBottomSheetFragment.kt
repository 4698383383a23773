/*
 * Once the view exists, binds three things to the settings layout: a SettingsBottomSheetModel
 * built from the context, a SettingsHandler wrapping this fragment, and the formatted date of the
 * app's last update.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBottomSheetBinding
import app.ui.handlers.SettingsHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel
import java.text.DateFormat
import java.util.Date

/**
 * The settings sheet: notification switches, keeping or clearing search history and recently
 * viewed products, and the app's version and last update.
 */
class SettingsBottomSheetFragment : BaseBottomSheetFragment() {
    lateinit var binding: SettingsBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated, after onCreateView has assigned the lateinit binding.
        binding.setModel(SettingsBottomSheetModel(requireContext()))
        binding.setFragment(SettingsHandler(this))
        val context = requireContext()
        // lastUpdateTime is in milliseconds since the epoch, so it goes straight into Date. The
        // MEDIUM date style formats it in the device's default locale, without a time of day.
        val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        binding.setLastUpdated(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(lastUpdateTime)))
    }
}
