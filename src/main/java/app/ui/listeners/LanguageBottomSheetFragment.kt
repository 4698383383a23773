package app.ui.listeners

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.LinearRecyclerBinding
import app.ui.adapter.ItemAdapter
import app.ui.handlers.FragmentHolder3
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref

/**
 * The language sheet: the stores of the current website. A tap switches the store (saved, locale
 * applied); when the sheet closes on another store than it opened on, the home page reloads for it.
 * Only works inside a HomeActivity, since onViewCreated casts the context to it.
 */
class LanguageBottomSheetFragment : BaseBottomSheetFragment() {
    lateinit var contentViewBinding: LinearRecyclerBinding

    private var openedOnStoreId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_bottom_sheet, container, false)
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.setHandler(FragmentHolder3(this))
        val storeId = AppSharedPref.getStoreId(requireContext())
        openedOnStoreId = storeId
        val stores = (context as HomeActivity).homePageData.storeData ?: ArrayList()
        contentViewBinding.recyclerView.adapter = ItemAdapter(this, stores, stores.indexOfFirst { it.id == storeId })
        contentViewBinding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        contentViewBinding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val home = activity as? HomeActivity ?: return
        if (openedOnStoreId != null && openedOnStoreId != AppSharedPref.getStoreId(home)) {
            openedOnStoreId = AppSharedPref.getStoreId(home)
            home.refreshHome()
        }
    }
}
