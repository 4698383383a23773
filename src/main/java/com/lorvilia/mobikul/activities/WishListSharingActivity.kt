/*
 * Opens the wish-list sharing form: it binds the layout, sets the title and action bar, and gives
 * the binding an empty form model, a loading flag of false and WishListSharer as its view model.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.WishListSharingBinding
import app.ui.handlers.WishListSharer
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.WishListShareFormModel

/** The form that sends the customer's wish list to other people by email (WishListSharer). */
class WishListSharingActivity : BaseActivity() {

    lateinit var mContentViewBinding: WishListSharingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_wish_list_sharing)
        title = getString(R.string.wish_list_share)
        initSupportActionBar()
        // Every onCreate binds a new, empty form.
        mContentViewBinding.shareForm = WishListShareFormModel()
        mContentViewBinding.loading = false
        mContentViewBinding.viewModel = WishListSharer(this)
    }
}
