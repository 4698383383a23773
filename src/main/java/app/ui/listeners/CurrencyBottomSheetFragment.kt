/*
 * Bottom sheet that lists the currencies held in the hosting HomeActivity's home page data and
 * binds a CurrencyClickHandler to its layout. The layout is inflated in onCreateView and filled in
 * onViewCreated, so the binding field can only be used after onCreateView has run.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.RecyclerListBinding
import app.ui.adapter.CurrencyAdapter
import app.ui.handlers.CurrencyClickHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity

class CurrencyBottomSheetFragment : BaseBottomSheetFragment() {
    lateinit var contentViewBinding: RecyclerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        super.onCreateView(inflater, container, savedInstanceState)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_currency_bottom_sheet, container, false)
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.handler = CurrencyClickHandler(this)
        // A null allowedCurrencies leaves the adapter null and the list empty; a host that is not
        // a HomeActivity makes the cast throw.
        contentViewBinding.recyclerView.adapter = (context as HomeActivity).homePageData.allowedCurrencies?.let { CurrencyAdapter(this, it) }
        contentViewBinding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Stops the list from passing nested scroll events up to the sheet.
        contentViewBinding.recyclerView.isNestedScrollingEnabled = false
    }
}
