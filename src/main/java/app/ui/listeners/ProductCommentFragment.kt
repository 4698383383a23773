/*
 * Bottom sheet that shows the comment for one wish-list item. The view is inflated through data
 * binding. Once the view exists, the item position and the comment are read from the arguments,
 * and a FragmentHolderC wrapping this fragment is bound as item.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CommentBinding
import app.ui.handlers.FragmentHolderC
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity

class ProductCommentFragment : BaseBottomSheetFragment() {

    var selectedItemPosition: Int = 0
    lateinit var mContentViewBinding: CommentBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_comment_bottom_sheet, parent, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing
        // selectedItemPosition key reads as 0.
        selectedItemPosition = requireArguments().getInt("selectedItemPosition")
        mContentViewBinding.comment = requireArguments().getString("productComment")
        mContentViewBinding.item = FragmentHolderC(this)
    }

    /** Closes the sheet and sends the wish list's quantities and comments (MyWishListActivity). */
    fun updateWishList() {
        // The activity is taken before dismiss(), since the fragment's context can be null once it
        // is dismissed and detached.
        val activity = context as MyWishListActivity
        dismiss()
        activity.updateWishList()
    }
}
