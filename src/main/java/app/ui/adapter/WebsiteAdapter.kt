/*
 * Hands DrawerListAdapter the website row layout and a bind lambda; the fragment is only kept as a
 * property.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import app.databinding.WebsiteItemBinding
import app.ui.handlers.WebsiteSelector
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.WebsiteData

/**
 * The website sheet's rows, one per website.
 */
class WebsiteAdapter(val fragment: Fragment, websites: List<WebsiteData>) :
    DrawerListAdapter<WebsiteData>(websites, R.layout.item_nav_drawer_websites, { binding, website ->
        (binding as WebsiteItemBinding).setWebsiteData(website)
        /**
         * The cast above throws if the layout's binding is not a WebsiteItemBinding. Each row gets
         * a new WebsiteSelector.
         */
        binding.setActions(WebsiteSelector())
    })
