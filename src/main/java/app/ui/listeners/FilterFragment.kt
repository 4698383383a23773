package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ClearFilterBinding
import app.databinding.FragmentFilterBottomSheetBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.models.catalog.LayeredData

/**
 * The layered filters of the catalog list it is shown over: the applied ones as chips (each
 * removes its filter) with "clear all", and the list's other filters with their options; "apply"
 * asks for the list filtered by the chosen options.
 */
class FilterFragment : BaseBottomSheetFragment() {

    companion object {
        /** Every filter offered so far, to name the options of the applied filters on their chips. */
        var layeredFilters: ArrayList<LayeredData> = ArrayList()
    }

    lateinit var binding: FragmentFilterBottomSheetBinding

    /** Options chosen in this sheet and not applied yet: filter code to option id. */
    private val chosen = LinkedHashMap<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_bottom_sheet, container, false)
        val activity = requireActivity() as CatalogActivity
        val offered = activity.mContentViewBinding.catalogModel?.layeredData ?: ArrayList()
        for (filter in offered) {
            layeredFilters.removeAll { it.code == filter.code }
            layeredFilters.add(filter)
        }

        for ((code, value) in activity.mFilterSelections.entries) {
            val chip = DataBindingUtil.inflate<ClearFilterBinding>(inflater, R.layout.item_catalog_selected_filter, binding.selectedFiltersContainer, false)
            val filter = layeredFilters.firstOrNull { it.code == code }
            chip.setLabel(filter?.options?.firstOrNull { it.id == value }?.label ?: value)
            chip.executePendingBindings()
            chip.clearIcon.setOnClickListener(RemoveFilterClickListener(this, activity.mFilterSelections.entries.first { it.key == code }))
            binding.selectedFiltersContainer.addView(chip.root)
        }
        val anyApplied = activity.mFilterSelections.isNotEmpty()
        binding.appliedFiltersLayout.visibility = if (anyApplied) View.VISIBLE else View.GONE
        binding.clearAllButton.visibility = if (anyApplied) View.VISIBLE else View.GONE
        binding.clearAllButton.setOnClickListener(ClearFiltersClickListener(this))

        for (filter in offered) {
            val label = TextView(activity)
            label.text = filter.label
            label.setTextColor(android.graphics.Color.BLACK)
            label.setPadding(0, 16, 0, 0)
            binding.filtersContainer.addView(label)
            val options = RadioGroup(activity)
            for (option in filter.options) {
                val button = RadioButton(activity)
                button.id = View.generateViewId()
                button.text = getString(R.string.filter_option_count, option.label, option.count)
                button.setOnClickListener { chosen[filter.code] = option.id }
                options.addView(button)
            }
            binding.filtersContainer.addView(options)
        }
        binding.applyFiltersButton.setOnClickListener {
            activity.mFilterSelections.putAll(chosen)
            applyFilters()
        }
        return binding.root
    }

    /** Asks for the list filtered by the activity's selections and closes the sheet. */
    fun applyFilters() {
        (requireActivity() as CatalogActivity).applyFilters()
        dismiss()
    }

    /** The filters were cleared (and the list asked for again): the sheet closes. */
    fun onFiltersCleared() {
        dismiss()
    }
}
