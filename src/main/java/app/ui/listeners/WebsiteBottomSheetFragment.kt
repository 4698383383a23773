/*
 * Bottom sheet listing the websites from the hosting HomeActivity's home page data. The binding is
 * inflated in onCreateView and filled in onViewCreated with a CheckoutFragmentHolder handler, a
 * WebsiteAdapter, vertical dividers and nested scrolling turned off.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ItemListBindingBase
import app.ui.adapter.WebsiteAdapter
import app.ui.handlers.CheckoutFragmentHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity

class WebsiteBottomSheetFragment : BaseBottomSheetFragment() {
    lateinit var contentViewBinding: ItemListBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        super.onCreateView(inflater, container, savedInstanceState)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_website_bottom_sheet, container, false)
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.setHandler(CheckoutFragmentHolder(this))
        // A null websiteData leaves the adapter null, so nothing is shown; a host other than
        // HomeActivity makes the cast throw.
        contentViewBinding.itemList.adapter=(context as HomeActivity).homePageData.websiteData?.let { WebsiteAdapter(this, it) }
        contentViewBinding.itemList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        contentViewBinding.itemList.isNestedScrollingEnabled = false

    }}
