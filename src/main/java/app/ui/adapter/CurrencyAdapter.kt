/*
 * Hands DrawerListAdapter the currency row layout and a bind lambda; the fragment is only kept as
 * a property.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import app.databinding.CurrencyItemBinding
import app.ui.handlers.ShipmentStub
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.Currency

/**
 * The currency sheet's rows, one per allowed currency.
 */
class CurrencyAdapter(val fragment: Fragment, currencies: List<Currency>) :
    DrawerListAdapter<Currency>(currencies, R.layout.item_nav_drawer_currencies, { binding, currency ->
        (binding as CurrencyItemBinding).setCurrency(currency)
        /**
         * The cast above throws if the layout's binding is not a CurrencyItemBinding. Each row
         * gets a new ShipmentStub of its own.
         */
        binding.setCartModel(ShipmentStub())
    })
