/*
 * Builds a bottom sheet with one radio button for each sorting option of the hosting
 * CatalogActivity's catalog model, with the activity's current sort code already checked. Tapping
 * an option passes its code to the activity's applySort and closes the sheet.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentSortBottomSheetBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CatalogActivity

/**
 * The sort options of the catalog list it is shown over (its sortingData); a choice asks for the
 * list again in that order.
 */
class SortFragment : BaseBottomSheetFragment() {

    lateinit var binding: FragmentSortBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sort_bottom_sheet, container, false)
        val activity = requireActivity() as CatalogActivity
        // With no catalog model yet, the loop runs over an empty list and the sheet shows no
        // options.
        for (sortingData in activity.mContentViewBinding.catalogModel?.sortingData ?: ArrayList()) {
            val option = RadioButton(activity)
            // A fresh view id lets the RadioGroup keep only one button checked at a time.
            option.id = View.generateViewId()
            option.text = sortingData.label
            option.isChecked = sortingData.code == activity.mSortCode
            option.setOnClickListener {
                activity.applySort(sortingData.code)
                dismiss()
            }
            binding.sortOptionsRg.addView(option)
        }
        return binding.root
    }
}
