/*
 * Shows a cart item's options in a bottom sheet as a two-column table. newInstance puts the option
 * list into the arguments bundle, and onViewCreated reads it back from there. Because the list
 * lives in the arguments, it is still available when the fragment is recreated. onViewCreated then
 * adds one TableRow per option to the bound table, with the label on the left and all of that
 * option's values on the right. The binding must already be inflated by onCreateView when the rows
 * are added.
 */
package app.ui.listeners

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel.ItemOption

import app.databinding.TableBinding

class ProductOptionsBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    lateinit var mContentViewBinding: TableBinding

    companion object {
        /**
         * Use this instead of the constructor, because requireArguments in onViewCreated throws if
         * no arguments were set.
         */
        fun newInstance(productOptions: ArrayList<ItemOption>): ProductOptionsBottomSheet {
            val fragment = ProductOptionsBottomSheet()
            val args = Bundle()
            args.putParcelableArrayList("productOptions", productOptions)
            fragment.arguments = args
            return fragment
        }
    }

    var productOptions: ArrayList<ItemOption> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_options_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list under the key gives an empty table instead of an error.
        productOptions=requireArguments().getParcelableArrayList<ItemOption>("productOptions") ?: ArrayList()
        productOptions.forEach {
            val tableRow=TableRow(context)
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            tableRow.layoutParams = params
            val valueSize=it.value?.size?:0
            // Padding is in raw pixels, so the gap between rows changes with screen density.
            tableRow.setPadding(0,32,0,0)
            val labelTextView=TextView(context)
            // Weights of 0.3 and 0.7 share the row's spare width between label and value in a 3 to
            // 7 ratio.
            labelTextView.layoutParams=TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,0.3F)
            labelTextView.text=it.label
            labelTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_secondary))
            labelTextView.textSize=14F
            labelTextView.typeface=Typeface.createFromAsset(resources.assets, "fonts/Montserrat-SemiBold.ttf")
            tableRow.addView(labelTextView)
            val valueTextView=TextView(context)
            valueTextView.layoutParams= TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,0.7F)
            // Starts from the first value and appends each later one after a newline, so the
            // values "Red" and "XL" show on two lines. A null value list leaves the text null, so
            // the cell is empty.
            var valueMerge=it.value?.get(0)
            for(i in 1 until valueSize) valueMerge="$valueMerge\n${it.value?.get(i)}"
            valueTextView.text=valueMerge
            valueTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_primary))
            valueTextView.textSize=14F
            // Values are right-aligned so they line up against the row's end edge.
            valueTextView.gravity=Gravity.END
            valueTextView.typeface=Typeface.createFromAsset(resources.assets, "fonts/Montserrat-SemiBold.ttf")
            tableRow.addView(valueTextView)
            mContentViewBinding.table.addView(tableRow)
        }
    }
}
